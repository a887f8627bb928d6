/*
 * Binds each day entry of a week to one cell of the calendar grid. A cell shows a weekday label
 * and day number, alternates its background by position, shows a holiday marker when flagged and a
 * line under the selected day. CalendarView supplies the list and flips the selected flag; this
 * adapter only reads it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.calendar;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.net.beans.home.CalendarCenterResult;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalendarCenterResult.DatasBean.DateListVOSBean, BaseViewHolder> {

    public CalendarAdapter(@Nullable List<CalendarCenterResult.DatasBean.DateListVOSBean> data) {
        super(R.layout.item_calendar_center, data);
    }

    /**
     * Takes the third '-' separated part and reparses it as an int, so a day part of "05" becomes
     * "5"; fewer than three parts or a non-numeric day throws.
     */
    public String getDayOfMonth(String date) {
        String[] splitDate = date.split("-");
        int day = Integer.valueOf(splitDate[2]);
        return String.valueOf(day);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CalendarCenterResult.DatasBean.DateListVOSBean baseBean) {
        // indexOf matches by equals and returns the first hit, so even positions get the orange
        // tint and odd ones white, giving alternating columns.
        if (getData().indexOf(baseBean) % 2 == 0) {
            helper.getView(R.id.rlCalendarRoot).setBackgroundColor(ContextCompat.getColor(getContext(),R.color.orange_0aff6b23));
        }else{
            helper.getView(R.id.rlCalendarRoot).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        helper.setText(R.id.tvDayOfWeek,baseBean.dayOfWeek);
        helper.setText(R.id.tvDayOfMonth,getDayOfMonth(baseBean.date));
        TextView tvDayState = helper.getView(R.id.tvDayState);
        if (TextUtils.equals("1",baseBean.isHoliday)){
            tvDayState.setVisibility(View.VISIBLE);
            tvDayState.setText("休");
        }else{
            tvDayState.setVisibility(View.GONE);
        }
        if (baseBean.selected == 1){
            helper.getView(R.id.imHLine).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.imHLine).setVisibility(View.GONE);
        }
    }
}
