/*
 * Binds each content child to a SingleRankView cell inflated from item_icon_rank_single. It passes
 * every cell the shared image size, callbacks, hint handler, source and lifecycle transformer
 * given at construction. Each bind sets the source and callbacks first and the data last. A
 * recycled cell is cleared so it holds no stale content before it is reused.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import androidx.annotation.NonNull;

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

public class IconFiveRankAdapter extends BaseQuickAdapter<ContentBean.ChildrenBean, BaseViewHolder> {
    /**
     * Passed unchanged to every cell's setData.
     */
    private int imageSize;
    private IOnViewClickCallBack onViewClickCallBack;
    private IInsertDataCallBack insertDataCallBack;
    private LifecycleTransformer transformer;
    private IShowHintClick showHintClick;
    private String source;

    public IconFiveRankAdapter(@Nullable List<ContentBean.ChildrenBean> mList, int imageSize, LifecycleTransformer transformer, IInsertDataCallBack insertDataCallBack, IOnViewClickCallBack onViewClickCallBack, IShowHintClick showHintClick, String source) {
        super(R.layout.item_icon_rank_single, mList);
        this.imageSize = imageSize;
        this.onViewClickCallBack = onViewClickCallBack;
        this.insertDataCallBack = insertDataCallBack;
        this.transformer = transformer;
        this.showHintClick = showHintClick;
        this.source = source;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ContentBean.ChildrenBean childrenBean) {
        SingleRankView singleRankView = ((SingleRankView) holder.findView(R.id.singleRankView));
        singleRankView.setSource(source);
        singleRankView.setInsertDataCallBack(insertDataCallBack);
        singleRankView.setOnViewClickCallBack(onViewClickCallBack);
        singleRankView.setOnClickShowHint(showHintClick);
        // Only the first model entry is shown, so each child's model list must hold at least one
        // element.
        singleRankView.setData(transformer, imageSize, childrenBean.model.get(0));
    }

    //item回收时清空数据
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // clearData runs on every recycle, so a cell waiting in the pool shows nothing from its
        // previous child.
        super.onViewRecycled(holder);
        SingleRankView singleRankView = ((SingleRankView) holder.findView(R.id.singleRankView));
        singleRankView.clearData();
    }

}
