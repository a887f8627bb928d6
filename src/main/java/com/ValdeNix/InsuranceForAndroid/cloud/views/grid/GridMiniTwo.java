/*
 * Shows two images side by side with no title. setData paints the background and binds children 0
 * and 1 to ivFirst and ivSecond, each with a quick-click-blocking listener. A tap maps the view id
 * back to the same index and passes that child's auth and attr to the registered callback.
 * Indexing starts at 0 because no child is reserved for a title.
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewMiniImageTwoBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridMiniTwo extends GridBaseView {
    private ViewMiniImageTwoBinding mViewBinding;
    /**
     * Set by setData before any listener exists, so handleClickEvent always reads the list the
     * images came from.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    private IOnViewClickCallBack onViewClickCallBack;

    public GridMiniTwo(@NonNull Context context) {
        super(context);
    }

    public GridMiniTwo(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridMiniTwo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void setDataAndCallBack(ImageView view, List<ContentBean.ChildrenBean> datas, int position, int radius) {
        // A failure for one slot, such as a one-element list, is caught and logged with its
        // position, and the other slot still binds.
        view.setOnClickListener(null);
        try {
            if (datas.get(position) != null) {
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg,
                        view, R.drawable.zhanwei, radius);
                view.setOnClickListener(new BlockQuickClickListener() {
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

    public void handleClickEvent(View v) {
        int position;
        int id = v.getId();
        // ivFirst maps to 0 and ivSecond to 1, matching the indices that setData passes.
        if (id == R.id.ivFirst) {
            position=0;
        } else if (id == R.id.ivSecond) {
            position=1;
        } else {
            return;
        }
        // With no callback registered, the tap is dropped.
        if (onViewClickCallBack != null) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        mViewBinding = ViewMiniImageTwoBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * 两个图片 横套着 无title
     */
    public void setData(String bgcolor, List<ContentBean.ChildrenBean> datas, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(bgcolor));
        // Stored before binding so that taps look up this same list. Children beyond index 1 are
        // ignored.
        mDatas = datas;
        setDataAndCallBack(mViewBinding.ivFirst, datas, 0, radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, 1, radius);

    }

    public void setOnViewClickCallBack(IOnViewClickCallBack callBack) {
        this.onViewClickCallBack = callBack;
    }


    public void setTitleBgColor(@ColorInt int bgcolor) {
        // A parsed color of 0 leaves the current background unchanged.
        if (bgcolor != 0) {
            setBackgroundColor(bgcolor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
