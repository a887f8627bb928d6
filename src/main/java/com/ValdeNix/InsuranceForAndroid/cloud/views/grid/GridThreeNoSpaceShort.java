/*
 * Fills three rounded image slots from the first three entries of a content list and passes taps
 * on them to one callback. initView must run before setData or setTopLineVisible, because it
 * creates the binding both depend on. setData applies the background color, stores the list and
 * binds ivFirst, ivSecond and ivThird to entries 0, 1 and 2. handleClickEvent reverses that
 * mapping from the tapped view's id and sends the entry's first model's auth and attr to the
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
import com.ValdeNix.InsuranceForAndroid.databinding.ViewImageThreeNoSpaceShortBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class GridThreeNoSpaceShort extends GridBaseView {
    private ViewImageThreeNoSpaceShortBinding mViewBinding;
    /**
     * The list reference from setData; taps look up their entry here rather than in a copy.
     */
    private List<ContentBean.ChildrenBean> mDatas;
    /**
     * Remains null until setOnViewClickCallBack is called, so earlier taps produce no callback.
     */
    private IOnViewClickCallBack onViewClickCallBack;

    public GridThreeNoSpaceShort(@NonNull Context context) {
        super(context);
    }

    public GridThreeNoSpaceShort(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridThreeNoSpaceShort(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDataAndCallBack(ImageView imageView, List<ContentBean.ChildrenBean> datas, int position, int radius) {
        imageView.setOnClickListener(null);
        // Any exception for this slot is caught and logged with the index. A list of one entry,
        // for instance, binds ivFirst, while get(1) and get(2) throw and are logged as "===1" and
        // "===2".
        try {
            if (null != datas.get(position)) {
                // Only the first model's btnImg is loaded, using the caller's radius and
                // R.drawable.zhanwei.
                GlideUtil.loadRoundImages(datas.get(position).model.get(0).attr.btnImg, imageView, R.drawable.zhanwei, radius);
                // A null entry gets no listener; one from an earlier call was cleared above.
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
            // Must stay in step with the binding order in setData (0, 1, 2); unknown ids return
            // early.
            position = 0;
        } else if (id == R.id.ivSecond) {
            position = 1;
        } else if (id == R.id.ivThird) {
            position = 2;
        } else {
            return;
        }
        if (null != onViewClickCallBack) {
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // The root is inflated unattached and then added explicitly to this view.
        mViewBinding = ViewImageThreeNoSpaceShortBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    public void setData(String titleBgColor, List<ContentBean.ChildrenBean> datas, int radius) {
        setTitleBgColor(ColorParseUtil.parseColor(titleBgColor));
        this.mDatas = datas;
        // The post-increment supplies 0, 1 and 2 to the three calls.
        int position = 0;
        setDataAndCallBack(mViewBinding.ivFirst, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivSecond, datas, position++, radius);
        setDataAndCallBack(mViewBinding.ivThird, datas, position++, radius);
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
        // 0, which is fully transparent black, is treated as no color and skipped.
        if (titleBgColor != 0) {
            setBackgroundColor(titleBgColor);
        }
    }

    @Override
    public void setTopLineVisible(int visible) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        mViewBinding.topLine.setVisibility(visible);
    }
}
