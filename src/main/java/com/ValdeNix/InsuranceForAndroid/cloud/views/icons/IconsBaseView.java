/*
 * Holds the shared background and top-spacing logic for the icon grid views. The constructors
 * chain down to the three-argument form, which stores the context and then calls the subclass's
 * initView. setMarginTop turns a spacing code into calls on the abstract setMargin and
 * setTopLineVisible.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;

public abstract class IconsBaseView extends BaseView {

    protected Context mContext;

    public IconsBaseView(@NonNull Context context) {
        this(context, null);
    }

    public IconsBaseView(@NonNull Context mContext, @Nullable AttributeSet attrs) {
        this(mContext, attrs, 0);
    }

    public IconsBaseView(@NonNull Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        // Runs before any subclass field initializers, so subclasses must create their views here
        // and keep those fields free of initializers.
        initView(mContext, attrs);
    }

    public abstract void initView(Context context, AttributeSet attributeSet);

    public abstract void setMargin(int value);

    public abstract void setTopLineVisible(int visible);

    public void setGradientDrawable(int colorInt, int cornerRadius) {
        // The drawable resource must be a GradientDrawable for this cast; a null result leaves the
        // background unchanged.
        GradientDrawable selectBG = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.bg_icon_grid_12white);
        if (selectBG == null) {
            return;
        }
        selectBG = (GradientDrawable) selectBG.mutate();
        selectBG.setColor(colorInt);//背景颜色
        selectBG.setCornerRadius(Util.dp2px(mContext, cornerRadius));//圆角
        setBackground(selectBG);
    }

    public void setMarginTop(String topType) {
        // A null topType throws NullPointerException in this String switch. For example, "2" hides
        // the line and sets a 5 dp gap, "3" shows the line with no gap, and "1" or any other value
        // gives neither.
        switch (topType) {
            case "2":
                //有间距，无分割线
                setTopLineVisible(View.GONE);
                setMargin(ScreenUtils.dip2px(mContext, 5));
                break;

            case "3":
                //无间距，显示分割线
                setMargin(0);
                setTopLineVisible(View.VISIBLE);
                break;

            case "1":
            default:
                //无间距，无分割线
                setMargin(0);
                setTopLineVisible(View.GONE);
                break;
        }
    }
}
