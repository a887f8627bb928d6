/*
 * Binds EduIndexIconBeans items to item_study_bar_logo rows: each row shows the item's icon
 * resource and name, plus a corner label image when one is set.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.index;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.EduIndexIconBeans;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IndexIconAdapter extends BaseQuickAdapter<EduIndexIconBeans, BaseViewHolder> {
    public IndexIconAdapter(@Nullable List<EduIndexIconBeans> data) {
        super(R.layout.item_study_bar_logo, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EduIndexIconBeans item) {
        helper.setImageResource(R.id.iv_logo, item.icons);
        helper.setText(R.id.tv_logo, item.names);
        int iconLabel = item.iconLabel;
        // An iconLabel of 0 means no label. Both branches set visibility because row views are
        // recycled, so a label shown for one item would otherwise stay on a later item without
        // one.
        if (iconLabel != 0) {
            helper.setImageResource(R.id.ivIconLabel, iconLabel);
            helper.getView(R.id.ivIconLabel).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivIconLabel).setVisibility(View.GONE);
        }
    }

}
