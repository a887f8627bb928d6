/*
 * Shows course vouchers and styles each row by status. Rows with status "1" or "2" are greyed,
 * show a state image and have no transfer link. Other rows use normal colours and, when
 * allownTransfer is "1", show an underlined link. Clicking it passes the voucher id to the
 * ClickTransfer registered through setClickTransfer. Rows whose isTransfer is "1" also show the
 * source label.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersInfoBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class VouchersCourseAdapter extends CommonAdapter<VouchersInfoBean> {

    public VouchersCourseAdapter(Context mContext, List<VouchersInfoBean> mDatas) {
        super(mDatas, R.layout.item_course_vouchers, mContext);
    }

    @Override
    public void converts(ViewHolder holder, VouchersInfoBean item, int position, int itemViewType) {
        ImageView ivVouchersState = holder.getView(R.id.ivVouchersState);
        TextView tvVoucherName = holder.getView(R.id.tvVoucherName);
        TextView tvVouchersHint = holder.getView(R.id.tvVouchersHint);
        TextView tvGiving = holder.getView(R.id.givingVouchers);
        TextView tvSource = holder.getView(R.id.tvVouchersSource);

        holder.setText(R.id.tvVoucherName, item.name);
        holder.setText(R.id.tvVouchersHint, item.description);
        holder.setText(R.id.tvVouchersDate, item.validityTime);

        // TextUtils.equals is null-safe, so a null isTransfer hides the label rather than
        // throwing.
        if(TextUtils.equals("1",item.isTransfer)){
            tvSource.setVisibility(View.VISIBLE);
        }else {
            tvSource.setVisibility(View.GONE);
        }

        // Unlike the checks around it, status.equals throws a NullPointerException when status is
        // null. Every branch sets the colours, the state image and the link's visibility and
        // listener because rows are reused. A branch that skipped any of them would keep the
        // previous voucher's look or click action.
        if (item.status.equals("1")) {//显示灰色已使用
            tvVoucherName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0ae));
            tvVouchersHint.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b8));
            ivVouchersState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_vouchers_used));
            ivVouchersState.setVisibility(View.VISIBLE);
            tvGiving.setVisibility(View.GONE);
            tvGiving.setOnClickListener(null);
        } else if (item.status.equals("2")) {//显示灰色已过期
            tvVoucherName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b0ae));
            tvVouchersHint.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b8));
            ivVouchersState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_vouchers_overdue));
            ivVouchersState.setVisibility(View.VISIBLE);
            tvGiving.setVisibility(View.GONE);
            tvGiving.setOnClickListener(null);
        } else {//未使用，未过期，显示状态
            tvVoucherName.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            tvVouchersHint.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff8429));
            ivVouchersState.setVisibility(View.GONE);
            if(TextUtils.equals("1", item.allownTransfer)){
                tvGiving.setVisibility(View.VISIBLE);
                // setFlags replaces the whole flag set with underline only, which drops
                // anti-aliasing; the next line turns it back on.
                tvGiving.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvGiving.getPaint().setAntiAlias(true);
                // The lambda captures this row's item and link view, so each rebind replaces the
                // listener with one for the current voucher.
                tvGiving.setOnClickListener(v -> {
                    onTransferClick(item,tvGiving,v);
                });
            }else {
                tvGiving.setVisibility(View.GONE);
                tvGiving.setOnClickListener(null);
            }
        }
    }

    @SensorsDataInstrumented
    public final void onTransferClick(VouchersInfoBean item, TextView tvGiving, View v) {
        if (clickTransfer != null) {
            clickTransfer.onClickTransfer(item.id);
        } else {
            tvGiving.setOnClickListener(null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Null until setClickTransfer is called. It can be set after rows are bound because
     * onTransferClick reads it at click time.
     */
    public ClickTransfer clickTransfer;

    public interface ClickTransfer {
        void onClickTransfer(String courseVoucherId);
    }

    public void setClickTransfer(ClickTransfer clickTransfer) {
        this.clickTransfer = clickTransfer;
    }
}
