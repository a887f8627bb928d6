/*
 * Shows each label string as a colored chip. The first redTagCount positions use the red style and
 * the rest use the golden style.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IncomeItemTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int redTagCount;

    public IncomeItemTagAdapter(List<String> list, int redTagCount) {
        super(R.layout.item_index_income_tag, list);
        this.redTagCount = redTagCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvDiscount = helper.getView(R.id.tvDiscount);
        tvDiscount.setText(item);

        // With redTagCount 2 and four tags, positions 0 and 1 are red and 2 and 3 are golden. A
        // count of 0 makes every tag golden.
        if (helper.getAdapterPosition() < redTagCount) {
            tvDiscount.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_tff525e));
            tvDiscount.setTextColor(ContextCompat.getColor(getContext(), R.color.red_ff525e));
        } else {
            tvDiscount.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.golden_tb8830b));
            tvDiscount.setTextColor(ContextCompat.getColor(getContext(), R.color.golden_b8830b));
        }
    }
}
