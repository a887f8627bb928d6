/*
 * Shows a one-week calendar card. setTransformer requests a Sunday-to-Saturday range, and the
 * result flows into setData, which labels each day, marks today as selected and fills the event
 * panel with that day's first event. Tapping a grid cell moves the selection, with currentPosition
 * as the only state shared between setData and the tap handler. The title and event panel hand an
 * AuthBean with a page path and tracking names to the callback from setClickCallBack. That
 * callback is read at click time, so it may be set before or after data arrives.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCalendarBinding;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.CalendarCenterResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout{
    private ViewCalendarBinding mViewBinding;
    private Context mContext;
    /**
     * Index of the selected day in the list given to setData, or -1 when none is selected; setData
     * sets it to today's index and each cell tap replaces it.
     */
    private int currentPosition = -1;

    public CalendarView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public CalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, null);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.mContext = context;
        mViewBinding = ViewCalendarBinding.inflate(LayoutInflater.from(context), this, false);
        setCacheResult();
        addView(mViewBinding.getRoot());
    }

    private IOnViewClickCallBack onViewClickCallBack;

    /**
     * Maps an event typeColor to the panel background; the value must be 0 to 6 or the array
     * access throws, and getViewVCalendarBg indexes the same way for the matching line colour.
     */
    public int getCalendarBg(int type) {
        int[] bgs = {0x33eb1b56,0x33fc941b,0x33ffc82e,0x336ed546,0x3320acf4,0x33c776da,0x33a1804f};
        return bgs[type];
    }
    public int getViewVCalendarBg(int type) {
        int[] vbgs = {0xffeb1b56,0xfffc941b,0xffffc82e,0xff6ed546,0xff20acf4,0xffc776da,0xffa1804f};
        return vbgs[type];
    }
    /**
     * Returns a yyyy-MM-dd week bound: type 2 moves to Saturday, any other type moves to Monday
     * and steps back one day to Sunday. Either way the two bounds span seven days, Sunday to
     * Saturday, matching the seven grid columns; which week is chosen follows the default
     * Calendar's first day of week.
     */
    public String getDateTime(int type) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (type == 2) {
            // 周六
            calendar.set(Calendar.DAY_OF_WEEK, 7);
        } else {
            // 周一
            calendar.set(Calendar.DAY_OF_WEEK, 2);
            // 往前挪到上周天
            calendar.add(Calendar.DATE, -1);
        }
        Date dateTime = calendar.getTime();
        return sdf.format(dateTime);
    }
    /**
     * Lets the listeners read the context and the current callback when clicked.
     */
    public static Context contextOf(CalendarView view) {
        return view.mContext;
    }

    public static IOnViewClickCallBack clickCallBackOf(CalendarView view) {
        return view.onViewClickCallBack;
    }
    public void setCacheResult() {
        com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarCenterResult calendarCenterResult = MemorySaveManager.getInstance().calendarCenterResult;
    }
    /**
     * Parses yyyy-MM-dd and maps Calendar.DAY_OF_WEEK to a Chinese weekday label; the empty return
     * is reached only for a value outside the seven constants.
     */
    public String getDayOfWeek(String currentTime){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(currentTime);
        } catch (ParseException e) {
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int week = cal.get(Calendar.DAY_OF_WEEK);
        switch (week){
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            case Calendar.SUNDAY:
                return "周日";
        }
        return "";
    }
    /**
     * The listener checks the callback for null at click time, so passing null later silences the
     * title without removing its listener.
     */
    public void setClickCallBack(IOnViewClickCallBack onViewClickCallBack) {
        this.onViewClickCallBack = onViewClickCallBack;
        mViewBinding.clTitle.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (clickCallBackOf(CalendarView.this) != null) {
                    HomeSensorBean homeSensorBean = new HomeSensorBean();
                    homeSensorBean.assemblyName = "时间管理";
                    homeSensorBean.elementName = "查看详情";
                    AuthBean authBean = new AuthBean("1", UrlManager.appendBaseDefaultUrl(contextOf(CalendarView.this),"ucs-tm/index"), null);
                    authBean.sensorBean = homeSensorBean;
                    clickCallBackOf(CalendarView.this).onViewClick(authBean, null);
                }
            }
        });
    }

    /**
     * Returns early when ListUtil reports no days, leaving contents and visibility untouched.
     * Otherwise it edits the beans in place: the entry dated today gets selected = 1 and every
     * entry gets its weekday label before the adapter sees the list.
     */
    public void setData(CalendarCenterResult.DatasBean datas) {
        if (ListUtil.isEmpty(datas.dateListVOS)){
            return;
        }
        final List<CalendarCenterResult.DatasBean.DateListVOSBean> planList = datas.dateListVOS;
        // Today is formatted like the bean dates so a string compare finds it; if no entry
        // matches, nothing is selected and the panel keeps what it showed before.
        Date mDate= new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = sdf.format(mDate);
        for(int j = 0; j< planList.size(); j++){
            if (TextUtils.equals(time,planList.get(j).date)){
                planList.get(j).selected = 1;
                currentPosition = j;
                // A day without events gets placeholder text, a white panel and line, no more hint
                // and no click listener, so tapping the panel does nothing.
                if (ListUtil.isEmpty(planList.get(j).dateList)){
                    mViewBinding.tvEventTitle.setText("暂无日程");
                    mViewBinding.viewVLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    mViewBinding.rlCalendarEvent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    mViewBinding.tvCalendarMore.setVisibility(View.GONE);
                    mViewBinding.rlCalendarEvent.setOnClickListener(null);
                }else{
                    // Only the first event is shown, as start time then title, and its typeColor
                    // picks both panel colours.
                    mViewBinding.tvEventTitle.setText(planList.get(j).dateList.get(0).startTime.concat(" ").concat(planList.get(j).dateList.get(0).title));
                    mViewBinding.tvCalendarMore.setVisibility(View.VISIBLE);
                    mViewBinding.rlCalendarEvent.setBackgroundColor(getCalendarBg(planList.get(j).dateList.get(0).typeColor));
                    mViewBinding.viewVLine.setBackgroundColor(getViewVCalendarBg(planList.get(j).dateList.get(0).typeColor));
                    // Copy of the loop index, since the listener can only capture effectively
                    // final locals.
                    int finalJ = j;
                    mViewBinding.rlCalendarEvent.setOnClickListener(new BlockQuickClickListener() {
                        @Override
                        public void onBlockQuickClick(View v) {
                            if (clickCallBackOf(CalendarView.this) != null) {
                                HomeSensorBean homeSensorBean = new HomeSensorBean();
                                homeSensorBean.assemblyName = "时间管理";
                                homeSensorBean.elementName = "日程详情";
                                AuthBean authBean = new AuthBean("1", UrlManager.appendBaseDefaultUrl(contextOf(CalendarView.this),"ucs-tm/index?currentTime=".concat(planList.get(finalJ).date)), null);
                                authBean.sensorBean = homeSensorBean;
                                clickCallBackOf(CalendarView.this).onViewClick(authBean, null);
                            }
                        }
                    });
                }
            }
            planList.get(j).dayOfWeek = getDayOfWeek(planList.get(j).date);
        }

        // A new seven-span GridLayoutManager and adapter are installed on every call, so a
        // repeated call replaces the grid rather than appending.
        mViewBinding.tvTitle.setText("时间管理(".concat(datas.bizMonth).concat(")"));
        mViewBinding.rvCalendarEvents.setLayoutManager(new GridLayoutManager(mContext, 7));
        CalendarAdapter calendarAdapter = new CalendarAdapter(planList);
        mViewBinding.rvCalendarEvents.setAdapter(calendarAdapter);

        // Clears and redraws the old selection before marking the tapped cell, so only one
        // underline shows. Example: today at 3, tapping 5 redraws 3 unselected, then 5 selected,
        // and rebuilds the panel for day 5 as the loop does.
        calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (currentPosition != -1){
                planList.get(currentPosition).selected = 0 ;
                calendarAdapter.notifyItemChanged(currentPosition);
            }
            currentPosition = position;
            planList.get(position).selected = 1;
            calendarAdapter.notifyItemChanged(currentPosition);
            if (ListUtil.isEmpty(planList.get(position).dateList)){
                mViewBinding.tvEventTitle.setText("暂无日程");
                mViewBinding.rlCalendarEvent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                mViewBinding.viewVLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                mViewBinding.tvCalendarMore.setVisibility(View.GONE);
                mViewBinding.rlCalendarEvent.setOnClickListener(null);
            }else{
                mViewBinding.tvEventTitle.setText(planList.get(position).dateList.get(0).startTime.concat(" ").concat(planList.get(position).dateList.get(0).title));
                mViewBinding.tvCalendarMore.setVisibility(View.VISIBLE);
                mViewBinding.rlCalendarEvent.setBackgroundColor(getCalendarBg(planList.get(position).dateList.get(0).typeColor));
                mViewBinding.viewVLine.setBackgroundColor(getViewVCalendarBg(planList.get(position).dateList.get(0).typeColor));
                mViewBinding.rlCalendarEvent.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        if (clickCallBackOf(CalendarView.this) != null) {
                            HomeSensorBean homeSensorBean = new HomeSensorBean();
                            homeSensorBean.assemblyName = "时间管理";
                            homeSensorBean.elementName = "日程详情";
                            // position is the lambda parameter, so this listener keeps the date of
                            // the cell tapped.
                            AuthBean authBean = new AuthBean("1", UrlManager.appendBaseDefaultUrl(contextOf(CalendarView.this),"ucs-tm/index?currentTime=".concat(planList.get(position).date)), null);
                            authBean.sensorBean = homeSensorBean;
                            clickCallBackOf(CalendarView.this).onViewClick(authBean, null);
                        }
                    }
                });
            }
        });
        setVisibility(View.VISIBLE);
    }

    /**
     * Only edits the given params and the top line; it never applies params to a view. "1" and
     * unknown values give no margin and no line, "2" a 5 dp margin without line, "3" no margin
     * with line; a null type throws in the String switch.
     */
    public void setMarginTop(String marginTopType, ViewGroup.MarginLayoutParams params) {
        switch (marginTopType) {
            case "1": {
                params.topMargin = 0;
                setTopLineVisible(View.GONE);
            }
            break;
            case "2": {
                setTopLineVisible(View.GONE);
                params.topMargin = ScreenUtils.dip2px(mContext, 5.0F);
            }
            break;
            case "3": {
                params.topMargin = 0;
                setTopLineVisible(View.VISIBLE);
            }
            break;
            default:
                params.topMargin = 0;
                setTopLineVisible(View.GONE);
        }
    }
    public void setTopLineVisible(int visible) {
        mViewBinding.topLine.setVisibility(visible);
    }
    /**
     * A null transformer means no request at all. The body carries Sunday as startTime and
     * Saturday as endTime; compose ties the stream to the lifecycle, the call runs on the io
     * scheduler and results arrive on the main thread so setData can touch views. A failure is
     * only logged, leaving the view as it was.
     */
    public void setTransformer(LifecycleTransformer<Object> lifecycleTransformer) {
        if (lifecycleTransformer == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("startTime",getDateTime(1));
        map.put("endTime",getDateTime(2));
        RetrofitAPIManager.getInstance().defaultBaseUrl(ApplicationConf.getInstance().getApplicationContext())
                .getCalendarData(RequestBodyUtil.toAddDefaultRequest(getContext(),map))
                .compose(lifecycleTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> setData(((CalendarCenterResult) result).datas), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtil.e("getMessageData", throwable.getMessage());
                    }
                });
    }

}
