/*
 * Renders a block with a title and three fixed images from one content list: item 0 carries only
 * the title styling, and items 1 to 3 supply the images. initView inflates the binding that
 * setData, setTitle and setTopLineVisible all use, so it must run first. setData stores the list,
 * applies background and title, then loads each image and sets its click listener. On a tap,
 * handleClickEvent turns the view id back into a list index and hands that item's first model's
 * auth and attr to the callback.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTitleBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeTitle extends GridBaseView {

    /**
     * Looked up when a tap happens rather than when listeners are set, so it may be registered
     * before or after setData; null silences taps.
     */
    private IOnViewClickCallBack onViewClickCallBack;
    private ViewImageThreeTitleBinding mViewBinding;
    /**
     * The list from the most recent setData, read at indexes 1 to 3 whenever an image is tapped.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThreeTitle(@NonNull Context context) {
        super(context);
    }

    public GridThreeTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses the first model of the item at pos. An index past the end or an empty model list
     * throws; the exception is caught and logged with pos, and this ImageView gets no picture and
     * no listener, e.g. a list of size 2 leaves ivSecond and ivThird blank.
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

        // Views other than the three images keep pos at -1 and report nothing.
        if (pos != -1 && onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth, mDatas.get(pos).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewBinding = ViewImageThreeTitleBinding.inflate(inflater, this, false);
        View mView = mViewBinding.getRoot();
        addView(mView);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> mData, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));

        mDatas = mData;

        // Flags are read from item 0 alone: a non-empty titleTextFW means bold, titleTextFS italic
        // and titleTextLine underline, regardless of the value.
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

    public GridThreeTitle setTitle(@ColorInt int color, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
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

        // 0 stands for no colour and keeps the current one; an empty text keeps the text already
        // on screen.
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
