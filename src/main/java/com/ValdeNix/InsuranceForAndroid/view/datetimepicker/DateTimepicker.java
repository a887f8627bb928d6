/*
 * Builds a year, month, day and hour picker from four NumberPickers, starting at the current
 * system time. Each picker's change listener copies its value into the matching field. Month and
 * year changes first recompute the day picker's range so the day stays a valid date.
 * notifyDateTimeChanged then reports all the values to the registered listener. The year, month,
 * day and hour fields are the state shared by the listeners, the range methods and the callback.
 */
package com.ValdeNix.InsuranceForAndroid.view.datetimepicker;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.Calendar;

/**
 * 时间选择器
 */
public class DateTimepicker extends FrameLayout {

    /**
     * 年
     */
    public final NumberPicker yearPicker;
    /**
     * 月
     */
    public final NumberPicker monthPicker;
    /**
     * 日
     */
    public final NumberPicker dayPicker;
    /**
     * 小时
     */
    public final NumberPicker hourPicker;
    /**
     * 当前年
     */
    public int year;
    /**
     * 当前月
     */
    public int month;
    /**
     * 当前日
     */
    public int day;
    /**
     * 当前小时
     */
    public int hour;

    /**
     * 日历，系统时间
     */
    public Calendar calendar = Calendar.getInstance();

    //定义结果返回的接口回调
    public OnDateTimeChangedListener onDateTimeChangedListener;

    public DateTimepicker(Context context) {
        super(context);

        //获取系统的日期和时间
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to match monthPicker's range of 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        hour = calendar.get(Calendar.HOUR_OF_DAY);

        //使用视图加载器，加载文件布局
        View.inflate(context, R.layout.datetimepicker, this);
        //初始化年控件
        yearPicker = (NumberPicker) findViewById(R.id.np_datetime_year);
        // The year range is fixed at 1900 to 2100.
        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(1900);
        yearPicker.setValue(year);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling rather than typing.
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The listener fields are instance initializers, which run before this constructor body,
        // so they are already set here even though they are declared further down.
        yearPicker.setOnValueChangedListener(yearChangeListener);
        //初始化月控件
        monthPicker = (NumberPicker) findViewById(R.id.np_datetime_month);
        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(month);
        monthPicker.setFormatter(twoDigitFormatter); // 设置为两位
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker.setOnValueChangedListener(monthChangeListener);
        //初始化日期控件
        dayPicker = (NumberPicker) findViewById(R.id.np_datetime_day);
        // year and month must already be set, because updateDayRange reads both to choose 28, 29,
        // 30 or 31 days. The day is read only after the range exists.
        updateDayRange();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        dayPicker.setValue(day);
        dayPicker.setFormatter(twoDigitFormatter);
        dayPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dayPicker.setOnValueChangedListener(dayChangeListener);

        //初始化小时控件

        hourPicker = (NumberPicker) findViewById(R.id.np_datetime_hour);
        hourPicker.setMaxValue(23);
        hourPicker.setMinValue(0);
        // HOUR_OF_DAY gives 0 to 23, which matches this picker's range.
        hourPicker.setValue(hour);
        hourPicker.setFormatter(twoDigitFormatter);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setOnValueChangedListener(hourChangeListener);
    }

    /**
     * 年份滑动监听
     */
    public NumberPicker.OnValueChangeListener yearChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            year = yearPicker.getValue();
            // Only February depends on the year, so a year change rechecks only February. For
            // example, 29 February 2024 moved to 2023 lowers the maximum to 28, and the day picker
            // clamps to 28.
            updateFebruaryRange();
            notifyDateTimeChanged();
        }
    };

    /**
     * 月份滑动监听
     */
    public NumberPicker.OnValueChangeListener monthChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            month = monthPicker.getValue();
            // The day range is recomputed before notifying, so the reported day is already
            // clamped: 31 January switched to April reports day 30.
            updateDayRange();
            notifyDateTimeChanged();
        }
    };

    /**
     * 日期滑动监听
     */
    public NumberPicker.OnValueChangeListener dayChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            day = dayPicker.getValue();
            notifyDateTimeChanged();
        }
    };

    /**
     * 时间滑动监听
     */
    public NumberPicker.OnValueChangeListener hourChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
            hour = hourPicker.getValue();
            notifyDateTimeChanged();
        }
    };

    /**
     * Pads single digits with a leading zero for display only, so 5 shows as "05" and 12 stays
     * "12". The stored values are unchanged.
     */
    public NumberPicker.Formatter twoDigitFormatter = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            String tmpStr = String.valueOf(value);
            if (value < 10) {
                tmpStr = "0" + tmpStr;
            }
            return tmpStr;
        }
    };

    /**
     * 更新月份和天数
     */
    public final void updateDayRange() {
        // The maximum changes only when it differs from the current one. Displayed values are
        // cleared first so that no old label array conflicts with the new range. NumberPicker
        // clamps its current value into the new range, and the last line reads that value back
        // into day.
        switch (month) {
            //dom:1-31(day of month)
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                if (dayPicker.getMaxValue() != 31) {
                    dayPicker.setDisplayedValues(null);
                    dayPicker.setMinValue(1);
                    dayPicker.setMaxValue(31);
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                if (dayPicker.getMaxValue() != 30) {
                    dayPicker.setDisplayedValues(null);
                    dayPicker.setMinValue(1);
                    dayPicker.setMaxValue(30);
                }
                break;
            case 2:
                //闰年
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    if (dayPicker.getMaxValue() != 29) {
                        dayPicker.setDisplayedValues(null);
                        dayPicker.setMinValue(1);
                        dayPicker.setMaxValue(29);
                    }
                }
                //平年
                else {
                    if (dayPicker.getMaxValue() != 28) {
                        dayPicker.setDisplayedValues(null);
                        dayPicker.setMinValue(1);
                        dayPicker.setMaxValue(28);
                    }
                }
            // February reaches here by falling through. Any month outside 1 to 12 leaves the range
            // as it is.
            default:
                //do nothing
                break;
        }
        // Picks up the value the picker clamped when the maximum shrank.
        day = dayPicker.getValue();
    }

    /**
     * 更新2月份天数
     */
    public final void updateFebruaryRange() {
        // Applies the same February rule as updateDayRange but does nothing for other months,
        // since only February's length depends on the year.
        if (month == 2) {
            //闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                if (dayPicker.getMaxValue() != 29) {
                    dayPicker.setDisplayedValues(null);
                    dayPicker.setMinValue(1);
                    dayPicker.setMaxValue(29);
                }
            }
            //平年
            else {
                if (dayPicker.getMaxValue() != 28) {
                    dayPicker.setDisplayedValues(null);
                    dayPicker.setMinValue(1);
                    dayPicker.setMaxValue(28);
                }
            }
        }
        day = dayPicker.getValue();
    }

    /**
     * 有变化时通知监听
     */
    public final void notifyDateTimeChanged() {
        if (onDateTimeChangedListener != null) {
            // Minute and second are always sent as 0, because this view has no pickers for them.
            onDateTimeChangedListener.onDateTimeChanged(this, year, month, day, hour, 0, 0);
        }
    }

    /**
     * 对外开口，设置变化监听
     *
     * @param onDataTimeChangedListener
     */
    public void setOnDateTimeChangedListener(OnDateTimeChangedListener onDataTimeChangedListener) {
        // Only one listener is kept. A later call replaces the earlier one, and null stops
        // notifications.
        this.onDateTimeChangedListener = onDataTimeChangedListener;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimepicker view, int year, int month, int day,
                               int hour, int minute, int second);
    }
}
