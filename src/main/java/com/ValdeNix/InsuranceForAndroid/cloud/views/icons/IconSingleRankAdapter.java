/*
 * Binds each child to a SingleRankView in the item_icon_rank_single layout, passing along the
 * source, both callbacks and the image settings given at construction.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.home.ContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IconSingleRankAdapter extends BaseQuickAdapter<ContentBean.ChildrenBean, BaseViewHolder> {

    private IOnViewClickCallBack onViewClickCallBack;

    private IInsertDataCallBack insertDataCallBack;

    private int imageSize;

    private LifecycleTransformer transformer;
    private String source;

    public IconSingleRankAdapter(@Nullable List<ContentBean.ChildrenBean> data, int imageSize, LifecycleTransformer transformer,
                                 IInsertDataCallBack insertCallBack, IOnViewClickCallBack onViewClickCallBack, String source) {
        super(R.layout.item_icon_rank_single, data);
        this.imageSize = imageSize;

        this.onViewClickCallBack = onViewClickCallBack;
        this.insertDataCallBack = insertCallBack;
        this.transformer = transformer;
        this.source = source;
    }

    /**
     * Runs on every bind, including recycled holders, so the source and callbacks are set again
     * each time. Only the child's first model is shown, and a child with an empty model list
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, ContentBean.ChildrenBean item) {
        SingleRankView view = holder.findView(R.id.singleRankView);
        view.setSource(source);
        view.setInsertDataCallBack(insertDataCallBack);
        view.setOnViewClickCallBack(onViewClickCallBack);
        view.setData(transformer, imageSize, item.model.get(0));
    }
}
