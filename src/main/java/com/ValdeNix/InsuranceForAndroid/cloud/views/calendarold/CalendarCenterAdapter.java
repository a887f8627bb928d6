/*
 * Binds one day of the week strip to a grid cell. It paints today's cell with a red gradient,
 * shows the day of the month without a leading zero, and shows a dot when the day has plans. It
 * marks holiday value "2" with a rest label and draws the selected state. The list and its
 * selected flags belong to CalendarViewOld, which changes them and calls notifyItemChanged so that
 * convert runs again.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.calendarold;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarCenterResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

public class CalendarCenterAdapter extends BaseQuickAdapter<CalendarCenterResult.BodyBean.ScheduleDataBean.TypeListBean, BaseViewHolder> {

    /**
     * Two-digit day of the month ("dd"), taken once when the adapter is built; convert compares
     * this day number together with currentMonth.
     */
    public String dayOfMonth=  DataUtil.getCurrentTimeStr("dd");

    /** Year and month ("yyyy-MM"), taken once when the adapter is built. */
    private final String currentMonth = DataUtil.getCurrentTimeStr("yyyy-MM");

    public CalendarCenterAdapter(@Nullable List<CalendarCenterResult.BodyBean.ScheduleDataBean.TypeListBean> data) {
        super(R.layout.item_calendar_center, data);
    }

    public String getDayOfMonth(String day){
        // Going through Integer drops the leading zero, so a day whose "dd" part is "07" is shown
        // as "7".
        return String.valueOf(Integer.valueOf(DataUtil.simpleData("yyyy-MM-dd","dd",day)));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CalendarCenterResult.BodyBean.ScheduleDataBean.TypeListBean item ) {
        // The "yyyy-MM" and two-digit "dd" strings are compared as plain strings, so only today's
        // cell matches.
        if(TextUtils.equals(DataUtil.simpleData("yyyy-MM-dd","yyyy-MM",item.day),currentMonth)
                && TextUtils.equals(DataUtil.simpleData("yyyy-MM-dd","dd",item.day),dayOfMonth)){
            helper.getView(R.id.rlCalendarRoot).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.corner_radius4_gardient_red));
        }else{
            helper.getView(R.id.rlCalendarRoot).setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        }
        helper.setText(R.id.tvDayOfWeek,item.dayOfWeek);
        TextView tvDayOfMonth = helper.getView(R.id.tvDayOfMonth);
        tvDayOfMonth.setText(getDayOfMonth(item.day));
        TextView tvDayState = helper.getView(R.id.tvDayState);
        // The dot marks days that have at least one plan; ListUtil.isEmpty decides both the empty
        // and the missing case.
        if (ListUtil.isEmpty(item.planList)){
            helper.getView(R.id.viewHasTap).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.viewHasTap).setVisibility(View.VISIBLE);
        }
        if(TextUtils.equals("2",item.isHoliday)){
            tvDayState.setVisibility(View.VISIBLE);
            tvDayState.setText("休");
        }else{
            tvDayState.setVisibility(View.GONE);
        }
        // This runs after the dot step, so a selected day always hides its dot, even when it has
        // plans.
        if(item.selected==1){
            tvDayOfMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            helper.getView(R.id.imHLine).setVisibility(View.VISIBLE);
            helper.getView(R.id.viewHasTap).setVisibility(View.INVISIBLE);
        }else{
            tvDayOfMonth.setTextColor(ContextCompat.getColor(getContext(),R.color.black_3));
            helper.getView(R.id.imHLine).setVisibility(View.GONE);
        }
    }
}
