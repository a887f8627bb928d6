/*
 * Base screen for a dual-recording session that holds the meeting info, the RxJava disposables
 * subclasses use for timers and recognition, and the confirmation dialogs shown while recording.
 * Subclasses supply IM login, the re-record action and handlers for room text messages and group
 * dismissal. Most exit paths end in finishDoubleRecord, which toasts an optional reason, calls
 * resetMeeting and closes the activity, either at once or after a four-second timer. resetMeeting
 * and endMeeting share the isEndMeeting flag: once endMeeting has run, no reset is sent. uploadLog
 * separately reads a server flag that decides whether logs are saved to the database.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model.impl.base.TXUserInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Silences the lint warning for an unused subscribe result; the timer and meeting requests below
 * subscribe without keeping their Disposable.
 */
@SuppressLint("CheckResult")
public abstract class RecordBaseActivity extends BaseActivity {
    protected boolean isExit = false;//退出
    //语音监听的disposable
    protected Disposable recognizerDisposable;
    //其他识别语音的disposable
    protected Disposable otherRecognizeDisposable;
    //倒计时的Disposable
    protected Disposable webDisposable;
    //录音包最大时长的disposable
    protected Disposable recordTimeDisposable;
    //ocr识别的包最大时长
    protected Disposable ocrMaxDisposable;
    //倒计时期间的disposable
    protected Disposable disposableCountDown;
    //退出场景的disposable
    protected Disposable exitDisposable;
    //会议信息
    protected RemoteMeetingInfo meetingInfo;
    //是否已经调用了会议结束接口
    public boolean isEndMeeting;
    //重新播放弹窗
    protected RecordWhiteConfirmDialog reSpeakDialog;
    //中途退出弹窗
    public RecordWhiteConfirmDialog leaveDialog;
    //退出弹窗
    public RecordWhiteConfirmDialog exitDialog;
    //通用的弹窗，会安置在对应的页面
    public RecordWhiteConfirmDialog commonDialog;

    /**
     * Abstract hooks that concrete recording screens implement; of these, only onReSpeakClick is
     * called here, from the OK button of the re-record dialog.
     */
    public abstract void loginIM();

    // 处理弹窗时间的可以自己衍生
    public abstract void onReSpeakClick();

    public abstract void onRecvRoomTextMsg(String strCmd, TXUserInfo senderInfo);

    public abstract void onGroupDismissed(String info, String groupId);

    /**
     * 延迟结束的操作
     */
    public void delayedFinish(String message) {
        // Passes isSleep false despite the name, so reset and finish happen at once; a null
        // message skips the toast.
        finishDoubleRecord(message, false);
    }

    /**
     * 显示中途退出的弹窗
     *
     * @param cause 退出的原因
     */
    public void showLeaveDialog(String cause) {
        // Returns while a leave dialog is already visible so repeated calls do not stack dialogs;
        // an empty cause shows nothing.
        if (leaveDialog != null && leaveDialog.isShowing()) {
            return;
        }
        if (TextUtils.isEmpty(cause)) {
            return;
        }
        // For example, cause "网络异常" gives "因网络异常视频录制中途退出，请重新录制双录视频。".
        String msgTips = "因" + cause + "视频录制中途退出，请重新录制双录视频。";
        // A finishing activity gets no dialog; the text is only logged.
        if (isFinishing()) {
            LoggerUtil.info("页面已经销毁不弹窗", msgTips);
        } else {
            LoggerUtil.info("中途退出弹窗", msgTips);
            leaveDialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage(msgTips)
                    .setRightAndHintLeft("确定")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnCancelClick() {

                        }

                        @Override
                        public void btnOKClick() {
                            // OK ends the session immediately with no toast; the cancel handler
                            // does nothing.
                            delayedFinish(null);
                        }
                    });
            leaveDialog.show();
        }
    }

    /**
     * 显示退出场景提示框
     *
     * @param message 退出原因
     */
    public void showExitDialog(String message) {
        // Defaults to closing the screen when OK is pressed.
        showExitDialog(message, true);
    }

    /**
     * 显示退出场景提示框
     *
     * @param message             退出原因
     * @param isFinishAfterClick 是否需要吧当前页面关闭
     */
    public void showExitDialog(String message, boolean isFinishAfterClick) {
        try {
            // One exitDialog instance is created lazily and reused; each later call overwrites its
            // text and listener and shows it again, with no check whether it is already showing.
            if (exitDialog == null) {
                exitDialog = new RecordWhiteConfirmDialog(this);
            }
            if (isFinishing()) {
                LoggerUtil.info("页面已经销毁不弹窗", message);
            } else {
                LoggerUtil.info("页面退出弹窗", message);
                exitDialog.setTextViewTitle("双录提示")
                        .setTextViewMessage(message)
                        .setRightAndHintLeft("确定")
                        .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                            @Override
                            public void btnCancelClick() {

                            }

                            @Override
                            public void btnOKClick() {
                                if (isFinishAfterClick) {
                                    // The toast text is fixed and ignores the message argument;
                                    // with isFinishAfterClick false, OK leaves the screen open.
                                    delayedFinish("群组被解散,会议结束");
                                }
                            }
                        });
                exitDialog.show();
            }
        } catch (Exception e) {
            // Any exception while building or showing the dialog is caught and only logged, so
            // callers never see it.
            LoggerUtil.error("退出弹窗", "报错信息", e.getMessage());
        }
    }

    /**
     * 重播时的弹窗
     */
    public void showReSpeakDialog() {
        showReSpeakDialog(null);
    }

    /**
     * 设置立刻重播时的弹窗
     *
     * @param message 重播的文本
     */
    public void showReSpeakDialog(String message) {
        // A null or empty message falls back to the default re-record prompt.
        if (TextUtils.isEmpty(message)) {
            message = "确认是否重新录制当前环节";
        }
        // A new instance is built on every call with no isShowing or isFinishing check, replacing
        // the reference to any earlier one.
        reSpeakDialog = new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(message)
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("重录弹窗", "用户点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("重录弹窗", "用户点击重录");
                        // Confirming hands the actual re-record to the subclass.
                        onReSpeakClick();
                    }
                });
        reSpeakDialog.show();
    }

    /**
     * 在每一个视图的中途表示错误的提示框 通用的弹窗，会安置在对应的页面
     *
     * @param realMessage 真实的文本
     * @param message     右侧按钮的文字
     * @param listener    弹窗点击监听器
     */
    public void showCommonDialog(String realMessage, String message, RecordWhiteConfirmDialog.BtnClickListener listener) {
        // Passes a null title so the four-argument overload uses the default title.
        showCommonDialog(null, realMessage, message, listener);
    }

    /**
     * 显示通用的弹窗
     * @param nonstandardMessage 弹窗的标题，为空时使用默认标题
     * @param realMessage 真实的文字
     * @param message 右侧按钮的文字
     * @param listener 弹窗点击监听器
     */
    public void showCommonDialog(String nonstandardMessage, String realMessage, String message, final RecordWhiteConfirmDialog.BtnClickListener listener) {
        try {
            // While a common dialog is visible, a new request is dropped entirely, including its
            // listener, rather than replacing the one shown.
            if (commonDialog != null && commonDialog.isShowing()) {

            } else {
                if (TextUtils.isEmpty(nonstandardMessage)) {
                    nonstandardMessage = "双录提示";
                }
                if (isFinishing()) {
                    LoggerUtil.info("页面已经销毁不弹窗", realMessage);
                } else {
                    LoggerUtil.info("双录提示弹窗", realMessage);
                    commonDialog = new RecordWhiteConfirmDialog(this)
                            .setTextViewTitle(nonstandardMessage)
                            .setTextViewMessage(realMessage)
                            .setRightBtnText(message)
                            .setClickListener(listener);
                    commonDialog.show();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("双录提示弹窗异常", e.getMessage());
        }
    }

    /**
     * 结束双录操作
     *
     * @param message 结束的原因
     */
    public final void finishDoubleRecord(String message, boolean isSleep) {
        // Only a non-empty message is toasted; null or empty is logged as message=null.
        if (!TextUtils.isEmpty(message)) {
            BaseToastUtils.showToastShort(appContext, message);
            LoggerUtil.info("关闭双录", "message", message);
        } else {
            LoggerUtil.info("关闭双录", "message=null");
        }
        //不需要睡眠时直接结束
        if (!isSleep) {
            // The reset request is started before finish, but it runs asynchronously and can
            // complete after the activity has closed.
            resetMeeting();
            //关闭当前的窗口
            finish();
        } else {
            // Emits once after four seconds on the io scheduler; observeOn switches back to the
            // main thread before resetMeeting and finish run.
            Observable.timer(4, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        resetMeeting();
                        finish();
                    });
        }
    }

    /**
     * 上报重置接口
     */
    public void resetMeeting() {
        LoggerUtil.info("是否调用了会议结束接口：", String.valueOf(isEndMeeting));
        // A reset is sent only when a meeting id exists and endMeeting has not run; otherwise the
        // else branch logs which part is missing.
        if (meetingInfo != null && meetingInfo.data != null && !TextUtils.isEmpty(meetingInfo.data.id) && !isEndMeeting) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("id", meetingInfo.data.id);
            LoggerUtil.info("会议重置接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:", "入参", JSON.toJSONString(params));
            // Without observeOn, the result and error callbacks run on the io thread, which is
            // enough because they only log.
            RetrofitAPIManager.getInstance()
                    .defaultBaseUrl(appContext)
                    .meetingReset(RequestBodyUtil.toAddNoInfoRequest(params))
                    .subscribeOn(Schedulers.io())
                    .subscribe(RecordBaseActivity::onMeetingResetResult, RecordBaseActivity::onMeetingResetError);
        } else {
            LoggerUtil.error("调用接口meetingReset", "meetingInfo", meetingInfo, " meetingInfo.data", meetingInfo == null ? "null" : meetingInfo.data, "meetingInfo.data.id", meetingInfo == null || meetingInfo.data == null ? "null" : meetingInfo.data.id, "isEndMeeting", isEndMeeting);
        }
    }

    /**
     * 结束会议
     */
    public void endMeeting() {
        // Set before the request, so a later resetMeeting is skipped even if this end call fails.
        isEndMeeting = true;
        ArrayMap<String, String> params = new ArrayMap<>();
        // Reads meetingInfo.data.id without null checks, so meetingInfo must be loaded before this
        // is called.
        params.put("id", meetingInfo.data.id);
        LoggerUtil.info("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:", "入参", JSON.toJSONString(params));
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(appContext)
                .meetingEnd(RequestBodyUtil.toAddNoInfoRequest(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordBaseActivity::onMeetingEndResult, RecordBaseActivity::onMeetingEndError);
    }

    private static void onMeetingResetResult(BaseResult data) throws
            Throwable {
        // A null response is logged as an empty string.
        LoggerUtil.info("会议重置接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:", "返参", data == null ? "" : JSON.toJSONString(data));
    }

    /**
     * 上传日志
     */
    @SuppressLint("CheckResult")
    public void uploadLog() {
        // Initialises the logger before asking the server about log upload.
        LoggerUtil.getInstance().initLog(appContext);
        PublicNet.getInstance().checkUploadLogs(appContext, new BaseNetCallback() {
            @Override
            public void onFail(String msg) {
                LoggerUtil.error("上报日志", "报错信息", msg);
            }

            @Override
            public void onSuccess(Object data) {
                try {
                    // Parses the response text as JSON and reads the boolean field datas; a
                    // missing field yields false, and a null or non-JSON response throws into the
                    // catch, leaving the flag unchanged.
                    LoggerUtil.IS_SAVE_DB_FLAG = JSON.parseObject(data.toString()).getBooleanValue("datas");
                    LoggerUtil.info("上报日志", "是否白名单", String.valueOf(LoggerUtil.IS_SAVE_DB_FLAG));
                    if (LoggerUtil.IS_SAVE_DB_FLAG) {
                        // The STS certificate is requested only when the flag is true.
                        PublicNet.getInstance().getStsCert(appContext);
                    }
                } catch (Exception e) {
                    LoggerUtil.error("上报日志", "报错信息", e.getMessage());
                }
            }
        });
    }

    private static void onMeetingResetError(Throwable throwable) throws
            Throwable {
        // Logs a fixed message only; the throwable's details are dropped.
        LoggerUtil.error("会议重置接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/reset:", "报错信息=接口报错或网络问题");
    }

    private static void onMeetingEndResult(BaseResult data) throws
            Throwable {
        LoggerUtil.info("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:", "返参", data == null ? "" : JSON.toJSONString(data));
    }

    private static void onMeetingEndError(Throwable throwable) throws
            Throwable {
        // Unlike the reset error handler, this one logs the throwable's message.
        LoggerUtil.error("会议结束接口gateway/kbc-tsc-lpt/api/lpt/doubleRecord/meeting/end:", "报错信息", throwable.getMessage());
    }
}
