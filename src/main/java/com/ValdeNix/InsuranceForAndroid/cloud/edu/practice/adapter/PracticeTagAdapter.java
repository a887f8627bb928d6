/*
 * Binds each label of a practice script as a text tag. It fills the horizontal tag strip inside
 * each row of the practice list.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.practice.LabelListBean;

import java.util.List;

public class PracticeTagAdapter extends BaseQuickAdapter<LabelListBean, BaseViewHolder> {
    public PracticeTagAdapter(List<LabelListBean> list) {
        super(R.layout.item_practice_tag, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LabelListBean item) {
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        // Only labelValue is shown. The other fields of LabelListBean are not used here.
        tvDiscount.setText(item.labelValue);
    }
}
