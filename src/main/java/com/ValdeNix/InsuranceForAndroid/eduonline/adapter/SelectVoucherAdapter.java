/*
 * Lists vouchers with name, description and validity text, showing a check image only on rows
 * whose item.isSelected equals 1.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersInfoBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class SelectVoucherAdapter extends CommonAdapter<VouchersInfoBean> {
    /**
     * Stored from the constructor; converts decides the check mark from item.isSelected, not from
     * this index.
     */
    public int selectedIndex;

    public SelectVoucherAdapter(Context mContext, List<VouchersInfoBean> mDatas, int selectedIndex) {
        super(mDatas, R.layout.item_select_voucher, mContext);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void converts(ViewHolder holder, VouchersInfoBean item, int position, int itemViewType) {
        ImageView ivSelect = holder.getView(R.id.ivSelectedVouchers);
        holder.setText(R.id.tvVoucherName, item.name);
        holder.setText(R.id.tvVouchersHint, item.description);
        holder.setText(R.id.tvVouchersDate, item.validityTime);

        // Any value other than 1 hides the image with GONE, so the row takes no space for it. Both
        // branches set visibility, so a reused row never keeps the previous voucher's check mark.
        if (item.isSelected == 1) {
            ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.edu_selected_voucher));
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }
}
