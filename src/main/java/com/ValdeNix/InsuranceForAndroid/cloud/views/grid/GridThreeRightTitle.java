/*
 * Builds a titled block with three fixed image slots from one content list, where item 0 only
 * styles the title and items 1 to 3 feed the images. initView creates the binding that every other
 * method writes through, so it must run before setData, setTitle or setTopLineVisible. setData
 * keeps the list in mDatas, styles the background and title, then loads each image and attaches
 * its click listener. A click is mapped from the view id back to a list index, and that item's
 * first model's auth and attr go to the registered callback.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTitleRightBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeRightTitle extends GridBaseView {

    /**
     * Read at click time, so a callback set after setData still gets clicks; while it is null,
     * taps are ignored.
     */
    private IOnViewClickCallBack onViewClickCallBack;
    private ViewImageThreeTitleRightBinding mViewBinding;
    /**
     * Holds the list from the last setData; handleClickEvent indexes it at 1 to 3 on every tap.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThreeRightTitle(@NonNull Context context) {
        super(context);
    }

    public GridThreeRightTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeRightTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first model of the item at pos is used. If pos is past the end of the list or that
     * model list is empty, the exception is caught and logged with pos, and this image gets
     * neither a picture nor a listener; a list of size 3, for example, leaves ivThird with no
     * listener.
     */
    private void setDataAndCallBack(ImageView iv, List<ContentBean.ChildrenBean> mData, int pos, int radius) {
        iv.setOnClickListener(null);
        try {
            if (mData.get(pos) != null) {
                GlideUtil.loadRoundImages(mData.get(pos).model.get(0).attr.btnImg, iv, R.drawable.zhanwei, radius);

                iv.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + pos);
        }
    }

    public void handleClickEvent(View v) {
        // 第 0 项为标题配置，三张图片依次对应第 1~3 项
        int pos = -1;
        if (v.getId() == R.id.ivFirst) {
            pos = 1;
        } else if (v.getId() == R.id.ivSecond) {
            pos = 2;
        } else if (v.getId() == R.id.ivThird) {
            pos = 3;
        }

        // Any other view id leaves pos at -1, so nothing is reported.
        if (pos != -1 && onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth, mDatas.get(pos).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewBinding = ViewImageThreeTitleRightBinding.inflate(inflater, this, false);
        View mView = mViewBinding.getRoot();
        addView(mView);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> mData, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));

        mDatas = mData;

        // Style flags come only from item 0: any non-empty titleTextFW turns on bold, titleTextFS
        // italic and titleTextLine underline, whatever the string says.
        setTitle(ColorParseUtil.parseColor(mData.get(0).model.get(0).attr.titleTextColor),
                mData.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextLine));


        setDataAndCallBack(mViewBinding.ivFirst, mData, 1, defaultRadius);

        setDataAndCallBack(mViewBinding.ivSecond, mData, 2, defaultRadius);

        setDataAndCallBack(mViewBinding.ivThird, mData, 3, defaultRadius);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public GridThreeRightTitle setTitle(@ColorInt int color, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
        if (isItalic && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        if (isUnderline) {
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        // A colour of 0 means none was given and keeps the current colour, so fully transparent
        // black can't be applied; empty text likewise keeps the text already shown.
        if (color != 0) {
            mViewBinding.tvTitle.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvTitle.setText(text);
        }
        return this;
    }


    public void setTitleBgColor(@ColorInt int color) {
        if (color != 0) {
            this.setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int visibility) {
        mViewBinding.topLine.setVisibility(visibility);
    }
}
