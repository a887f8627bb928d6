/*
 * Turns DatePickerDialog into a year-and-month picker by hiding the day column and keeping the
 * title in step with the selected year and month.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

public class MonPickerDialog extends DatePickerDialog {

    public MonPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear,
                           int dayOfMonth) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);

        // monthOfYear is zero-based, so 0 is shown as 1月.
        setTitle(year + "年" + (monthOfYear + 1) + "月");

        try {
            //隐藏日的选择列，只保留年和月
            ViewGroup group = (ViewGroup) getDatePicker().getChildAt(0);
            ViewGroup group2 = (ViewGroup) group.getChildAt(0);
            View view = group2.getChildAt(2);
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // The title is rebuilt on every change, with the same +1 month offset as in the
        // constructor.
        setTitle(year + "年" + (month + 1) + "月");
    }
}
