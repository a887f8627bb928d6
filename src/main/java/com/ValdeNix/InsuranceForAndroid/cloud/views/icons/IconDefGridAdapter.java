/*
 * Binds each icon child to a SingleDefGridView cell inflated from item_icon_def_single. Every cell
 * shares the callbacks and the lifecycle transformer passed at construction. Each bind hands these
 * to the cell before setData, so a recycled cell always carries the adapter's listeners along with
 * its new data.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.icons.view.SingleDefGridView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.home.icon.IconContentBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IconDefGridAdapter extends BaseQuickAdapter<IconContentBean.ChildrenBean, BaseViewHolder> {
    private IInsertDataCallBack insertDataCallBack;
    private IOnViewClickCallBack onViewClickCallBack;
    /**
     * A raw LifecycleTransformer passed to each cell's setData, which ties the cell's streams to
     * the owner's lifecycle.
     */
    private LifecycleTransformer transformer;
    private String source;

    public IconDefGridAdapter(@Nullable List<IconContentBean.ChildrenBean> childrenBeans, LifecycleTransformer transformer, IInsertDataCallBack insertDataCallBack, IOnViewClickCallBack onViewClickCallBack, String source) {
        super(R.layout.item_icon_def_single, childrenBeans);
        this.onViewClickCallBack = onViewClickCallBack;
        this.insertDataCallBack = insertDataCallBack;
        this.transformer = transformer;
        this.source = source;

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, IconContentBean.ChildrenBean childrenBean) {
        // The cell is looked up by the singleRankView id but cast to SingleDefGridView, so the
        // layout must hold that type under that id.
        SingleDefGridView singleDefGridVew = ((SingleDefGridView) holder.findView(R.id.singleRankView));
        singleDefGridVew.setInsertDataCallBack(insertDataCallBack);
        singleDefGridVew.setOnViewClickCallBack(onViewClickCallBack);
        singleDefGridVew.setData(transformer, childrenBean);
    }
}
