/*
 * Binds each channel icon into a cell of the edit grid: it loads the icon image, shows the button
 * text and shows a remove badge only while the editing flag is set. The flag is shared by every
 * row, so setIsEditing rebinds the whole list to apply it. Rows come from the list given to the
 * constructor, which ChannelTopView also hands to the drag callback, so reorders land in that same
 * list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.icon.views;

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
import com.valdenix.net.beans.home.icon.IconContentBean;

import java.util.List;

public class ChannelEditAdapter extends BaseQuickAdapter<IconContentBean.ChildrenBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read on every convert call. Change it through setIsEditing so rows already on screen are
     * redrawn.
     */
    public boolean editing;

    public ChannelEditAdapter(List<IconContentBean.ChildrenBean> data) {
        super(R.layout.item_edit_icon, data);
    }

    public void setIsEditing(boolean isEditing) {
        this.editing = isEditing;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, IconContentBean.ChildrenBean bean) {
        ImageView ivStatus = baseViewHolder.getView(R.id.ivIconEditStatus);
        ImageView ivIcon = baseViewHolder.getView(R.id.ivChannelIcon);
        TextView tvName = baseViewHolder.getView(R.id.tvChannelIconName);

        // An empty or null image URL hides the icon with INVISIBLE rather than GONE, so the cell
        // keeps its size and stays aligned in the grid.
        if (TextUtils.isEmpty(bean.attr.btnImg)) {
            ivIcon.setVisibility(View.INVISIBLE);
        } else {
            GlideUtil.loadImage(bean.attr.btnImg, ivIcon, R.drawable.zhanwei);
            ivIcon.setVisibility(View.VISIBLE);
        }
        tvName.setText(bean.attr.btnText);
        if (editing) {
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }
        // The badge drawable and background are set on every bind in both modes; only the badge's
        // visibility depends on editing.
        ivStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edit_remove));
        ivStatus.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_7_gray_9d));
    }
}
