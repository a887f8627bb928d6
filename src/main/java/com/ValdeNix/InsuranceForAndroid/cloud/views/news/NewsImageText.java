/*
 * Builds a title strip with a single image. It inflates and styles itself the same way as the
 * three-image title strip. setData accepts only exactly three children, but loads just the first
 * child's first model image into ivImage and sets no click listeners. onClick only reports the
 * view to SensorsData auto-tracking, and the stored callback is never called here. setTitle,
 * setMarginTop and setTitleBgColor style the title, its spacing and the background.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsImageTextBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class NewsImageText extends BaseView {

    /**
     * Holds the three children accepted by the last valid setData; it stays null until then.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    private IOnViewClickCallBack onViewClickCallBack;//点击事件回调
    private ViewNewsImageTextBinding mViewBinding;

    public NewsImageText(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public NewsImageText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The attributes go only to the superclass; initView is always given null.
        initView(context, null);
    }

    public NewsImageText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }


    private Context mContext;


    private void initView(Context context, AttributeSet attributeSet) {
        mContext=context;
        // Inflated with attachToParent false and then added once by addView.
        mViewBinding = ViewNewsImageTextBinding.inflate(LayoutInflater.from(context),this, false);
        View rootView = mViewBinding.getRoot();
        addView(rootView);
    }

    /**
     * The background is set even when the list is rejected for not having exactly three items.
     * Only index 0 is shown, and its model list must be non-empty, since model.get(0) is read
     * without a check.
     */
    private void setData(AttrBean attr, List<ContentBean.ChildrenBean> datas) {
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg));
        if (ListUtil.isEmpty(datas) || datas.size() != 3) {
            //此组件必须有3个子元素
            LogUtil.e("GridThree", "填充数据错误");
            return;
        }
        this.mDatas = datas;
        ContentBean.ChildrenBean firstBean = datas.get(0);
        //第一个子元素
        GlideUtil.loadImage(firstBean.model.get(0).attr.btnImg, mViewBinding.ivImage,R.drawable.zhanwei);


    }

    @SensorsDataInstrumented
    public void onClick(View v){
        // Reports the click to SensorsData auto-tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * "3" gives no margin and shows the top line, "2" gives a 5dp margin and no line, and anything
     * else gives neither. lineType must be non-null, and the caller applies params.
     */
    public void setMarginTop(String lineType, ViewGroup.MarginLayoutParams params) {
        switch (lineType) {
            case "3":
                params.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
                break;
            case "2":
                setTopLineVisible(View.GONE);
                params.topMargin = ScreenUtils.dip2px(mContext, 5);
                break;
            case "1":
            default:
                params.topMargin = 0;
                setTopLineVisible(View.GONE);
                break;

        }
    }


    /**
     * 设置item点击事件回调
     *
     * @param onViewClickCallBack
     */
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 说明 ： 设置标题
     *
     * @param textColor  标题颜色
     * @param title      标题内容
     * @param isBold     是否加粗
     * @param isSlant    是否斜体
     * @param isShowLine 是否显示下划线
     */
    public NewsImageText setTitle(@ColorInt int textColor, String title, boolean isBold, boolean isSlant, boolean isShowLine) {
        //是否是 斜体加粗
        if (isSlant && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isSlant) {
            //是否是 斜体
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            //是否是 加粗
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        // setFlags replaces every paint flag with underline plus anti-alias; false leaves an
        // earlier underline as it is.
        if (isShowLine) {
            //设置下划线
            mViewBinding.tvTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Color 0 and an empty or null title each keep what is already shown.
        if (textColor != 0) {
            mViewBinding.tvTitle.setTextColor(textColor);
        }
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tvTitle.setText(title);
        }
        return this;
    }

    public void setTitleBgColor(@ColorInt int titleBgColor) {
        // 0 is taken to mean "leave the background unchanged".
        if (titleBgColor == 0) {
            return;
        }
        setBackgroundColor(titleBgColor);
    }

    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
