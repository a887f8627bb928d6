/*
 * A TextView that can switch to a numeral font loaded from the app's assets. setFontType accepts 0
 * to 2 but applies a font only for FONT_NUM. The typeface is created once and held in a static
 * field that every instance shares.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义字体设置的TextView
 */
public class MyTextView extends AppCompatTextView {

  /**
   * 默认字体
   */
  public static final int FONT_DEFAULT = 0;

  /**
   * 数字字体
   */
  public static final int FONT_NUM = 1;


  /**
   * Cached after the first successful load. If createFromAsset throws, the exception is swallowed,
   * this stays null, the view keeps its current typeface, and the next FONT_NUM call tries again.
   */
  public static Typeface numFontTypeface;

  public Context context;


  public MyTextView(Context context) {
    super(context);
    this.context = context;
  }

  public MyTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init(context, attrs);
  }

  public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init(context, attrs);
  }

  /**
   * 初始化
   */
  public final void init(Context context, AttributeSet attrs) {

  }


  /**
   * 设置字体类型
   */
  public void setFontType(int fontType) {
    // Values outside 0..2 are ignored. A value of 0 or 2 passes this check but matches no case in
    // setFontTypeFace, so the current typeface stays as it is.
    if (fontType < FONT_DEFAULT || fontType > 2) {
      return;
    }
    setFontTypeFace(fontType);
    invalidate();
  }

  /**
   * 设置字体类型
   */
  private void setFontTypeFace(int fontType) {
      switch (fontType) {
          case FONT_NUM:
              try {
                  if (numFontTypeface == null) {
                      numFontTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/NumFont.otf");
                  }
                  setTypeface(numFontTypeface);
              } catch (Exception e) {

              }
              break;
      }
  }
}
