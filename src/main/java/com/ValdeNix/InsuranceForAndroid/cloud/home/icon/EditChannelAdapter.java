/*
 * Renders each channel group as a title above a four-column grid of icons, building a new
 * EditChannelIconAdapter for every row in convert. The isEditing flag and the shared
 * topContentBean are passed to each inner adapter, so both should be set before rows bind;
 * setIsEditing redraws every row so the new mode applies. In editing mode, tapping an icon appends
 * it to topContentBean.children unless that list already holds nine entries or one with the same
 * btnText, then reports the new size through itemClickAddCallBack. Outside editing mode the tap
 * forwards the icon's auth and btnText to onViewClickCallBack.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views.IEditOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.List;

public class EditChannelAdapter extends BaseQuickAdapter<IconContentBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read in convert for every row, so a change only shows after a full redraw, which
     * setIsEditing triggers.
     */
    public boolean isEditing;

    public IEditOnViewClickCallBack onViewClickCallBack;

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
        notifyDataSetChanged();
    }

    //触发更新
    public OnItemClickAddCallBack itemClickAddCallBack;

    public void setItemClickAddCallBack(OnItemClickAddCallBack itemClickAddCallBack) {
        this.itemClickAddCallBack = itemClickAddCallBack;
    }

    /**
     * 设置回调
     *
     * @param onViewClickCallBack 自定接口
     */
    public void setOnViewClickCallBack(IEditOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
    }

    /**
     * The list of chosen icons, shared by reference with every inner adapter and changed in place
     * by the edit-mode click handler, so inner cells see additions when they rebind.
     */
    public IconContentBean topContentBean;

    public void setTopContentBean(IconContentBean topContentBean) {
        this.topContentBean = topContentBean;
    }

    public EditChannelAdapter(List<IconContentBean> list) {
        super(R.layout.item_edit_icon_channel, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IconContentBean item) {
        // A row with an empty typeName hides its header with GONE, which also frees the header's
        // space instead of leaving a blank line.
        TextView tvChannelName = baseViewHolder.getView(R.id.tvChannelName);
        if (TextUtils.isEmpty(item.typeName)) {
            tvChannelName.setVisibility(View.GONE);
        } else {
            tvChannelName.setText(item.typeName);
            tvChannelName.setVisibility(View.VISIBLE);
        }
        RecyclerView rvChannelIcons = baseViewHolder.getView(R.id.rvChannelIcons);
        // A new layout manager and inner adapter are made on every bind, so a recycled row view
        // always gets a grid for the current item's children and the current mode.
        rvChannelIcons.setLayoutManager(new GridLayoutManager(getContext(), 4));
        EditChannelIconAdapter editChannelIconAdapter = new EditChannelIconAdapter(item.children, topContentBean);
        editChannelIconAdapter.setIsEditing(isEditing);
        if (isEditing) {
            editChannelIconAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
                @Override
                public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    IconContentBean.ChildrenBean idBtnDataBean = (IconContentBean.ChildrenBean) adapter.getData().get(position);
                    if (topContentBean != null && topContentBean.children != null) {
                        // Cap of nine: with nine icons already chosen, another tap shows a toast
                        // and returns without adding.
                        if (topContentBean.children.size() >= 9) {
                            ToastUtil.showToastShort(getContext(), "最多选择9个应用");
                            return;
                        }
                        // Duplicates are found by btnText, not by object identity; tapping an icon
                        // whose text is already chosen returns silently with no toast.
                        for (IconContentBean.ChildrenBean item : topContentBean.children) {
                            if (TextUtils.equals(item.attr.btnText, idBtnDataBean.attr.btnText)) {
                                return;
                            }
                        }
                        // Adding at index size() appends to the end; notifyItemChanged then
                        // rebinds the tapped cell so its badge switches from add to remove.
                        topContentBean.children.add(topContentBean.children.size(), idBtnDataBean);
                        adapter.notifyItemChanged(position);
                        // Receives the size after the append, for example 3 when the list grew
                        // from 2 to 3.
                        if (itemClickAddCallBack != null)
                            itemClickAddCallBack.onItemClickAddCallBack(topContentBean.children.size());
                    }

                }
            });
        } else {
            editChannelIconAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
                @Override
                public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    IconContentBean.ChildrenBean idBtnDataBean = (IconContentBean.ChildrenBean) adapter.getData().get(position);
                    // Outside editing mode the tap only passes the icon's auth object and display
                    // text on; nothing is added to topContentBean.
                    if (onViewClickCallBack != null) {
                        onViewClickCallBack.onViewClick(idBtnDataBean.auth, idBtnDataBean.attr.btnText);
                    }
                }
            });
        }
        rvChannelIcons.setAdapter(editChannelIconAdapter);
    }


    /**
     * Called after an edit-mode tap adds an icon, with the list size after the append.
     */
    public interface OnItemClickAddCallBack {
        void onItemClickAddCallBack(int addSize);
    }
}
