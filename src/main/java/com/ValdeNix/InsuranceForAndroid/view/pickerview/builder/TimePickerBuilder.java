/*
 * Builds a TimePickerView: the confirm listener, an optional change listener, the start date and
 * the allowed range, a custom layout (with its binding callback) and which of year, month, day,
 * hour, minute and second get a wheel. The styling calls are kept for the text size; the rest
 * belong to the wheel drawing of the original picker and have no effect on these wheels.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.view.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int contentTextSize = 18;
    public boolean outSideCancelable = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hour, String minute, String second) {
        this.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View view);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    public interface CustomListener {
        void customLayout(View view);
    }
}
