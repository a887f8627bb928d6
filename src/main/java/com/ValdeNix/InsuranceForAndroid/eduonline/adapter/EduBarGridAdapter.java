/*
 * Binds the grid cells of the education home screen's bottom toolbar. Each cell gets its icon from
 * the resource id in iconDrawable, an optional label image and a name.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.EduBarIconBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

/**
 * Edu首页底部工具栏内容适配器
 */
public class EduBarGridAdapter extends CommonAdapter<EduBarIconBean> {

    public EduBarGridAdapter(Context context, List<EduBarIconBean> list) {
        super(list, R.layout.item_edu_bar_grid, context);
    }

    @Override
    public void converts(ViewHolder holder, EduBarIconBean iconBean, int position, int posi) {
        // 图标
        ImageView ivIcon = (ImageView) holder.getView(R.id.ivIcon);
        ivIcon.setImageDrawable(ContextCompat.getDrawable(mContext, iconBean.iconDrawable));
        // 标签
        ImageView ivLabel = (ImageView) holder.getView(R.id.ivLabel);
        // 出错时不显示标签，避免崩溃
        try {
            // The label is shown only when isShowLabel is true and labelDrawable is a non-zero
            // resource id; otherwise it is set INVISIBLE, which still keeps its space in the cell.
            if (iconBean.isShowLabel) {
                int labelDrawable = iconBean.labelDrawable;
                if (labelDrawable != 0) {
                    ivLabel.setImageDrawable(ContextCompat.getDrawable(mContext, labelDrawable));
                    ivLabel.setVisibility(View.VISIBLE);
                } else {
                    ivLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                ivLabel.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // Any exception while loading the label, such as a resource id that cannot be
            // resolved, leaves the label hidden and lets the name below still be bound.
            ivLabel.setVisibility(View.INVISIBLE);
        }

        // 文字描述
        holder.setText(R.id.tvIconName, iconBean.name);
    }

}
