/*
 * Binds one icon cell of a channel row's inner grid: it loads the image with a placeholder, shows
 * the btnText, and in editing mode shows a status badge over a rounded gray background. The badge
 * shows remove when topContentBean.children already has an entry with the same btnText and add
 * otherwise, which is the same duplicate rule the parent adapter's click handler uses.
 * topContentBean is the caller's own object, so icons added elsewhere change the badge the next
 * time the cell binds.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.List;

public class EditChannelIconAdapter extends BaseQuickAdapter<IconContentBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule {
    public boolean isEditing;
    /**
     * Shared with EditChannelAdapter and read on every bind to decide the badge; this class never
     * changes it.
     */
    public IconContentBean topContentBean;

    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
        notifyDataSetChanged();
    }

    public EditChannelIconAdapter(List<IconContentBean.ChildrenBean> list, IconContentBean topContentBean) {
        super(R.layout.item_edit_icon, list);
        this.topContentBean = topContentBean;
    }


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IconContentBean.ChildrenBean item) {
        View clContentView = baseViewHolder.getView(R.id.clContentView);
        ImageView ivIconEditStatus = baseViewHolder.getView(R.id.ivIconEditStatus);
        ImageView ivChannelIcon = baseViewHolder.getView(R.id.ivChannelIcon);
        TextView tvChannelIconName = baseViewHolder.getView(R.id.tvChannelIconName);
        // The zhanwei drawable shows while the image loads.
        GlideUtil.loadImage(item.attr.btnImg, ivChannelIcon, R.drawable.zhanwei);//图标
        tvChannelIconName.setText(item.attr.btnText);
        if (isEditing) {
            ivIconEditStatus.setVisibility(View.VISIBLE);
            clContentView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_8_gray_f7));
        } else {
            ivIconEditStatus.setVisibility(View.GONE);
            // Clearing the background matters because cells are recycled, and a view bound earlier
            // in editing mode would otherwise keep the gray background.
            clContentView.setBackground(null);
        }
        // With no chosen list, or an empty one, every icon gets the add badge.
        if (topContentBean == null || ListUtil.isEmpty(topContentBean.children)) {
            ivIconEditStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edit_add));
        } else {
            boolean isContent = false;
            // Linear scan by btnText for every cell; the parent's click path stops at nine
            // entries, so the scan is short.
            for (IconContentBean.ChildrenBean childrenBean : topContentBean.children) {
                if (TextUtils.equals(item.attr.btnText, childrenBean.attr.btnText)) {
                    isContent = true;
                    break;
                }
            }
            if (isContent) {//已存在
                ivIconEditStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edit_remove));
            } else {//不存在
                ivIconEditStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edit_add));
            }

        }
    }

}
