/*
 * Builds a block with a title, a link text and a horizontal image list, all from one content list:
 * item 0 holds the title and link styling, the remaining items fill the list. setData styles both
 * texts from item 0, makes the link report item 0's auth and attr, and gives the adapter a view of
 * the list from index 1 on. Every click looks up the callback through getOnViewClickCallBack when
 * the tap happens, so setOnViewClickCallBack can come before or after setData. initView has to run
 * first, since all methods write through mViewBinding.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTitleLinkBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.index.recyclerDecoration.IndexEduItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeTitleLink extends GridBaseView {

    private IOnViewClickCallBack onViewClickCallBack;
    private ViewImageThreeTitleLinkBinding mViewBinding;
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThreeTitleLink(@NonNull Context context) {
        super(context);
    }

    public GridThreeTitleLink(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeTitleLink(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewBinding = ViewImageThreeTitleLinkBinding.inflate(inflater, this, false);
        View mView = mViewBinding.getRoot();
        addView(mView);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> mData, int defaultRadius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));

        mDatas = mData;

        // A non-empty titleTextFW, titleTextFS or titleTextLine in item 0 turns on bold, italic or
        // underline, whatever the string holds.
        setTitle(ColorParseUtil.parseColor(mData.get(0).model.get(0).attr.titleTextColor),
                mData.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.titleTextLine));

        // The link text follows the same rule: any non-empty baseLinksFW, baseLinksFS or
        // baseLinksLine turns on bold, italic or underline.
        setTextMore(ColorParseUtil.parseColor(mData.get(0).model.get(0).attr.baseLinksColor),
                mData.get(0).model.get(0).attr.baseLinksText,
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.baseLinksFW),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.baseLinksFS),
                !TextUtils.isEmpty(mData.get(0).model.get(0).attr.baseLinksLine));

        mViewBinding.tvMore.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (getOnViewClickCallBack(GridThreeTitleLink.this) != null) {
                    // On every tap, and only when a callback is set, the link text is written into
                    // item 0's sensorBean as its elementName just before the callback, so the
                    // callback receives that label inside the same auth object; this changes the
                    // caller's data in place.
                    mData.get(0).model.get(0).auth.sensorBean.elementName = mData.get(0).model.get(0).attr.baseLinksText;
                    getOnViewClickCallBack(GridThreeTitleLink.this).onViewClick(mData.get(0).model.get(0).auth, mData.get(0).model.get(0).attr);
                }
            }
        });

        mViewBinding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mViewBinding.rvRecyclerView.addItemDecoration(new IndexEduItemDecoration(ScreenUtils.dip2px(mContext, 5.0f)));
        // 第 0 项为标题与链接配置，列表只展示其后的数据
        GridThreeTitleLinkAdapter mAdapter = new GridThreeTitleLinkAdapter(mData.subList(1, mData.size()), defaultRadius);

        // subList is a view over mData, not a copy: a list of size 4 shows items 1 to 3, a list of
        // size 1 shows nothing, and an empty list has already thrown at mData.get(0) above.
        mAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position counts within the sublist, so position 0 is mData item 1; reading
                // through adapter.getData() keeps that offset out of this code.
                ContentBean.ChildrenBean item = (ContentBean.ChildrenBean) adapter.getData().get(position);
                if (getOnViewClickCallBack(GridThreeTitleLink.this) != null) {
                    getOnViewClickCallBack(GridThreeTitleLink.this).onViewClick(item.model.get(0).auth, item.model.get(0).attr);
                }
            }
        });
        mViewBinding.rvRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Lets the anonymous listeners fetch the current callback at tap time; a null result means the
     * tap is ignored.
     */
    public static IOnViewClickCallBack getOnViewClickCallBack(GridThreeTitleLink gridThreeTitle) {
        return gridThreeTitle.onViewClickCallBack;
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * Same rules as setTitle: italic and bold combine into BOLD_ITALIC, underline is added to or
     * taken off the paint's flags, and a 0 colour or empty text keeps what the link already
     * shows.
     */
    public GridThreeTitleLink setTextMore(@ColorInt int color, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
        if (isItalic && isBold) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvMore.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }

        if (isUnderline) {
            mViewBinding.tvMore.setPaintFlags(mViewBinding.tvMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvMore.setPaintFlags(mViewBinding.tvMore.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        if (color != 0) {
            mViewBinding.tvMore.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvMore.setText(text);
        }
        return this;
    }

    public GridThreeTitleLink setTitle(@ColorInt int color, String text, boolean isBold, boolean isItalic, boolean isUnderline) {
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
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        if (color != 0) {
            mViewBinding.tvTitle.setTextColor(color);
        }
        if (!TextUtils.isEmpty(text)) {
            mViewBinding.tvTitle.setText(text);
        }
        return this;
    }


    /**
     * A colour of 0 counts as not given and leaves the background unchanged.
     */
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
