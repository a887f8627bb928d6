/*
 * Binds each discount entry's payment-period text and rate into a two-cell row and highlights the
 * row whose entry sits at index 0 of the adapter data. The highlighted row gets a light red
 * background with red text, and every other row gets white with dark text. Rows are recycled, so
 * both branches set all four colors; otherwise a reused first row would keep its red tint.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.home.FeedDiscountResult;

import java.util.List;

public class DiscountRateAdapter extends BaseQuickAdapter<FeedDiscountResult.DatasBean, BaseViewHolder> {

    public DiscountRateAdapter(Context context, List<FeedDiscountResult.DatasBean> list) {
        super(R.layout.item_index_discount, list);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, FeedDiscountResult.DatasBean item) {
        TextView tvDiscountText = helper.getView(R.id.tvDiscountText);
        TextView tvDiscountRate = helper.getView(R.id.tvDiscountRate);
        tvDiscountText.setText(item.payYears);
        tvDiscountRate.setText(item.rate);
        // indexOf matches by equals and returns the first hit. A later entry equal to the first
        // one also gets 0 here and is highlighted too.
        if (getData().indexOf(item) == 0) {
            tvDiscountText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fff2f2));
            tvDiscountText.setTextColor(ContextCompat.getColor(getContext(), R.color.red_E6C1C1));
            tvDiscountRate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_fff2f2));
            tvDiscountRate.setTextColor(ContextCompat.getColor(getContext(), R.color.red_E6C1C1));
        } else {
            tvDiscountText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            tvDiscountText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
            tvDiscountRate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            tvDiscountRate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
        }
    }
}
