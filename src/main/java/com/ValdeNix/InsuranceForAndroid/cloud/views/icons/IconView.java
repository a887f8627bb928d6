/*
 * Builds an untitled grid of icon entries from a ContentBean, in the same way as the titled
 * variant. setMDataContentBean sets the background and top spacing and binds an
 * IconSingleRankAdapter using the stored listeners and source. It returns either this view or a
 * RelativeLayout wrapper that the caller must add instead.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewIconViewBinding;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

public class IconView extends IconsBaseView {

    /**
     * Set in initView during the base constructor; with no initializer on the field, that value
     * survives construction.
     */
    private ViewIconViewBinding mViewBinding;
    public IOnViewClickCallBack onClickCallBack;
    public IInsertDataCallBack insertCallBack;
    private String source;

    public IconView(@NonNull Context context) {
        super(context);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView(Context mContext, AttributeSet attributeSet) {

        mViewBinding = ViewIconViewBinding.inflate(LayoutInflater.from(mContext), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Must come before setMDataContentBean, since the adapter copies these callbacks when it is
     * built.
     */
    public void setListener(IInsertDataCallBack insertCallBack, IOnViewClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
        this.insertCallBack = insertCallBack;
    }

    public View setMDataContentBean(Context context, LifecycleTransformer transformer, int prePos, ContentBean contentBean, int spanSize, boolean isChromeBack) {

        setBackgroundColor(ColorParseUtil.parseColor(contentBean.attr.componentBg));

        // Passes spaceWithComponent to the base switch, so it must not be null.
        setMarginTop(contentBean.attr.spaceWithComponent);


        /**
         * iconRecyclerView
         */
        mViewBinding.recyclerView.setItemAnimator(null);
        mViewBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanSize));

        // source is read here, so setSource has to be called before this method for the adapter to
        // receive it.
        IconSingleRankAdapter singleRankAdapter = new IconSingleRankAdapter(contentBean.children, prePos, transformer, insertCallBack, onClickCallBack, source);
        mViewBinding.recyclerView.setAdapter(singleRankAdapter);

        // With isChromeBack true, the gradient replaces the color set above: componentBg with a
        // white fallback and 12 dp corners.
        if (isChromeBack) {
            setGradientDrawable(ColorParseUtil.parseColor(contentBean.attr.componentBg, ContextCompat.getColor(context, R.color.white)),
                    12);
        } else {
            if (TextUtils.equals(contentBean.attr.topRadius, "1")) {
                setBackgroundResource(0);
                //设置rootLayout的上边倒角
                mViewBinding.rootLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_top_radius10_white));
                mViewBinding.clRootLayout.setBackgroundResource(0);

                // For topRadius "1", the wrapper's -10 dp top margin overlaps the component above.
                // rootLayout carries the top-rounded white drawable, and the backgrounds of this
                // view and clRootLayout are cleared so that drawable shows.
                RelativeLayout rlParent = new RelativeLayout(context);
                rlParent.addView(this);
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                rlp.setMargins(0, -ScreenUtils.dip2px(context, 10), 0, 0);
                rlParent.setLayoutParams(rlp);

                return rlParent;
            }
        }


        // Returned when isChromeBack is true or topRadius is anything other than "1".
        return this;

    }

    @Override
    public void setMargin(int value) {
        // Changes topMargin on the existing MarginLayoutParams object; clRootLayout's parent must
        // supply that params type.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mViewBinding.clRootLayout.getLayoutParams();
        marginLayoutParams.topMargin = value;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }

}
