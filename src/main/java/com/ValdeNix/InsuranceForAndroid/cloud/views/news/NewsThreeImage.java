/*
 * Shows three images side by side, each opening the link of its own child through a callback. The
 * constructors inflate the layout and add it as a child. setData requires exactly three children,
 * stores them in mDatas, loads each child's btnImg and gives each image a click listener. Each
 * listener routes through handleClickEvent, which maps the view id to index 0 to 2 and forwards
 * that child's auth and attr. setMarginTop sets the top margin and top-line visibility from a code
 * string.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewNewsThreeBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BaseView;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;

import java.util.List;

public class NewsThreeImage extends BaseView {
    private ViewNewsThreeBinding mViewBinding;
    private IOnViewClickCallBack onViewClickCallBack;
    private Context mContext;
    private List<ContentBean.ChildrenBean> mDatas;

    public NewsThreeImage(@NonNull Context context) {
        super(context);
        // attrs is always passed on as null, so XML attributes never reach initView.
        initView(context,null);
    }

    public NewsThreeImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,null);
    }

    public NewsThreeImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,null);
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext=context;
        mViewBinding = ViewNewsThreeBinding.inflate(LayoutInflater.from(context),this,false);
        this.addView(mViewBinding.getRoot());
    }

    private void setData(AttrBean attr,List<ContentBean.ChildrenBean> dataList) {
        // The background is applied before the size check, so it is set even when the data is
        // rejected.
        setTitleBgColor(ColorParseUtil.parseColor(attr.componentBg));
        // Null, empty, or any count other than three logs and returns, leaving mDatas and the
        // listeners from any earlier call in place.
        if (ListUtil.isEmpty(dataList) || dataList.size() != 3) {
            LogUtil.e("GridThree", "填充数据错误");
            return;
        }
        // Kept for handleClickEvent, which indexes it by the clicked position.
        mDatas = dataList;
        // Each image uses only the first model of its child, with zhanwei as the placeholder.
        GlideUtil.loadImage(dataList.get(0).model.get(0).attr.btnImg, mViewBinding.ivFirst, R.drawable.zhanwei);
        GlideUtil.loadImage(dataList.get(1).model.get(0).attr.btnImg, mViewBinding.ivSecond,R.drawable.zhanwei);
        GlideUtil.loadImage(dataList.get(2).model.get(0).attr.btnImg, mViewBinding.ivThird,R.drawable.zhanwei);

        mViewBinding.ivFirst.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });

        mViewBinding.ivSecond.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });

        mViewBinding.ivThird.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                handleClickEvent(v);
            }
        });


    }

    public void handleClickEvent(View v) {
        int position = 0;
        int id = v.getId();
        // tvTitle and ivNext also map to index 0; any other unlisted id returns without calling
        // back.
        if (id == R.id.tvTitle || id == R.id.ivNext || id == R.id.ivFirst) {
            position = 0;
        } else if (id == R.id.ivSecond) {
            position = 1;
        } else if (id == R.id.ivThird) {
            position = 2;
        } else {
            return;
        }
        if (onViewClickCallBack != null) {
            // Sends both the auth and the attr of the chosen child's first model.
            onViewClickCallBack.onViewClick(mDatas.get(position).model.get(0).auth, mDatas.get(position).model.get(0).attr);
        }
    }

    public void setMarginTop(String marginTop, ViewGroup.MarginLayoutParams marginParams) {
        // A null code throws NullPointerException in the switch. "1" hides the line with a zero
        // margin, "2" hides it with a 5dp margin, "3" shows it with a zero margin, and anything
        // else acts like "1". Only the given params are changed; the caller has to apply them to a
        // view.
        switch (marginTop) {
            case "1":
                setTopLineVisible(GONE);
                marginParams.topMargin = 0;
                break;
            case "2":
                setTopLineVisible(GONE);
                // dip2px converts 5dp to pixels, for example 15px on a screen with density 3.0.
                marginParams.topMargin = ScreenUtils.dip2px(mContext, 5.0f);
                break;
            case "3":
                setTopLineVisible(VISIBLE);
                marginParams.topMargin = 0;
                break;
            default:
                marginParams.topMargin = 0;
                setTopLineVisible(GONE);
                break;
        }
    }

    public void setOnViewClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    public void setTitleBgColor(@ColorInt int color) {
        // A color of 0 leaves the background unchanged.
        if (color != 0) setBackgroundColor(color);
    }

    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
}
