/*
 * Renders the home page schedule card: a seven-day date strip, a to-do banner and a sign-in entry.
 * setData stores the click callback and content bean, then starts two independent network requests
 * whose responses arrive on the main thread. The task-center response fills the sign-in row. The
 * schedule response goes through render, which builds seven DayItem rows for DayAdapter, sizes the
 * to-do area and binds the card's click handlers once. Every click ends in one of three open
 * methods, which all read the fields stored by setData and render and pass an AuthBean to the
 * callback.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewScheduleLayoutBinding;
import com.ValdeNix.InsuranceForAndroid.utils.TextSpanUtils;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.home.AuthBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.ScheduleDateBarResult;
import com.valdenix.net.beans.home.TaskCenterTodayResult;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.trello.rxlifecycle4.LifecycleTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页日程组件
 *
 */
public class ScheduleView extends NewsBaseView {
    private IOnViewClickCallBack onViewClickCallBack; // 跳转回调
    /**
     * Last content bean passed in; the open methods read the first model of its first child for
     * the auth and attr they send to the callback.
     */
    private ContentBean currentContentBean;
    /**
     * Created once in initView and reused; render replaces its whole list on each schedule
     * response.
     */
    private DayAdapter adapter;
    private ViewScheduleLayoutBinding mViewBinding;
    /**
     * Set by the first render so that later renders do not add another item touch listener to the
     * date grid.
     */
    private boolean listenersBound = false;
    private String currentScheduleHomeUrl; // 日程管理更多跳转地址

    private String currentTodoHomeUrl; // 待办更多跳转地址
    /**
     * Copied into every HomeSensorBean built by the open methods.
     */
    private String sourceModule;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday's label.
     */
    private static final String[] WEEK_LABEL =
            new String[] {"日", "一", "二", "三", "四", "五", "六"};

    public ScheduleView(@NonNull Context context) {
        super(context);
    }

    public ScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTopLineVisible(int visible) {
        // 添加该样式，不需要现实顶部白色线。
    }

    @Override
    public View initView(Context context, AttributeSet attrs) {
        // Inflated without attaching; the returned root is handed back to the base class, and the
        // binding is kept for the request callbacks and render.
        mViewBinding = ViewScheduleLayoutBinding.inflate(LayoutInflater.from(context), this, false);
        // Seven columns, so the seven items from build7Days fill exactly one row.
        mViewBinding.rvDates.setLayoutManager(new GridLayoutManager(context, 7));
        adapter = new DayAdapter();
        mViewBinding.rvDates.setAdapter(adapter);
        return mViewBinding.getRoot();
    }

    /**
     * Must be called after initView because both requests write into mViewBinding. The callback
     * and source module are stored before the requests start because the click handlers read them
     * later.
     */
    public void setData(
            LifecycleTransformer<?> transformer,
            ContentBean contentBean,
            String sourceModule,
            IOnViewClickCallBack onViewClickCallBack) {
        this.sourceModule = sourceModule;
        this.onViewClickCallBack = onViewClickCallBack;
        currentContentBean = contentBean;
        // 请求今日签到数据
        requestTaskCenter(transformer, contentBean);
        // 请求本周日程、待办数据
        requestSchedule(transformer, contentBean);
    }

    /**
     * Asks for today's attendance and sets the sign-in label and hint text. The lifecycle
     * transformer ends the subscription with its owner. A failure hides the hint and the whole
     * card. A later successful schedule response makes the card visible again in render, so the
     * visible state depends on which response arrives last.
     */
    @SuppressLint("CheckResult")
    private void requestTaskCenter(LifecycleTransformer<?> transformer, ContentBean contentBean) {
        currentContentBean = contentBean;
        RetrofitAPIManager.getInstance().defaultBaseUrl(mContext)
                .requestTaskCenterToday(RequestBodyUtil.toAddNoInfoRequest(null)) // 请求参数
                .compose(castTransformer(transformer)) // 生命周期管理
                .subscribeOn(Schedulers.io()) // 设置在IO线程中进行
                .observeOn(AndroidSchedulers.mainThread()) // 设置回调在主线程
                .subscribe(bean -> {
                    // A null body or null datas leaves the sign-in texts as they were in the
                    // layout.
                    if (bean != null && bean.datas != null) {
                        TaskCenterTodayResult.DatasDTO dataBean = bean.datas;
                        // Only the value 1 counts as signed in; for example, todayAttendance 1
                        // with weekAttendanceTimes 3 shows the week count 3, and any other value
                        // shows the unsigned prompt.
                        if (1 == dataBean.todayAttendance) {
                            mViewBinding.btnSignNowContent.setContent(MessageFormat.format("本周已签到 {0}天", dataBean.weekAttendanceTimes));
                            mViewBinding.btnSignNow.setText("已签到>");
                        } else {
                            mViewBinding.btnSignNow.setText("立即签到>");
                            mViewBinding.btnSignNowContent.setContent("今日未签到，请及时签到");
                        }
                    }
                }, throwable -> {
                    // 当访问接口异常，隐藏
                    mViewBinding.btnSignNowContent.setVisibility(GONE);
                    setVisibility(GONE);
                });
        // BlockQuickClickListener is used so that rapid repeated taps trigger one jump instead of
        // several.
        mViewBinding.linSignNow.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                dispatchSignNow(ScheduleView.this);
            }
        });
    }

    /**
     * Static entry point that only forwards to the private openSignNow.
     */
    public static void dispatchSignNow(ScheduleView v) {
        v.openSignNow();
    }

    /**
     * Fetches the week's date bar and hands it to render. On error the card is hidden and render
     * never runs, so the click listeners stay unbound until a later successful response.
     */
    @SuppressLint("CheckResult")
    private void requestSchedule(LifecycleTransformer<?> transformer,
                                 ContentBean contentBean) {
        currentContentBean = contentBean;
        RetrofitAPIManager.getInstance().defaultBaseUrl(mContext)
                .requestScheduleDateBar(RequestBodyUtil.toAddNoInfoRequest(null)) // 请求参数
                .compose(castTransformer(transformer)) // 生命周期管理
                .subscribeOn(Schedulers.io()) // 设置在IO线程中进行
                .observeOn(AndroidSchedulers.mainThread()) // 设置回调在主线程
                .subscribe(bean -> {
                    // The contentBean captured here is the one passed to this request, so render
                    // stores it again as the current bean.
                    render(bean, contentBean);
                }, throwable -> {
                    // 当访问接口异常，隐藏
                    setVisibility(GONE);
                });
        mViewBinding.linSignNow.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                // 点击立即签到
                dispatchSignNow(ScheduleView.this);
            }
        });
    }

    /**
     * Unchecked cast that lets a wildcard transformer be composed into a typed Observable chain;
     * it adds no runtime check.
     */
    private static <T> LifecycleTransformer<T> castTransformer(LifecycleTransformer<?> t) {
        return (LifecycleTransformer<T>) t;
    }

    /**
     * A missing body hides the card. Otherwise render stores the jump URLs, fills the title range
     * and day grid, shows the empty hint, shifts and fills the to-do area, and finally binds the
     * listeners.
     */
    private void render(ScheduleDateBarResult resp, ContentBean contentBean) {
        // Returning here also skips bindListenersIfNeed, so an empty first response leaves the
        // card without click handlers.
        if (resp == null || resp.datas == null) {
            setVisibility(GONE);
            return;
        }
        // Needed because an earlier failed request may have hidden the card.
        setVisibility(VISIBLE);

        currentContentBean = contentBean;
        // Both URLs are kept for the open methods, which refuse to navigate while they are empty.
        currentScheduleHomeUrl = resp.datas.scheduleHomeUrl;
        currentTodoHomeUrl = resp.datas.todoHomeUrl;

        // 1) 标题日期区间
        String start = safeDate(resp.datas.starTime);
        // safeDate turns each end into MM.dd, so the title reads like "03.02-03.08", or "--" for a
        // missing end.
        String end = safeDate(resp.datas.endTime);
        mViewBinding.tvDateRange.setText(start + "-" + end);

        // 2) 7天日历
        List<DayItem> days = build7Days(resp);
        // The list is empty when either boundary date cannot be parsed, which leaves the grid with
        // no cells.
        adapter.setData(days);

        // 3) 计算暂无日程+整体下移
        boolean hasSchedule = false;
        // Tracks the largest number of events on any single day, used below to decide how far the
        // to-do row moves.
        int maxEventCount = 0;
        if (resp.datas.scheduleDateList != null) {
            for (ScheduleDateBarResult.DataBean.ScheduleDateListDTO day : resp.datas.scheduleDateList) {
                if (day == null) continue;
                if (day.scheduleList != null && !day.scheduleList.isEmpty()) {
                    hasSchedule = true;
                    if (day.scheduleList.size() > maxEventCount) maxEventCount = day.scheduleList.size();
                }
            }
        }
        mViewBinding.llEmptyHint.setVisibility(hasSchedule ? GONE : VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mViewBinding.llTodo.getLayoutParams();
        // Pulls the to-do row up only when some day has more than three events; for example, a day
        // with 4 events gives a top margin of -20dp, and a busiest day of 3 gives 1dp.
        if (hasSchedule && maxEventCount > 3) {
            lp.topMargin = Util.dp2px(mContext, -20.0F);
        } else {
            lp.topMargin = Util.dp2px(mContext, 1.0F);
        }
        mViewBinding.llTodo.setLayoutParams(lp);
        // 4) todoCount 处理
        int todoCount = 0;
        boolean canParseToDoCount = !TextUtils.isEmpty(resp.datas.todoCount);
        if (canParseToDoCount) {
            try {
                // "10" parses to 10 and shows the row, while "abc" throws, stays 0 and hides it,
                // and so does "0".
                todoCount = Integer.parseInt(resp.datas.todoCount);
            } catch (Exception ignore) {
            }
        }
        // The raw string, not the parsed int, goes into the highlighted text, so what is shown is
        // exactly what the server sent.
        boolean showTodo = canParseToDoCount && todoCount > 0;
        mViewBinding.llTodo.setVisibility(showTodo ? VISIBLE : GONE);
        if (showTodo) {
            // “有10条待办等你处理”高亮
            mViewBinding.tvTodo.setText(TextSpanUtils.createHighlightText(
                    mContext, "有 ", resp.datas.todoCount, " 条待办等你处理",
                    Color.parseColor("#666666"), 12, Color.parseColor("#FFB115"), 14
            ));
        }
        // Done last so that listeners are bound only once data is present; later renders reuse the
        // handlers bound here.
        bindListenersIfNeed();
    }

    /**
     * Binds the card click, the date grid tap and the to-do row click a single time.
     */
    private void bindListenersIfNeed() {
        // Guards against stacking a second item touch listener on rvDates, which would fire the
        // jump twice.
        if (listenersBound) return;
        listenersBound = true;
        // 日程管理点击
        this.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                dispatchScheduleHome(ScheduleView.this);
            }
        });
        // 识别区域内所有点击
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // A single tap anywhere in the grid opens schedule management, whichever day cell is
            // touched.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dispatchScheduleHome(ScheduleView.this);
                return true;
            }
        });
        // RecyclerView日期区域点击监听
        mViewBinding.rvDates.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Returning true once the detector recognises a tap intercepts the gesture, so the
            // grid does not handle that tap itself; scrolls and other movements still pass
            // through.
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
                // 使用手势检测器判断是否是点击
                return gestureDetector.onTouchEvent(ev);
            }
        });
        // 待办区域点击监听
        mViewBinding.llTodo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View view) {
                dispatchTodoHome(ScheduleView.this);
            }
        });
    }

    public static void dispatchScheduleHome(ScheduleView v) {
        v.openScheduleHome();
    }

    public static void dispatchTodoHome(ScheduleView v) {
        v.openTodoHome();
    }

    // 跳转日程管理
    private void openScheduleHome() {
        // 跳转回调为空返回
        if (onViewClickCallBack == null) {
            return;
        }
        // content为空或者无跳转URL返回
        if (currentContentBean == null || TextUtils.isEmpty(currentScheduleHomeUrl)) {
            return;
        }
        // 跳转参数为空的返回
        if (currentContentBean.children == null || currentContentBean.children.isEmpty() || currentContentBean.children.get(0).model == null || currentContentBean.children.get(0).model.isEmpty()) {
            return;
        }
        // The auth object is taken from the shared content bean and changed in place, so the URL
        // and sensor data written below stay on that bean for later reads.
        AuthBean auth = currentContentBean.children.get(0).model.get(0).auth;
        String url = UrlManager.appendBaseDefaultUrl(mContext, currentScheduleHomeUrl);
        if (auth == null) {
            // 如果自定义接口返回空兜底，使用默认日程管理跳转地址
            auth = new AuthBean("1", url, null);
        }
        // Overwritten even when the server supplied an auth, so the jump always goes to the
        // schedule home URL from the latest date bar response.
        auth.actionType = "1";
        auth.actionUrl = url;
        // 事件日志
        HomeSensorBean homeSensorBean = new HomeSensorBean();
        homeSensorBean.assemblyName = "日程管理组件";
        homeSensorBean.relatedUrl = url;
        homeSensorBean.elementName = "日程管理";
        homeSensorBean.sourceModule = sourceModule;
        auth.sensorBean = homeSensorBean;
        onViewClickCallBack.onViewClick(auth, currentContentBean.children.get(0).model.get(0).attr);
    }
    // 跳转待办事项首页
    private void openTodoHome() {
        // 跳转回调为空返回
        if (onViewClickCallBack == null) {
            return;
        }
        // content为空或者无跳转URL返回
        if (currentContentBean == null || TextUtils.isEmpty(currentTodoHomeUrl)) {
            return;
        }
        // 跳转参数为空的返回
        if (currentContentBean.children == null || currentContentBean.children.isEmpty() || currentContentBean.children.get(0).model == null || currentContentBean.children.get(0).model.isEmpty()) {
            return;
        }
        // Mirrors openScheduleHome but uses the to-do home URL and a different element name in the
        // sensor data.
        AuthBean auth = currentContentBean.children.get(0).model.get(0).auth;
        String url = UrlManager.appendBaseDefaultUrl(mContext, currentTodoHomeUrl);
        if (auth == null) {
            // 如果自定义接口返回空兜底，使用默认待办首页跳转地址
            auth = new AuthBean("1", url, null);
        }
        auth.actionType = "1";
        auth.actionUrl = url;
        // 事件日志
        HomeSensorBean homeSensorBean = new HomeSensorBean();
        homeSensorBean.assemblyName = "日程管理组件";
        homeSensorBean.relatedUrl = url;
        homeSensorBean.elementName = "待办事项";
        homeSensorBean.sourceModule = sourceModule;
        auth.sensorBean = homeSensorBean;
        onViewClickCallBack.onViewClick(auth, currentContentBean.children.get(0).model.get(0).attr);
    }

    /**
     * 跳转任务中心首页
     */
    private void openSignNow() {
        // Requires the same callback and first-child model as the other open methods, but its
        // target is the fixed task center path, so it works even before any schedule response has
        // arrived.
        if (onViewClickCallBack != null && currentContentBean != null && currentContentBean.children != null && !currentContentBean.children.isEmpty() && currentContentBean.children.get(0).model != null && !currentContentBean.children.get(0).model.isEmpty()) {
            String url = UrlManager.appendBaseDefaultUrl(mContext, UrlManager.TASK_CENTER);
            AuthBean auth = currentContentBean.children.get(0).model.get(0).auth;
            if (auth == null) {
                // 如果自定义接口返回空兜底，使用任务中心跳转地址
                auth = new AuthBean("1", url, null);
            }
            auth.actionType = "1";
            auth.actionUrl = url;
            // 事件日志
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = "日程管理组件";
            homeSensorBean.relatedUrl = url;
            homeSensorBean.elementName = "立即签到";
            homeSensorBean.sourceModule = sourceModule;
            auth.sensorBean = homeSensorBean;
            onViewClickCallBack.onViewClick(auth, currentContentBean.children.get(0).model.get(0).attr);
        }
    }

    /**
     * 从后台返回的日期字段，只取月、日，如：xxxx-01-01 → 01.01
     */
    private String safeDate(String date) {
        // A null date gives a placeholder, so the title never contains "null".
        if (date == null) return "--";
        // Strips every character except digits and the separators - : / and space before
        // splitting.
        String cleaned = date.replaceAll("[^0-9-:/ ]", ""); // 只保留日期相关字符
        // Strings shorter than five characters after cleaning are returned unchanged.
        if (cleaned.length() < 5) return date;
        // Splitting on dash, slash or space puts the year, month and day in the first three parts;
        // a time part, if any, comes after them.
        String[] parts = cleaned.split("[-/ ]");
        // For example, a month part of 3 and a day part of 7 become "03.07". With fewer than three
        // parts the original string is returned.
        if (parts.length >= 3) {
            String month = parts[1];
            String day = parts[2];
            if (month.length() == 1) month = "0" + month;
            if (day.length() == 1) day = "0" + day;
            return month + "." + day;
        }
        return date;
    }

    /**
     * 7日日历DTO
     */
    public static class DayItem {
        /**
         * Always written as yyyy-MM-dd by build7Days, which isToday and the day-number split rely
         * on.
         */
        String date; // yyyy-MM-dd
        String week; // 一、二、。。。
        List<ScheduleDateBarResult.DataBean.ScheduleDateListDTO.ScheduleListDTO> scheduleList;
    }

    /**
     * 每天的日程表，包含日期、星期、当天日程
     */
    private List<DayItem> build7Days(ScheduleDateBarResult resp) {
        // Produces exactly seven consecutive days starting at starTime, one per grid column, even
        // when the server lists fewer days. endTime is only checked for being parseable.
        List<DayItem> days = new ArrayList<>();
        // 从startDate开始生成7天，没有数据的日期也补齐
        Date start = parseDate(resp.datas.starTime);
        Date end = parseDate(resp.datas.endTime);
        // Either date failing to parse gives an empty list instead of a partial week.
        if (start == null || end == null) {
            return days;
        }
        Locale locale = Locale.CHINA;
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(start);
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        // Days with no matching entry are still added, with a null scheduleList, so the grid keeps
        // seven cells.
        for (int i = 0; i < 7; ++i) {
            String curDate = monthFormat.format(calendar.getTime());
            // DAY_OF_WEEK runs from 1 (Sunday) to 7; for example, Monday is 2, giving index 1 and
            // the label for Monday.
            int idx = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            DayItem item = new DayItem();
            item.date = curDate;
            // DAY_OF_WEEK为1~7，依次对应日、一、二…六
            item.week = WEEK_LABEL[idx];
            // 查找scheduleDateList中和curDate相同的数据，可能没有
            if (resp.datas.scheduleDateList != null) {
                for (ScheduleDateBarResult.DataBean.ScheduleDateListDTO day : resp.datas.scheduleDateList) {
                    if (day == null || day.date == null) continue;
                    // day.date形如yyyy-MM-dd HH:mm:ss，只要前面和curDate相同即可
                    if (day.date.startsWith(curDate)) {
                        // The first entry whose date starts with curDate wins; later duplicates
                        // for the same day are ignored.
                        item.scheduleList = day.scheduleList;
                        break;
                    }
                }
            }
            days.add(item);
            calendar.add(Calendar.DATE, 1); // 加1天
        }
        return days;
    }

    /**
     * 将接口返回的日期 yyyy-MM-dd / yyyy/MM/dd 转成Date
     */
    private Date parseDate(String dateStr) {
        // Tries the known formats in order and returns the first successful parse, or null when
        // none match.
        if (dateStr == null) return null;
        String[] patterns = {
                "yyyy-MM-dd", "yyyy/MM/dd",
                "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
        };
        // SimpleDateFormat.parse reads from the start of the string and ignores trailing text, so
        // the date-only pattern also accepts strings that carry a time.
        for (String ptn : patterns) {
            try {
                return new SimpleDateFormat(ptn, Locale.CHINA).parse(dateStr);
            } catch (Exception ignored) {
            }
        }
        // Last resort: the first ten characters are read as a yyyy-MM-dd date.
        if (dateStr.length() >= 10) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateStr.substring(0, 10));
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * 7日日历适配器，每天最多显示4条日程，生日单独区分
     */
    public static class DayAdapter extends RecyclerView.Adapter<DayVH> {
        /**
         * Owned by the adapter; setData copies the caller's items in, so later changes to the
         * caller's list do not reach the grid.
         */
        private List<DayItem> data = new ArrayList<>();

        /**
         * A null list clears the grid. The full refresh redraws all seven cells.
         */
        public void setData(List<DayItem> list) {
            data.clear();
            if (list != null) data.addAll(list);
            notifyDataSetChanged(); // 全量刷新
        }

        // 日程卡片圆角背景
        private int getEventBgRes(ScheduleDateBarResult.DataBean.ScheduleDateListDTO.ScheduleListDTO e) {
            // Zero means no background; the caller then clears any background left from a recycled
            // cell.
            if (e == null) return 0;
            // typeCode为birthday时使用个人日程背景
            if ("birthday".equalsIgnoreCase(e.typeCode)) {
                // The birthday type code is checked first, so it decides the background whatever
                // the level is.
                return R.drawable.bg_event_personal;
            }
            if (TextUtils.equals("1", e.level)) {
                return R.drawable.bg_event_company;
            }
            if (TextUtils.equals("2", e.level)) {
                return R.drawable.bg_event_team;
            }
            if (TextUtils.equals("3", e.level)) {
                return R.drawable.bg_event_personal;
            }
            return 0;
        }

        // 日程卡片字体颜色
        private int getEventColor(ScheduleDateBarResult.DataBean.ScheduleDateListDTO.ScheduleListDTO e) {
            // Same order as getEventBgRes: birthday first, then levels 1 to 3, then a fallback
            // color for anything else, including null.
            if (e == null) return 0xFF999999;
            Log.e("TAG", "level:" + e.level);
            Log.e("TAG", "typeCode:" + e.typeCode);
            // 生日颜色需要接口的typeCode参数等于birthday
            if ("birthday".equalsIgnoreCase(e.typeCode)) {
                return 0xFFE79A00;
            }
            if (TextUtils.equals("1", e.level)) {
                return 0xFFFF7636;
            }
            if (TextUtils.equals("2", e.level)) {
                return 0xFF216BE8;
            }
            if (TextUtils.equals("3", e.level)) {
                return 0xFFE79A00;
            }
            return 0xFF999999;
        }

        // 判断是否是当前日期
        private boolean isToday(String dateStr) {
            // Formats the current device date in the same yyyy-MM-dd pattern that build7Days uses,
            // so a plain string comparison is enough.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                return sdf.format(new Date()).equals(dateStr);
            } catch (Exception e) {
            }
            return false;
        }

        @NonNull
        @Override
        public DayVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed with attachToRoot false so that the grid's layout params apply
            // to the item.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_day, parent, false);
            return new DayVH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull DayVH vh, int position) {
            // Every binding resets colors, backgrounds and event views first, because a recycled
            // holder still shows the previous day's state.
            DayItem item = data.get(position);
            // 星期和日期
            vh.tvWeek.setText(item.week);
            // Keeps only the day part of the date; for example, a yyyy-MM-dd value ending in 07
            // shows "07". Dates shorter than 8 characters show "--", and a date that splits into
            // fewer than three parts is shown whole.
            String dayOnly = item.date != null && item.date.length() >= 8 ? item.date.split("[-/ ]").length >= 3 ? item.date.split("[-/ ]")[2] : item.date: "--";
            vh.tvDay.setText(dayOnly);
            vh.tvWeek.setTextColor(0xFF666666);
            vh.tvDay.setTextColor(0xFF333333);
            // 还原选中色
            if (vh.calendarItem != null) {
                // Clears the highlight background that may be left from a holder that was showing
                // today.
                vh.calendarItem.setBackgroundResource(0);
            }
            // 清空卡片，恢复默认
            TextView[] eventViews = {vh.tvEvent1, vh.tvEvent2, vh.tvEvent3, vh.tvEvent4};
            // All four slots are hidden first so that a day with fewer events leaves no old titles
            // visible.
            for (TextView tv : eventViews) {
                tv.setText("");
                tv.setVisibility(GONE);
            }
            // 日程填充，最多4条
            if (item.scheduleList != null && !item.scheduleList.isEmpty()) {
                // At most four events are shown; for example, a day with 6 events fills all four
                // slots and the rest are not displayed.
                int count = Math.min(4, item.scheduleList.size());
                for (int i = 0; i < count; i++) {
                    ScheduleDateBarResult.DataBean.ScheduleDateListDTO.ScheduleListDTO sch = item.scheduleList.get(i);
                    TextView tv = eventViews[i];
                    tv.setText(sch.title);
                    tv.setTextColor(getEventColor(sch));
                    int bg = getEventBgRes(sch);
                    if (bg != 0) {
                        tv.setBackgroundResource(bg);
                        // Horizontal padding is 4dp converted to pixels, for example 12px at
                        // density 3; the vertical 2 is raw pixels.
                        int padding = (int) (4 * tv.getResources().getDisplayMetrics().density);
                        tv.setPadding(padding, 2, padding, 2); // 背景时才设置padding
                    } else {
                        tv.setBackgroundResource(0);
                    }
                    tv.setVisibility(VISIBLE);
                }
                if (vh.llEvents != null) {
                    vh.llEvents.setVisibility(VISIBLE);
                }
            } else {
                if (vh.llEvents != null) {
                    vh.llEvents.setVisibility(GONE);
                }
            }
            // 今日：圆角背景、白字
            if (isToday(item.date)) {
                // Applied after the default colors above, so today's cell ends up with the
                // highlight background and white text.
                if (vh.calendarItem != null) {
                    vh.calendarItem.setBackgroundResource(R.drawable.corner_schedule_curdate_bg);
                }
                vh.tvWeek.setTextColor(Color.WHITE);
                vh.tvDay.setTextColor(Color.WHITE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * 单日的ViewHolder，管理日期和事件TextViews
     */
    public static class DayVH extends RecyclerView.ViewHolder {
        /**
         * calendarItem and llEvents are null-checked by the adapter before use, while the week,
         * day and event views are used without checks.
         */
        ViewGroup calendarItem;
        TextView tvWeek, tvDay;
        TextView tvEvent1, tvEvent2, tvEvent3, tvEvent4;
        LinearLayout llEvents;

        public DayVH(@NonNull View itemView) {
            super(itemView);
            calendarItem = itemView.findViewById(R.id.calendarItem);
            tvWeek = itemView.findViewById(R.id.tvWeek);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvEvent1 = itemView.findViewById(R.id.tvEvent1);
            tvEvent2 = itemView.findViewById(R.id.tvEvent2);
            tvEvent3 = itemView.findViewById(R.id.tvEvent3);
            tvEvent4 = itemView.findViewById(R.id.tvEvent4);
            llEvents = itemView.findViewById(R.id.llEvents);
        }
    }
}
