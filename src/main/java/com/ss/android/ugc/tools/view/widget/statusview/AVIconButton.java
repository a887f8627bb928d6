/*
 * A FrameLayout button built from an inflated icon and label. Its background, text color and icon
 * tint depend on buttonStyle (SOLID or otherwise) and colorMode (0 means light, any other value
 * dark). updateStyle chooses the solid or border painter. onColorModeChange repaints only when the
 * mode actually changes. setIconAndText records the icon and style, paints, and then sets the
 * label.
 */
package com.ss.android.ugc.tools.view.widget.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.volcano.publish.album.R;

public class AVIconButton extends FrameLayout implements IAVColorChangeListener {

  public ImageView iconView;

  public TextView textView;

  /**
   * Starts at 1, so a new button uses the dark resources until onColorModeChange passes 0.
   */
  public int colorMode = 1;

  public ButtonStyle buttonStyle = ButtonStyle.SOLID;

  /**
   * -1 means no icon has been chosen. The painters skip tinting in that case, so iconView keeps
   * whatever the layout gave it.
   */
  public int iconRes = -1;

  public AVIconButton(@NonNull Context context) {
    this(context, null);
  }

  public AVIconButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AVIconButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public final void initViews(Context context) {
    // Inflated with attachToRoot set to true, so root is this button itself. textView must be
    // assigned before updateStyle runs, because the painters set its color.
    View root = LayoutInflater.from(context).inflate(R.layout.tools_layout_icon_button, this, true);
    iconView = root.findViewById(R.id.iv_icon);
    textView = root.findViewById(R.id.tv_text);
    updateStyle();

  }

  public final void updateStyle() {
    if (buttonStyle == ButtonStyle.SOLID) {
      updateSolidStyle();
    } else {
      updateBorderStyle();
    }
  }

  public final void updateBorderStyle() {
    // color mode 0 is the light mode
    if (colorMode == 0) {
      setBackgroundResource(R.drawable.tools_bg_default_state_view_button_border);
      textView.setTextColor(
          ResourcesCompat
              .getColor(getContext().getResources(), R.color.tools_reverse_tPrimary_light, null));
      if (iconRes != -1) {
        SVGColorUtils
            .setSVGDrawableByColor(getContext(), iconView, iconRes, R.color.tools_reverse_tPrimary_light);
      }
    } else {
      setBackgroundResource(R.drawable.tools_bg_default_button_border_dark);
      textView.setTextColor(
          ResourcesCompat
              .getColor(getContext().getResources(), R.color.tools_reverse_tPrimary_dark, null));
      if (iconRes != -1) {
        SVGColorUtils
            .setSVGDrawableByColor(getContext(), iconView, iconRes, R.color.tools_reverse_tPrimary_dark);
      }
    }
  }

  public final void updateSolidStyle() {
    if (colorMode == 0) {
      setBackgroundResource(R.drawable.tools_bg_default_button_solid_light);
    } else {
      setBackgroundResource(R.drawable.tools_bg_default_button_solid_dark);
    }
    // Solid buttons use the same inverse text and icon color in both modes; only the background
    // drawable changes with colorMode.
    textView.setTextColor(
        ResourcesCompat.getColor(getContext().getResources(), R.color.tools_const_tInverse, null));
    if (iconRes != -1) {
      SVGColorUtils
          .setSVGDrawableByColor(getContext(), iconView, iconRes, R.color.tools_const_tInverse);
    }
  }


  @Override
  public void onColorModeChange(int mode) {
    // An unchanged mode returns early, so repeated notifications do not reload backgrounds or
    // re-tint the icon.
    if (colorMode == mode) {
      return;
    }
    this.colorMode = mode;
    updateStyle();
  }

  public void setIconAndText(ButtonStyle buttonStyle, @DrawableRes int iconRes,
                             @StringRes int textRes) {
    // The text resource is resolved with the view's own context and then passed to the String
    // overload.
    setIconAndText(buttonStyle, iconRes, getContext().getString(textRes));
  }

  public void setIconAndText(ButtonStyle buttonStyle, @DrawableRes int iconRes,
                             String text) {
    this.iconRes = iconRes;
    this.buttonStyle = buttonStyle;
    // This tests for BORDER, whereas updateStyle tests for SOLID. Here any value other than
    // BORDER, null included, is painted solid.
    if (buttonStyle == ButtonStyle.BORDER) {
      updateBorderStyle();
    } else {
      updateSolidStyle();
    }
    textView.setText(text);
  }
}
