/*
 * Home-page card that shows the current week, from Sunday to Saturday, as a 7-column grid. On
 * construction it shows any result cached in MemorySaveManager. On attach it posts the week's date
 * range, caches the response and calls setData. setData marks today as selected and fills in each
 * day's detail URL and weekday label. It also wires the title and the event row to
 * CalendarViewClickCallBack. Tapping a day moves the selection, which is tracked in
 * currentPosition.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.calendarold;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarCenterResult;
import com.ValdeNix.InsuranceForAndroid.calendar.TokenHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.calendar.TokenHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewCalendarBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * （时间管理组件）
 */
public class CalendarViewOld  extends FrameLayout {

    private ViewCalendarBinding mViewBinding;
    private  Context mContext;
    private CalendarViewClickCallBack calendarViewClickCallBack;
    /**
     * Index in the data list of the selected day, or -1 when today is not in the list. The
     * day-click handler updates it, and the event-row listeners read it at click time.
     */
    private int currentPosition=-1;


    public CalendarViewOld(@NonNull Context context) {
        super(context);
        initView(context,null);
    }

    public CalendarViewOld(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,null);
    }

    public CalendarViewOld(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,null);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        mContext=context;
        // The layout is inflated unattached, filled from the cache, and only then added as this
        // view's child.
        ViewCalendarBinding viewCalendarBinding = ViewCalendarBinding.inflate(LayoutInflater.from(context),this,false);
        mViewBinding = viewCalendarBinding;
        setCacheResult();
        addView(viewCalendarBinding.getRoot());
    }

    /**
     * position must be 0–6, or an ArrayIndexOutOfBoundsException is thrown. These colors have the
     * same RGB as getViewVCalendarBg, with 0x33 in place of the 0xff alpha byte.
     */
    public int getCalendarBg(int position){
        int[] mCalendarBgs = {0x33eb1b56,0x33fc941b,0x33ffc82e, 0x336ed546, 0x3320acf4, 0x33c776da, 0x33a1804f};
        return mCalendarBgs[position];
    }

    /**
     * Type 2 gives the Saturday of the Calendar's current week. Any other type gives the day
     * before that week's Monday, which is the Sunday. Together they give the seven-day range
     * requested from the server, formatted as "yyyy-MM-dd". Which week counts as current depends
     * on the default locale's first day of the week.
     */
    public String getDateTime(int temType) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if(temType==2){//本周周六为结束日
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            return sdf.format(calendar.getTime());
        }else{//本周周一的前一天为开始日
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            return sdf.format(calendar.getTime());
        }
    }

    public String getDayOfWeek(String day) {
        DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formater.parse(day);
        } catch (ParseException e) {
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so case 2 returns the
        // Monday label.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                return "日";
            case 2:
                return "一";
            case 3:
                return "二";
            case 4:
                return "三";
            case 5:
                return "四";
            case 6:
                return "五";
            case 7:
                return "六";
            default:
                return "";
        }
    }
    public int getViewVCalendarBg(int position){
        int[] mCalendarBgs = {0xffeb1b56,0xfffc941b,0xffffc82e,0xff6ed546,0xff20acf4,0xffc776da,0xffa1804f};
        return mCalendarBgs[position];
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Data is fetched again each time the card is attached; the cached result from
        // construction fills the gap until the response arrives.
        requestTimeData();
    }

    public void requestTimeData(){
        ArrayMap<String,Object> map=new ArrayMap<>();
        // startDay and endDay are the Sunday and Saturday from getDateTime, so the response covers
        // one grid row.
        map.put("dataType","1");
        map.put("endDay",getDateTime(2));
        map.put("startDay",getDateTime(1));
        TokenHeaderHttp.getHttpInstance().post(DTapi.getCalendarUri(DTapi.CALENDAR_CENTER), map, new TokenHeaderNetState(mContext, CalendarCenterResult.class) {
            @Override
            public void Failure(String message) {
                ToastUtil.showNetToastShort(mContext,message,"日历获取日历");
            }

            @Override
            public void Success(Object object) {
                CalendarCenterResult response= (CalendarCenterResult) object;
                // The result is stored in the shared singleton so that the next CalendarViewOld
                // shows it at once through setCacheResult.
                MemorySaveManager.getInstance().calendarCenterResult=response;
                setData(response.body);
            }

            @Override
            public void noData() {

            }
        });
    }

    public void setCacheResult(){
        if (MemorySaveManager.getInstance().calendarCenterResult!=null){
            setData(MemorySaveManager.getInstance().calendarCenterResult.body);
        }
    }

    public void setClickCallBack(CalendarViewClickCallBack clickCallBack){
        this.calendarViewClickCallBack=clickCallBack;
    }


    /**
     * Returns without changing the view when the body, scheduleData or dataList is null. Otherwise
     * it walks the list once, then builds a new adapter over that same list.
     */
    public void setData(CalendarCenterResult.BodyBean datasBeans) {
        if(datasBeans==null){
            return;
        }
        if(datasBeans.scheduleData==null){
            return;
        }
        List<CalendarCenterResult.BodyBean.ScheduleDataBean.TypeListBean> planList
                = datasBeans.scheduleData.dataList;
        if(planList==null){
            return;
        }
        Date date = new Date();  //当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate =sdf.format(date);
        for(int i=0;i<planList.size();i++){
            // Today's "yyyy-MM-dd" string picks the entry that starts out selected.
            if(TextUtils.equals(currentDate,planList.get(i).day)){
              planList.get(i).selected=1;
              currentPosition=i;
              if(ListUtil.isEmpty(planList.get(i).planList)){
                  // With no plans, the event row shows a centred placeholder, hides the divider
                  // and the "more" link, and drops its click listener.
                  mViewBinding.tvEventTitle.setText(" · 暂无日程 · ");
                  mViewBinding.tvEventTitle.setGravity(Gravity.CENTER);
                  mViewBinding.viewVLine.setVisibility(GONE);
                  mViewBinding.tvCalendarMore.setVisibility(GONE);
                  mViewBinding.rlCalendarEvent.setOnClickListener(null);
              }else{
                  // The event row shows only the first plan, as its startTime, a space, then its
                  // name.
                  mViewBinding.tvEventTitle.setText(planList.get(i).planList.get(0).startTime.concat(" ")
                          .concat(planList.get(i).planList.get(0).name));
                  mViewBinding.tvEventTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                  mViewBinding.tvCalendarMore.setVisibility(VISIBLE);
                  mViewBinding.viewVLine.setVisibility(VISIBLE);
                  mViewBinding.rlCalendarEvent.setOnClickListener(new BlockQuickClickListener() {
                      @Override
                      public void onBlockQuickClick(View v) {
                          if(calendarViewClickCallBack!=null){
                              HomeSensorBean homeSensorBean=new HomeSensorBean();
                              homeSensorBean.assemblyName="时间管理";
                              homeSensorBean.elementName="日程详情";
                              // Reads currentPosition when clicked, not i, so the URL follows
                              // whichever day is selected then.
                              AuthBean authBean=new AuthBean("1",UrlManager.addDtType(planList.get(currentPosition).detailUrl),null);
                              authBean.sensorBean=homeSensorBean;
                              calendarViewClickCallBack.onEventClickCallBack(authBean);
                          }
                      }
                  });
              }
            }
            // The detail URL depends only on the user id and token, so every day gets the same
            // value. It is set on each entry before any click can read it.
            planList.get(i).detailUrl=DTapi.getWebViewUrl(DTapi.getActivityH5Uri(DTapi.CALENDAR_H5),
                    UserInfoDataManager.getInstance(mContext).getUserId(), UserInfoDataManager.getInstance(mContext).getToken());
            // Fills the weekday label that CalendarCenterAdapter shows.
            planList.get(i).dayOfWeek=getDayOfWeek(planList.get(i).day);
        }
        mViewBinding.tvTitle.setText("时间管理");
        mViewBinding.clTitle.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if(calendarViewClickCallBack!=null){
                    HomeSensorBean homeSensorBean=new HomeSensorBean();
                    homeSensorBean.assemblyName="时间管理";
                    homeSensorBean.elementName="查看详情";
                    // The title opens the body's timelineIndexUrl, not a per-day URL.
                    AuthBean authBean=new AuthBean("1",UrlManager.addDtType(datasBeans.timelineIndexUrl),null);
                    authBean.sensorBean=homeSensorBean;
                    calendarViewClickCallBack.onTitleClickCallBack(authBean);
                }
            }
        });
        // Seven columns, so a Sunday-to-Saturday range fills one row.
        mViewBinding.rvCalendarEvents.setLayoutManager(new GridLayoutManager(mContext, 7));
        // The adapter gets the same list instance, so changes to selected here show up when
        // convert runs again.
        CalendarCenterAdapter adapter=new CalendarCenterAdapter(datasBeans.scheduleData.dataList);
        mViewBinding.rvCalendarEvents.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only the old and new cells are notified, so only those two rebind instead of the
            // whole grid.
            if(currentPosition!=-1){
                planList.get(currentPosition).selected=0;
                adapter.notifyItemChanged(currentPosition);
            }
            currentPosition=position;
            planList.get(position).selected=1;
            adapter.notifyItemChanged(currentPosition);
            // Updates the event row the same way as the today branch of the loop, for the tapped
            // day.
            if(ListUtil.isEmpty(planList.get(position).planList)){
                mViewBinding.tvEventTitle.setText(" · 暂无日程 · ");
                mViewBinding.tvEventTitle.setGravity(Gravity.CENTER);
                mViewBinding.viewVLine.setVisibility(GONE);
                mViewBinding.tvCalendarMore.setVisibility(GONE);
                mViewBinding.rlCalendarEvent.setOnClickListener(null);
            }else{
                mViewBinding.tvEventTitle.setText(planList.get(position).planList.get(0).startTime.concat(" ")
                        .concat(planList.get(position).planList.get(0).name));
                mViewBinding.tvEventTitle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                mViewBinding.tvCalendarMore.setVisibility(VISIBLE);
                mViewBinding.viewVLine.setVisibility(VISIBLE);
                mViewBinding.rlCalendarEvent.setOnClickListener(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        if(calendarViewClickCallBack!=null){
                            HomeSensorBean homeSensorBean=new HomeSensorBean();
                            homeSensorBean.assemblyName="时间管理";
                            homeSensorBean.elementName="日程详情";
                            AuthBean authBean=new AuthBean("1",UrlManager.addDtType(planList.get(currentPosition).detailUrl),null);
                            authBean.sensorBean=homeSensorBean;
                            calendarViewClickCallBack.onEventClickCallBack(authBean);
                        }
                    }
                });
            }
        });
        // The card is made visible only after data has been bound.
        setVisibility(VISIBLE);
    }

    /**
     * The title callback gets the timeline index URL; the event callback gets the selected day's
     * detail URL. Both are wrapped in an AuthBean with tracking fields.
     */
    public interface CalendarViewClickCallBack{
        void onTitleClickCallBack(AuthBean authBean);
        void onEventClickCallBack(AuthBean authBean);
    }


    public void setTransformer(LifecycleTransformer<Object> transformer) {
    }

    /**
     * The first switch turns the title type into a layout code. As a result, "2" hides the top
     * line with a 5dp top margin, "3" shows the line with no margin, and "1" or anything else
     * hides it with no margin. titleType must not be null, because a switch on a null String
     * throws a NullPointerException.
     */
    public void setMarginTop(String titleType,ViewGroup.MarginLayoutParams layoutParams){
        switch (titleType){
            case "1":
                titleType="3";
                break;
            case "2":
                titleType="0";
                break;
            case "3":
                titleType="1";
                break;
            default:
                titleType="-1";
                break;
        }
        switch (titleType){
            case "0"://上边线隐藏，顶部间距5dp
                setTopLineVisible(View.GONE);
                // Only the given layoutParams are changed; the caller must apply them to the view
                // for the margin to take effect.
                layoutParams.topMargin= ScreenUtils.dip2px(mContext,5.0F);
                break;
            case "1"://上边线显示，顶部无间距
                layoutParams.topMargin=0;
                setTopLineVisible(View.VISIBLE);
                break;
            default://其他情况上边线隐藏，顶部无间距
                layoutParams.topMargin=0;
                setTopLineVisible(View.GONE);
                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    public void setTopLineVisible(int visible){
        mViewBinding.topLine.setVisibility(visible);
    }
}
