/*
 * Shows a styled title and three rounded images from one list of content entries, and reports
 * image taps to a single callback. Entry 0 supplies only the title's text, color and style flags,
 * while entries 1, 2 and 3 feed ivFirst, ivSecond and ivThird. initView must run first, because
 * setData, setTitle and setTopLineVisible all use the binding it stores. When an image is tapped,
 * handleClickEvent turns its view id back into the same 1-based index and passes that entry's
 * first model's auth and attr to the callback.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeTitleLeftBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeLeftTitle extends GridBaseView {
    private ViewImageThreeTitleLeftBinding mViewBinding;
    /**
     * Keeps the list given to setData for tap lookups. Index 0 is the title entry, and a tap never
     * reports it.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Null until setOnViewClickCallBack is called, so earlier taps do nothing.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridThreeLeftTitle(@NonNull Context context) {
        super(context);
    }

    public GridThreeLeftTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeLeftTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDataAndCallBack(ImageView imageView, List<ContentBean.ChildrenBean> datas, int position, int radius) {
        // Each slot's failure is caught on its own. With a three-entry list, ivThird asks for
        // get(3), which throws IndexOutOfBoundsException and is logged with "===3"; ivFirst and
        // ivSecond are still bound, and ivThird keeps its previous picture but loses its listener.
        imageView.setOnClickListener(null);
        try {
            // A null entry skips both the image load and the listener for that slot.
            if (null != datas.get(position)) {
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg, imageView, R.drawable.zhanwei, radius);
                imageView.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        handleClickEvent(v);

                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + position);
        }
    }

    /**
     * 主布局点击事件
     */
    public void handleClickEvent(View v) {
        int id = v.getId();
        int position;
        if (id == R.id.ivFirst) {
            // These indexes are one higher than in the untitled grids because entry 0 holds the
            // title, and they must match the indexes setData binds.
            position = 1;
        } else if (id == R.id.ivSecond) {
            position = 2;
        } else if (id == R.id.ivThird) {
            position = 3;
        } else {
            return;
        }
        if (null != onViewClickCallBack) {
            // This lookup sits outside any try block, so the entry and its first model must still
            // exist in mDatas when the tap arrives.
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflated without attaching, then added explicitly as this view's child.
        mViewBinding = ViewImageThreeTitleLeftBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String titleBgColor, List<ContentBean.ChildrenBean> datas, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(titleBgColor));
        this.mDatas = datas;
        // Unlike the image slots, these reads are not guarded, so datas needs a non-null entry 0
        // with at least one model. Each style flag is true for any non-empty string, whatever its
        // content.
        setTitle(ColorParseUtil.parseColor(datas.get(0).model.get(0).attr.titleTextColor),
                datas.get(0).model.get(0).attr.titleText,
                !TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFW),
                !TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextFS),
                !TextUtils.isEmpty(datas.get(0).model.get(0).attr.titleTextLine)
        );
        // Starts at 1, so the post-increment hands 1, 2 and 3 to the three slots.
        int position = 1;
        setDataAndCallBack(mViewBinding.ivFirst, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivThird, datas, position++, radius);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * 设置Title
     *
     * @param titleTextColor 文本颜色
     * @param centerText     文本内容
     * @param isBold         加粗
     * @param isItalic       斜体
     * @param isUnderLine    下划线
     */
    public GridThreeLeftTitle setTitle(@ColorInt int titleTextColor, String centerText, boolean isBold, boolean isItalic, boolean isUnderLine) {
        // The combined case is tested before either single flag so that both flags together give
        // BOLD_ITALIC. The family is always SANS_SERIF.
        if (isItalic && isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (isItalic) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        } else if (isBold) {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            mViewBinding.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        if (isUnderLine) {
            // Only the underline flag is added here, and taken off again when not asked for;
            // the other paint flags stay.
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mViewBinding.tvTitle.setPaintFlags(mViewBinding.tvTitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        // A color of 0 keeps the current text color.
        if (titleTextColor != 0) {
            mViewBinding.tvTitle.setTextColor(titleTextColor);
        }
        // Null or empty text keeps the title's current text.
        if (!TextUtils.isEmpty(centerText)) {
            mViewBinding.tvTitle.setText(centerText);
        }
        // Returns this so further calls can be chained.
        return this;
    }

    /**
     * 设置背景色
     *
     * @param titleBgColor 整体背景色
     */
    public void setTitleBgColor(@ColorInt int titleBgColor) {
        // A parsed color of 0 is skipped, leaving the current background in place.
        if (titleBgColor != 0) {
            setBackgroundColor(titleBgColor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mViewBinding.topLine.setVisibility(visible);
    }
}
