/*
 * Shows three rounded image tiles fed by entries 0, 1 and 2 of a content list and passes taps to a
 * click callback. initView must inflate the layout before setData or setTopLineVisible touch the
 * binding. setData sets the background, stores the list and fills each slot separately, and a tap
 * is turned back into the same list index by view id and looked up in the stored list at that
 * moment.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThree extends GridBaseView {
    private ViewImageThreeBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * handleClickEvent reads this when a tap arrives, so the callback reflects the most recent
     * setData list.
     */
    private List<ContentBean.ChildrenBean> mDatas;

    public GridThree(@NonNull Context context) {
        super(context);
    }

    public GridThree(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThree(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // The root is inflated unattached and then added once with addView, keeping the layout
        // params from this parent.
        mViewBinding = ViewImageThreeBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * margin is passed straight to loadRoundImages, and zhanwei is shown as the placeholder.
     * Failures are contained per slot: a list of 2 entries logs "===2" for the third slot and
     * leaves the first two working.
     */
    private void setDataAndCallBack(ImageView iv, List<ContentBean.ChildrenBean> datas, int num, int margin) {
        iv.setOnClickListener(null);
        try {
            if (datas.get(num) != null) {
                GlideUtil.loadRoundImages(datas.get(num).model.get(0).attr.btnImg, iv, R.drawable.zhanwei, margin);
                //点击
                iv.setOnClickListener(new BlockQuickClickListener() {

                    @Override
                    public void onBlockQuickClick(View view) {
                        handleClickEvent(view);
                    }
                });
            }
        } catch (Exception e) {
            LogUtil.e("NormalTitleBar", e.getMessage() + "===" + num);
        }
    }

    public void handleClickEvent(View view) {
        // An unmatched id returns early, so -1 is never used as an index.
        int pos = -1;
        if (view.getId() == R.id.ivFirst) {
            pos = 0;
        } else if (view.getId() == R.id.ivSecond) {
            pos = 1;
        } else if (view.getId() == R.id.ivThird) {
            pos = 2;
        } else {
            return;
        }
        if (onViewClickCallBack != null) {
            // The entry is looked up now, so replacing the list through a new setData call changes
            // what later taps report.
            onViewClickCallBack.onViewClick(mDatas.get(pos).model.get(0).auth, mDatas.get(pos).model.get(0).attr);
        }
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A parsed colour of 0 is skipped, leaving the existing background.
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    @Override
    public void setTopLineVisible(int top) {
        // top should be a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        mViewBinding.topLine.setVisibility(top);
    }

    public void setData(String bgColor, List<ContentBean.ChildrenBean> datas, int margin) {
        setTitleBgColor(ColorParseUtil.parseColor(bgColor));
        this.mDatas = datas;
        // Slots are filled in index order 0, 1, 2, matching the id mapping in handleClickEvent.
        setDataAndCallBack(mViewBinding.ivFirst, datas, 0, margin);
        setDataAndCallBack(mViewBinding.ivSecond, datas, 1, margin);
        setDataAndCallBack(mViewBinding.ivThird, datas, 2, margin);
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack callBack) {
        this.onViewClickCallBack = callBack;
    }
}
