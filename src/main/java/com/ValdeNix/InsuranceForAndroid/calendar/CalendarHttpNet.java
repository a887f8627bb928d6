/*
 * Syncs calendars with the server for one task at a time through a shared singleton.
 * uploadCalendarData posts the device's local events, and refreshTaskProgress then polls the task
 * status every 5 seconds through the handler. When the server reports the task done,
 * downCalendarData fetches the server's events, and addCalendarsData writes them locally on an IO
 * thread. A non-null taskId marks a sync in progress and blocks new uploads. updateTaskProgress
 * reports codes 4, 5 or 6 to the server and clears taskId.
 */
package com.ValdeNix.InsuranceForAndroid.calendar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarBaseResult;
import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarBean;
import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarDownResult;
import com.ValdeNix.InsuranceForAndroid.bean.calendar.CalendarTaskStateResult;
import com.ValdeNix.InsuranceForAndroid.db.AppCalendarsSQLHelper;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarHttpNet {
    /**
     * Counts in-progress status replies for the current task; each accepted upload resets it to 0.
     */
    public int pollCount;
    /**
     * Non-null while a sync runs and blocks new uploads. It is set back to null on request
     * failures and by updateTaskProgress for codes 4, 5 and 6.
     */
    public String taskId;
    /**
     * Becomes 1 once the upload succeeds. It goes back to -1 at each upload call, on failures, and
     * when the download returns this task's data.
     */
    public int syncState;
    /**
     * Stored by uploadCalendarData and reused by every later step for toasts, device id and
     * calendar access, so the upload has to run first.
     */
    public Context context;
    public String accountName;
    public String accountType;
    public LogInterface logCallback;

    /**
     * A message with what 1 runs another status poll. refreshTaskProgress posts these with a 5
     * second delay and removes queued ones once polling ends.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    refreshTaskProgress();
                    break;
            }
        }
    };

    public static CalendarHttpNet instance;

    /**
     * Creates the shared instance lazily, checking again inside the class lock so two first
     * callers do not each build one.
     */
    public static CalendarHttpNet getInstance() {
        if (instance == null) {
            synchronized (CalendarHttpNet.class) {
                if (instance == null) {
                    instance = new CalendarHttpNet();
                }
            }
        }
        return instance;
    }

    public void uploadCalendarData(Context context, String taskId,
                                   final String accountName, final String accountType) {
        syncState = -1;
        if (TextUtils.isEmpty(taskId)) {
            Toast.makeText(context, "未获得日程，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rejects a repeat of the running task, and below it any other task while one runs. Only
        // an empty taskId field lets a new sync start.
        if (TextUtils.equals(taskId, this.taskId)) {
            Toast.makeText(context, "日程正在同步中，请耐心等待~", Toast.LENGTH_SHORT).show();
            return;
        }
        // 另一个任务仍在同步
        if (!TextUtils.isEmpty(this.taskId)) {
            Toast.makeText(context, "日程正在同步中，请耐心等待~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.context = context;
        this.taskId = taskId;
        this.accountName = accountName;
        this.accountType = accountType;
        this.pollCount = 0;

        final TokenHeaderHttp headerHttp = TokenHeaderHttp.getHttpInstance();
        final String uri = DTapi.getCalendarUri(DTapi.CALENDAR_SUBMIT_DATA);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("deviceType", "1");
        params.put("deviceId", ApkInfoToolUtil.getDeviceUuid(context));
        params.put("dataList", CalendarUtil.getLocalCalendarJson(context, accountName, accountType));
        // On success the first status poll runs at once rather than after the 5 second delay.
        headerHttp.post(uri, params, new TokenHeaderNetState(context, CalendarBaseResult.class) {
            @Override
            public void Success(Object data) {
                if (logCallback != null) {
                    logCallback.callBackLog(String.valueOf(data));
                }
                syncState = 1;
                refreshTaskProgress();
            }

            @Override
            public void Failure(String errString) {
                // Clearing taskId here is what lets a later upload call start again.
                syncState = -1;
                CalendarHttpNet.this.taskId = null;

            }

            @Override
            public void noData() {

            }
        });


    }

    /**
     * Posts the current taskId and acts on taskStsCode. A code of 2 stops polling and starts the
     * download, and 0 or 1 schedules another poll. Any other code stops polling and shows the
     * server's message.
     */
    public void refreshTaskProgress() {
        final TokenHeaderHttp headerHttp = TokenHeaderHttp.getHttpInstance();
        final String uri = DTapi.getCalendarUri(DTapi.CALENDAR_TASK_PROGRESS);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        headerHttp.post(uri, params, new TokenHeaderNetState(CalendarHttpNet.this.context,
                CalendarTaskStateResult.class) {
            @Override
            public void Success(Object data) {
                if (logCallback != null) {
                    logCallback.callBackLog(String.valueOf(data));
                }
                CalendarTaskStateResult result = ((CalendarTaskStateResult) data);
                // A reply for a different task is treated as a failure and reported as code 6,
                // which also clears taskId.
                if (TextUtils.equals(result.body.taskId, taskId)) {
                    if (TextUtils.equals(result.body.taskStsCode, "2")) {
                        handler.removeMessages(1);
                        downCalendarData();

                    } else if (TextUtils.equals(result.body.taskStsCode, "1")
                            || TextUtils.equals(result.body.taskStsCode, "0")) {

                        // Timeout trace: pollCount starts at 0 and each running reply adds 1. The
                        // 241st such reply reports code 5 instead of polling again, after about
                        // 240 × 5 s = 20 minutes of waiting.
                        pollCount++;
                        if (pollCount > 240) {
                            handler.removeMessages(1);
                            updateTaskProgress(5, "日程同步超时，请稍后重试");
                            return;
                        }
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 5000);
                    } else {
                        handler.removeMessages(1);
                        CalendarHttpNet.this.taskId = null;
                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show();

                    }
                } else {
                    updateTaskProgress(6, "日程同步失败，请检查网络稍后重试");
                    Toast.makeText(context, "日程同步失败，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void Failure(String errString) {
                // A failed status request ends the sync: the queued poll is dropped, state is
                // reset and code 5 is reported.
                handler.removeMessages(1);
                syncState = -1;
                updateTaskProgress(5, "日程同步失败，请检查网络稍后重试");
                CalendarHttpNet.this.taskId = null;
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Fetches the server's events for the task. A mismatched taskId, a failure or a no-data reply
     * is reported as code 6. An empty list reports code 4 and only makes sure the calendar account
     * exists. Otherwise the list goes to addCalendarsData.
     */
    public void downCalendarData() {
        TokenHeaderHttp headerHttp = TokenHeaderHttp.getHttpInstance();
        String uri = DTapi.getCalendarUri(DTapi.CALENDAR_DOWN_DATA);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("deviceType", "1");
        params.put("deviceId", ApkInfoToolUtil.getDeviceUuid(context));
        headerHttp.post(uri, params, new TokenHeaderNetState(context, CalendarDownResult.class) {
            @Override
            public void Success(Object data) {
                if (logCallback != null) {
                    logCallback.callBackLog(String.valueOf(data));
                }
                CalendarDownResult downResult = (CalendarDownResult) data;
                if (!TextUtils.equals(downResult.body.taskId, taskId)) {
                    updateTaskProgress(6, "日程同步失败，请检查网络稍后重试");
                    Toast.makeText(context, "日程同步失败，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                //以下是成功的结果
                syncState = -1;

                if (ListUtil.isEmpty(downResult.body.dataList)) {
                    updateTaskProgress(4, "日程已同步本地");
                    CalendarUtil.checkAndAddCalendarAccount(context, accountName,accountType);
                    Toast.makeText(context, "暂无可同步的日程", Toast.LENGTH_SHORT).show();
                    return;
                }
                addCalendarsData(downResult.body.dataList, accountName, accountType);
            }

            @Override
            public void Failure(String errString) {
                syncState = -1;
                updateTaskProgress(6, "日程同步失败，请检查网络稍后重试");
                CalendarHttpNet.this.taskId = null;
                Toast.makeText(context, "日程同步失败，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void noData() {
                syncState = -1;
                updateTaskProgress(6, "日程同步失败，请检查网络稍后重试");
                CalendarHttpNet.this.taskId = null;
                Toast.makeText(context, "日程同步失败，请检查网络稍后重试", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reports a status code and message for the task without waiting for the reply. Code 4 follows
     * a local sync, 5 follows a timeout or a failed status query, and 6 follows the other
     * failures.
     */
    public void updateTaskProgress(int code, String msg) {
        final TokenHeaderHttp headerHttp = TokenHeaderHttp.getHttpInstance();
        final String uri = DTapi.getCalendarUri(DTapi.CALENDAR_UP_TASK_PROGRESS);
        final ArrayMap<String, Object> params = new ArrayMap<>();
        // taskId is stored in the map now, so clearing the field below does not change the id this
        // request sends.
        params.put("taskId", taskId);
        params.put("taskStsCode", code);
        params.put("taskStsMsg", msg);

        headerHttp.post(uri, params, new TokenHeaderNetState(context, CalendarBaseResult.class) {
            @Override
            public void Success(Object data) {

            }

            @Override
            public void Failure(String errString) {

            }

            @Override
            public void noData() {

            }
        });
        // Codes 4, 5 and 6 end the task, freeing uploadCalendarData for a new one. The field is
        // cleared right after the post is issued, not when the server answers.
        if (code == 4 || code == 6 || code == 5) {
            taskId = null;
        }
    }

    /**
     * Sends the list held by AppCalendarsSQLHelper with the task and device ids; only the server's
     * message is shown, as a toast.
     */
    public void updateIdTable() {
        final TokenHeaderHttp headerHttp = TokenHeaderHttp.getHttpInstance();
        final String uri = DTapi.getCalendarUri(DTapi.CALENDAR_SUBMIT_ID_TABLE);
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("deviceType", "1");
        params.put("deviceId", ApkInfoToolUtil.getDeviceUuid(context));
        params.put("dataList", AppCalendarsSQLHelper.getInstance(context).getCalendarsList());

        headerHttp.post(uri, params, new TokenHeaderNetState(context, CalendarBaseResult.class) {
            @Override
            public void Success(Object data) {

            }

            @Override
            public void Failure(String errString) {

            }

            @Override
            public void requestMessage(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void noData() {

            }
        });
    }

    /**
     * Because observeOn(io) precedes map, the local write runs on an IO thread. The result then
     * reaches showSyncResult, or an error reaches onSyncError, on the main thread.
     */
    public void addCalendarsData(final List<CalendarBean> dataList, final String accountName,
                                 final String mAccountType) {
        Observable.just(dataList)
                .observeOn(Schedulers.io())
                .map(new Function<List<CalendarBean>, Integer>() {
                    @Override
                    public Integer apply(List<CalendarBean> list) throws Exception {
                        return syncCalendarEvents(accountName, mAccountType, dataList, list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                               @Override
                               public void accept(Integer integer) throws Exception {
                                   showSyncResult(accountName, integer);
                               }
                           },

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onSyncError(throwable);
                            }
                        }
                );

    }

    /**
     * Calls CalendarUtil.deleteCalendarAccount for the account before inserting netData. It
     * returns the Integer from addCalendarEventList, which showSyncResult reads as a count.
     */
    public final Integer syncCalendarEvents(String accountName, String mAccountType,
                                            List<CalendarBean> netData,
                                            List<CalendarBean> sqlData) throws Exception {

        // 先删除账户下已有的日历
        CalendarUtil.deleteCalendarAccount(context, accountName, mAccountType);

        //日历插入
        Integer addCount = CalendarUtil.addCalendarEventList(context, netData, accountName,
                mAccountType);

        return addCount;
    }

    /**
     * A count above 0 counts as success: a toast names the account and the current time, then the
     * id table is sent and code 4 reported. A count of 0 or less reports code 6.
     */
    public final void showSyncResult(String accountName, Integer addCount) throws Exception {
        if (addCount > 0) {
            String s = "日程已同步本地，本地日历请在"+accountName+"的日历中查看";
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = formatter.format(new Date());
            Toast.makeText(context, s.concat("\n").concat(date), Toast.LENGTH_SHORT).show();
            // Must run before updateTaskProgress(4), because it reads taskId into its request and
            // code 4 clears that field; swapped, the id table would carry a null taskId.
            updateIdTable();
            updateTaskProgress(4, "日程已同步本地");
        } else {
            Toast.makeText(context, "日程同步失败，请检查网络稍后重试", Toast.LENGTH_SHORT).show();
            updateTaskProgress(6, "日程同步失败，请检查网络稍后重试");
        }
    }

    /**
     * Any exception from the IO step ends the task with code 6 and a toast.
     */
    public final void onSyncError(Throwable t) throws Exception {
        String msg = "日程同步失败，请检查网络稍后重试";
        updateTaskProgress(6, msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The callback receives String.valueOf of each successful upload, status and download
     * response; null turns logging off.
     */
    public void setCallBackLog(LogInterface logInterface) {
        logCallback = logInterface;
    }

    public interface LogInterface {
        void callBackLog(String msg);
    }
}
