/*
 * Wraps a year-and-month wheel date picker that reports the chosen date as a yyyy-MM-dd string.
 * The first show call creates the formatter and builds the picker through initPicker. Moving the
 * wheels updates selectedTime through onTimeChanged, and the custom finish button triggers
 * returnData. The confirm callback onConfirmClicked then passes selectedTime to the
 * TimeConfirmListener and dismisses the picker. Later show calls reuse the built picker and only
 * reset its position to selectedTime.
 */
package com.ValdeNix.InsuranceForAndroid.view.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.builder.TimePickerBuilder;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description
 *
 * 续保单： 日期选择
*/
public class RenewalOrderTimePicker {
    public Context context;
    /** 日期选择器 */
    public TimePickerView pickerView;
    /** 日期选择器 builder*/
    public TimePickerBuilder pickerBuilder;
    /**当前选中的时间*/
    public String selectedTime;
    /**时间格式化*/
    public SimpleDateFormat dateFormat;
    /**回调*/
    public TimeConfirmListener listener;
    /**
     * 构造
     * @param context 上下文
     * */
    public RenewalOrderTimePicker(Context context) {
        this.context = context;
    }


    /**
     * Falls back to the current moment when the string does not parse.
     */
    public final Calendar parseCalendarOrNow(String date){
        Calendar calendar = Calendar.getInstance();
        Date date1 = parseDate(date);
        if(null!=date1){
            calendar.setTime(date1);
        }else{
            calendar.setTime(Calendar.getInstance().getTime());
        }
        return calendar;
    }


    public final Calendar parseCalendarOr1980(String date){
        Calendar calendar = Calendar.getInstance();
        Date date1 = parseDate(date);
        if(null!=date1){
            calendar.setTime(date1);
        }else{
            // Calendar months are zero-based, so 6 is July: the fallback is 1 July 1980, keeping
            // the current time of day.
            calendar.set(1980, 6, 1);
        }
        return calendar;
    }

    public final Calendar parseCalendarOr1900(String date){
        Calendar calendar = Calendar.getInstance();
        Date date1 = parseDate(date);
        if(null!=date1){
            calendar.setTime(date1);
        }else{
            // The fallback is 1 January 1900, which becomes the lower bound of the range when min
            // does not parse.
            calendar.set(1900, 0, 1);
        }
        return calendar;
    }

    /**
     * 格式化时间
     * */
    public final String formatDate( Date date){
        return dateFormat.format(date);
    }

    /**
     * 解构时间
     * */
    public final Date parseDate( String date){
        // Requires dateFormat, which show creates before initPicker runs. An unparseable string is
        // logged and yields null, so each caller applies its own fallback.
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 初始化  日期选择器
     * @param min 最小日期
     * @param max 最大日期
     * @param def 默认日期
     */
    public final void initPicker(String min,String max, String def) {
        // selectedTime stays as def until a wheel moves or the picker confirms; confirming returns
        // the date the picker emits.
        this.selectedTime = def;
        //时间选择器
        pickerBuilder =  new TimePickerBuilder(context, (date, view) -> onConfirmClicked(date, view));
        // The starting date comes from def and the range from min and max, each with its own
        // fallback. setType enables only the year and month wheels.
        pickerBuilder .setTimeSelectChangeListener(date -> onTimeChanged(date))
                .setDate(parseCalendarOr1980(def))
                .setRangDate(parseCalendarOr1900(min), parseCalendarOrNow(max))
                .setLayoutRes(R.layout.view_time_pick_certification, view1 -> bindCustomLayout(view1))
                .setContentTextSize(18)
                .setType(new boolean[]{
                        true, true, false, false, false, false
                })
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.3f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setDividerColor(0xFFF95554);
        pickerView =  pickerBuilder.build();
    }

    /** 确认按钮点击 */
    public final void onConfirmClicked(Date date, View view) {
        if (listener == null) return;
        // Stores the emitted date as selectedTime and sends it. With no listener set, it returns
        // before dismiss, so the picker stays shown.
        this.selectedTime = formatDate(date);
        listener.onTimeConfirmListener(selectedTime);
        pickerView.dismiss();
    }

    /** 当时间改变后 */
    public final void onTimeChanged( Date date) {
        this.selectedTime = formatDate(date);
    }
    /** 取消按钮点击 */
    public final void onCancelClicked(View view) {
        pickerView.dismiss();
    }


    /** 完成按钮点击 */
    public final void onFinishClicked(View view) {
        // Asks the picker to emit its current date, which leads to the confirm callback set in
        // initPicker.
        pickerView.returnData();

    }

    /** 自定义时间选择器的布局 */
    public final void bindCustomLayout(View view) {
        TextView iv_cancel = (TextView) view.findViewById(R.id.iv_cancel);
        TextView tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        iv_cancel.setOnClickListener(view1 -> onCancelClicked(view1));
        tv_finish.setOnClickListener(view1 -> onFinishClicked(view1));
    }


    /* 时间确认事件监听!*/
    public void setTimeConfirmListener( TimeConfirmListener listener) {
        this.listener = listener;
    }


    /** 展示 */
    public  void show(String min,String max , String def){
        if(null ==pickerView){
            dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
            initPicker( min ,max,def);
        }else{
            // min, max and def are only used on the first call; after that the picker is just
            // moved back to the last selection.
            pickerView.setDate(parseCalendarOr1980(selectedTime));
        }
        pickerView.setKeyBackCancelable(true);
        pickerView.show();
    }

    /** 日期回调 */
    public   interface TimeConfirmListener{
        public void onTimeConfirmListener(String text);
    }
}
