/*
 * Binds each channel icon into the horizontal row shown outside edit mode, showing only the image
 * with no text or badge. It binds to the list given at construction. ChannelTopView passes its own
 * list of at most five items, refills that list in place and then calls notifyDataSetChanged on
 * this adapter.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.List;

public class ChannelTopNormalAdapter extends BaseQuickAdapter<IconContentBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule {

    public boolean editing;

    public ChannelTopNormalAdapter(List<IconContentBean.ChildrenBean> data) {
        super(R.layout.item_edit_icon_top_normal, data);
    }

    public void setIsEditing(boolean isEditing) {
        this.editing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IconContentBean.ChildrenBean bean) {
        ImageView ivIcon = baseViewHolder.getView(R.id.ivChannelIcon);
        // Hides with INVISIBLE so an item without an image still takes up its slot in the row.
        if(TextUtils.isEmpty(bean.attr.btnImg)){
            ivIcon.setVisibility(View.INVISIBLE);
        }else {
            ivIcon.setVisibility(View.VISIBLE);
            GlideUtil.loadImage(bean.attr.btnImg, ivIcon, R.drawable.zhanwei);
        }
    }
}
