/*
 * Shows three rounded images taken from a list of content entries and reports taps on them to a
 * single callback. initView inflates the layout and must run before setData or setTopLineVisible,
 * since both read the binding it stores. setData applies the background color, keeps the list,
 * then fills ivFirst, ivSecond and ivThird from entries 0, 1 and 2. A later tap maps the image's
 * view id back to the same index and hands that entry's first model's auth and attr to the
 * callback.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeLeftNoSpaceBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeLeftNoSpace extends GridBaseView {
    private ViewImageThreeLeftNoSpaceBinding mViewBinding;
    /**
     * Holds the same list reference given to setData; handleClickEvent reads it at tap time, not
     * at bind time.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Stays null until setOnViewClickCallBack is called, and taps before then are ignored.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridThreeLeftNoSpace(@NonNull Context context) {
        super(context);
    }

    public GridThreeLeftNoSpace(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeLeftNoSpace(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDataAndCallBack(ImageView imageView, List<ContentBean.ChildrenBean> datas, int position,int radius) {
        // A failure in one slot is caught and logged with its index. For example, a two-entry list
        // makes get(2) throw, yet ivFirst and ivSecond are still bound and ivThird keeps whatever
        // it showed before.
        try {
            if (null != datas.get(position)) {
                // Only the entry's first model is used; its btnImg is loaded with the given corner
                // radius and R.drawable.zhanwei.
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg, imageView, R.drawable.zhanwei,radius);
                // The listener is attached only for a non-null entry, so a null entry leaves that
                // slot without a new click handler.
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
        // This mapping must match the order in which setData binds the slots (0, 1, 2); any other
        // view id is ignored.
        if (id == R.id.ivFirst) {
            position = 0;
        } else if (id == R.id.ivSecond) {
            position = 1;
        } else if (id == R.id.ivThird) {
            position = 2;
        } else {
            return;
        }
        if (null != onViewClickCallBack && position < mDatas.size()) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Inflated with attachToRoot false and then added explicitly as a child of this view.
        mViewBinding = ViewImageThreeLeftNoSpaceBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String titleBgColor, List<ContentBean.ChildrenBean> datas,int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(titleBgColor));
        this.mDatas = datas;
        // The post-increment hands 0, 1 and 2 to the three calls in order.
        int position = 0;
        setDataAndCallBack(mViewBinding.ivFirst, datas, position++,radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, position++,radius);
        setDataAndCallBack(mViewBinding.ivThird, datas, position++,radius);
    }
    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }
    /**
     * 设置背景色
     *
     * @param titleBgColor 整体背景色
     */
    public void setTitleBgColor(@ColorInt int titleBgColor) {
        // A parsed value of 0, which is also fully transparent black, leaves the current
        // background unchanged.
        if (titleBgColor != 0) {
            setBackgroundColor(titleBgColor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE.
        mViewBinding.topLine.setVisibility(visible);
    }
}
