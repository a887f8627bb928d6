/*
 * Bottom date picker: the builder's layout with one wheel per chosen field (year, month, day,
 * hour, minute, second; the layout's WheelViews by id, or added below it), kept inside the
 * builder's range. Every change is reported to
 * the change listener; returnData hands the chosen date to the confirm listener.
 */
package com.ValdeNix.InsuranceForAndroid.view.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.builder.TimePickerBuilder;
import com.ValdeNix.InsuranceForAndroid.view.pickerview.wheelview.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    /**
     * The index into FIELDS is shared by WHEEL_IDS, builder.type, builder.labels and wheels, so
     * position i means the same field in all of them (0 year through 5 second).
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The wheels of the picker layouts, by field. */
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final View root;
    /**
     * An entry stays null when its field is hidden, and refreshWheels skips null entries.
     */
    private final NumberPicker[] wheels = new NumberPicker[6];
    /**
     * Holds the selected date that all wheels display; the constructor overwrites it through
     * setDate before the dialog can be shown.
     */
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // A layoutRes of 0 means no layout: root stays null, every shown wheel is created in
        // wheelRow, and returnData passes a null view.
        root = builder.layoutRes != 0 ? LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false) : null;
        if (root != null) {
            content.addView(root);
            if (builder.customListener != null) {
                // The custom listener runs before the wheels are looked up by id, so it sees the
                // inflated layout untouched.
                builder.customListener.customLayout(root);
            }
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            // Entries missing from a short type array count as hidden, e.g. {true, true, true}
            // shows only year, month and day.
            boolean shown = i < builder.type.length && builder.type[i];
            View inLayout = root == null ? null : root.findViewById(WHEEL_IDS[i]);
            // A view with a wheel id that is not a NumberPicker is ignored, and a new wheel is
            // created for that field instead.
            NumberPicker wheel = inLayout instanceof NumberPicker ? (NumberPicker) inLayout : null;
            if (wheel != null && !shown) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            if (!shown) {
                continue;
            }
            if (wheel == null) {
                wheel = new WheelView(builder.context);
                // Width 0 with weight 1 splits the row equally among the created wheels.
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int field = i;
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(field, newVal));
            wheels[i] = wheel;
        }
        content.addView(wheelRow);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The wheels get their ranges and values only from this call, and a null builder date
        // falls back to now.
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        // Only the millisecond value is copied, so later changes to the caller's Calendar do not
        // move the picker.
        current.setTimeInMillis(date.getTimeInMillis());
        clamp();
        refreshWheels();
    }

    private void clamp() {
        // The start date is checked before the end date, so if start lies after end the result is
        // the end date.
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            // Calendar.MONTH counts from 0, so month wheels show 1 to 12; onWheelChanged subtracts
            // the 1 again.
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            // Only the year range comes from the builder's bounds. Other fields use the actual
            // range for the current date, e.g. day runs 1 to 28 in a February of a non-leap year.
            int min = FIELDS[i] == Calendar.YEAR && builder.startDate != null ? builder.startDate.get(Calendar.YEAR)
                    : current.getActualMinimum(FIELDS[i]) + offset;
            int max = FIELDS[i] == Calendar.YEAR && builder.endDate != null ? builder.endDate.get(Calendar.YEAR)
                    : current.getActualMaximum(FIELDS[i]) + offset;
            wheel.setMinValue(min);
            // Math.max keeps the wheel range from inverting when the end year precedes the start
            // year.
            wheel.setMaxValue(Math.max(min, max));
            wheel.setValue(current.get(FIELDS[i]) + offset);
            String label = i < builder.labels.length ? builder.labels[i] : "";
            // A missing label appends "", so the wheel shows the bare number.
            wheel.setFormatter(value -> value + label);
        }
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        // Setting day 1 first keeps the month change from rolling over: Jan 31 with month 2 chosen
        // becomes Feb 1, then the day becomes min(31, 28) = 28, giving Feb 28 instead of early
        // March.
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, field == Calendar.MONTH ? value - 1 : value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        // Clamping can move other fields, and a new month changes the day range, so every wheel is
        // refreshed, not just the one that moved.
        clamp();
        refreshWheels();
        if (builder.timeSelectChangeListener != null) {
            builder.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            // The confirm listener gets the date as clamped plus the inflated layout; the dialog
            // is not dismissed here.
            builder.timeSelectListener.onTimeSelect(current.getTime(), root);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
        // Controls whether the back key closes the dialog; touches outside are set separately from
        // the builder.
        dialog.setCancelable(cancelable);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
