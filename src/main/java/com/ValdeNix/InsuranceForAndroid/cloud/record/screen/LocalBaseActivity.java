/*
 * Abstract base for recording pages. It holds the audio capture, the speech recognizer and
 * synthesizer, the Rx subscriptions and four confirm dialogs, and gives them one teardown path.
 * Subclasses fill the protected fields, and releaseSource later finishes the page, unregisters it
 * from EventBus, and disposes or releases each resource, guarded by isReleaseSource. The dialog
 * helpers refuse to show while the page is finishing, and most of them also drop a request while
 * their dialog is already on screen. The re-record dialog hands its confirm to the subclass
 * through onReSpeakClick, while the exit and leave dialogs close the page through delayedFinish.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 双录基页面(需要录音的页面都集成本类)
 */
@SuppressLint("CheckResult")
public abstract class LocalBaseActivity extends BaseActivity {

    /**
     * releaseSource releases this and sets it to null, so code that can run after teardown has to
     * null-check it.
     */
    protected AudioCapture audioCapture;
    /**
     * releaseSource disposes this and the recordTime, web, recognizer and ocrMax subscriptions,
     * each only when it is non-null and not yet disposed, and then nulls the field.
     */
    protected Disposable exitDisposable;
    protected Disposable recordTimeDisposable;
    protected Disposable webDisposable;
    protected Disposable recognizerDisposable;
    protected Disposable disposableCountDown;
    protected Disposable ocrMaxDisposable;


    /**
     * Built lazily on the first showExitDialog call and reused afterwards; each call only sets its
     * text and listener again.
     */
    public RecordWhiteConfirmDialog exitDialog;
    /**
     * This field and commonDialog and leaveDialog get a new dialog on every show; the old
     * reference is only checked with isShowing to avoid stacking a second dialog.
     */
    protected RecordWhiteConfirmDialog reSpeakDialog;
    public RecordWhiteConfirmDialog commonDialog;
    public RecordWhiteConfirmDialog leaveDialog;

    protected boolean isExit = false;
    /**
     * Set once releaseSource gets past finish() and the EventBus unregister, so any later call
     * returns at once.
     */
    protected boolean isReleaseSource = false;

    /**
     * releaseSource cancels and then destroys this field and mTts, but the fields keep their
     * references afterwards.
     */
    protected SpeechRecognizer mIat;
    protected SpeechSynthesizer mTts;

    /**
     * 获取上下文
     *
     * @param localBaseActivity 页面
     * @return Context
     */
    public static Context getActivityContext(LocalBaseActivity localBaseActivity) {
        // Returns the page's appContext, not the activity itself; uploadLog's callback uses it
        // because the anonymous class has to reach the outer page.
        return localBaseActivity.appContext;
    }

    /**
     * 关闭当前双录页面
     *
     * @param toastStr    提示语
     * @param isNeedDelay 是否需要延迟关闭
     */
    private void finishWithMessage(String toastStr, boolean isNeedDelay) {
        // TextUtils.isEmpty treats null and "" alike, so either value only logs and shows no
        // toast.
        if (!TextUtils.isEmpty(toastStr)) {
            BaseToastUtils.showToastShort(appContext, toastStr);
            LoggerUtil.info("关闭双录", "message", toastStr);
        } else {
            LoggerUtil.info("关闭双录", "message=null");
        }
        // With isNeedDelay, a 4-second Rx timer fires on the main thread and calls
        // finishAfterDelay. The returned subscription is not stored, which is why CheckResult is
        // suppressed.
        if (isNeedDelay) {
            Observable.timer(4, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::finishAfterDelay);
        } else {
            finish();
        }
    }

    /**
     * 关闭当前双录页面
     *
     * @param aLong 计时结果
     */
    public final void finishAfterDelay(Long aLong) throws Throwable {
        // Target of the timer's Consumer<Long> method reference; the tick value is ignored, and
        // throws Throwable matches Consumer.accept.
        finish();
    }

    /**
     * 关闭当前双录页面
     *
     * @param toastStr 弹框提示语
     */
    public void delayedFinish(String toastStr) {
        // Passes isNeedDelay=false, so the page finishes right after the optional toast and the
        // 4-second timer path is never taken from here.
        finishWithMessage(toastStr, false);
    }

    /**
     * 退出双录释放资源
     */
    public void releaseSource() {
        try {
            // isReleaseSource is only set after finish() and unregister succeed, so if either
            // throws, the catch logs it, the flag stays false, and a later call tries again.
            if (isReleaseSource) return;
            // finish() only schedules the activity's destruction, so the release steps below still
            // run during this call.
            finish();
            EventBus.getDefault().unregister(this);
            isReleaseSource = true;
            // Each subscription follows the same steps: dispose only if it is live, then null the
            // field so a repeated teardown does nothing.
            if (exitDisposable != null && !exitDisposable.isDisposed()) {
                exitDisposable.dispose();
            }
            exitDisposable = null;
            if (audioCapture != null) {
                audioCapture.release();
                audioCapture = null;
            }
            if (recordTimeDisposable != null && !recordTimeDisposable.isDisposed()) {
                recordTimeDisposable.dispose();
            }
            recordTimeDisposable = null;

            if (webDisposable != null && !webDisposable.isDisposed()) {
                webDisposable.dispose();
            }
            webDisposable = null;

            if (recognizerDisposable != null && !recognizerDisposable.isDisposed()) {
                recognizerDisposable.dispose();
            }
            recognizerDisposable = null;

            if (ocrMaxDisposable != null && !ocrMaxDisposable.isDisposed()) {
                ocrMaxDisposable.dispose();
            }
            ocrMaxDisposable = null;

            recognizerDisposable = null;

            // Any ongoing recognition session is cancelled before the engine is destroyed; mTts
            // below is stopped before it is destroyed in the same way.
            if (mIat != null) {
                mIat.cancel();
                mIat.destroy();
            }
            if (mTts != null) {
                mTts.stopSpeaking();
                mTts.destroy();
            }
            LoggerUtil.info("退出双录释放资源完成");
        } catch (Exception e) {
            // Any exception skips all remaining release steps and is only logged, never rethrown
            // to the caller.
            LoggerUtil.error("退出双录释放资源", "报错信息", e);
        }
    }

    /**
     * 页面通用提示处理方法
     *
     * @param message       内容
     * @param btnStr        按钮文本
     * @param clickListener 回调
     */
    public void showCommonDialog(String message, String btnStr, RecordWhiteConfirmDialog.BtnClickListener clickListener) {
        // Passes a null title, which the four-argument version replaces with the default title
        // "双录提示".
        showCommonDialog(null, message, btnStr, clickListener);
    }

    /**
     * 通用提示(双录专用)
     *
     * @param title       标题
     * @param message     消息
     * @param btnStr      按钮文本
     * @param clickListener 事件监听
     */
    public void showCommonDialog(String title, String message, String btnStr, RecordWhiteConfirmDialog.BtnClickListener clickListener) {
        try {
            // A request made while a common dialog is showing is dropped without logging, and its
            // listener is never attached.
            if (commonDialog != null && commonDialog.isShowing()) return;
            if (TextUtils.isEmpty(title)) {
                title = "双录提示";
            }
            // After finish(), isFinishing() is true, so no dialog is attached to a page that is
            // closing.
            if (isFinishing()) {
                LoggerUtil.info("页面已经销毁不弹窗", message);
                return;
            }
            LoggerUtil.info("双录提示弹窗", message);
            commonDialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle(title)
                    .setTextViewMessage(message)
                    .setRightBtnText(btnStr)
                    .setClickListener(clickListener);
            commonDialog.show();
        } catch (Exception e) {
            // Only the exception message is logged; the caller gets no signal that the dialog
            // failed to show.
            LoggerUtil.error("双录提示弹窗异常", e.getMessage());
        }
    }

    /**
     * 退出提示(页面退出)
     *
     * @param message 退出提示内容
     */
    public void showExitDialog(String message) {
        // Defaults finishAction to true, so confirming closes the page.
        showExitDialog(message, true);
    }

    /**
     * 退出提示
     *
     * @param message     提示消息
     * @param finishAction 是否需要退出
     */
    public void showExitDialog(String message, boolean finishAction) {
        try {
            // Unlike the other dialogs there is no isShowing check, so a second call updates the
            // text of the same dialog and calls show() on it again.
            if (exitDialog == null) {
                exitDialog = new RecordWhiteConfirmDialog(this);
            }
            if (isFinishing()) {
                LoggerUtil.info("页面已经销毁不弹窗", message);
                return;
            }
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
                            // With finishAction false, the confirm handler runs no page code here.
                            if (finishAction) {
                                // Passing an empty message means no toast; the page only logs and
                                // finishes at once.
                                delayedFinish("");
                            }
                        }
                    });
            exitDialog.show();
        } catch (Exception e) {
            LoggerUtil.error("退出弹窗", "报错信息", e.getMessage());
        }
    }


    /**
     * 中途退出弹框(触发异常条件)
     *
     * @param reasonHint 中途退出原因
     */
    public void showLeaveDialog(String reasonHint) {
        // The duplicate check runs before the reason check, and a null or empty reason shows
        // nothing at all.
        if (leaveDialog != null && leaveDialog.isShowing()) return;
        if (TextUtils.isEmpty(reasonHint)) {
            return;
        }
        // For example, reasonHint "网络中断" yields "因网络中断视频录制中途退出，请重新录制双录视频。".
        String message = "因" + reasonHint + "视频录制中途退出，请重新录制双录视频。";
        if (isFinishing()) {
            LoggerUtil.info("页面已经销毁不弹窗", message);
            return;
        }
        LoggerUtil.info("中途退出弹窗", message);
        leaveDialog = new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(message)
                .setRightAndHintLeft("确定")
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {

                    }

                    @Override
                    public void btnOKClick() {
                        // A null message closes the page without a toast.
                        delayedFinish(null);
                    }
                });
        leaveDialog.show();
    }

    /**
     * 重读弹框
     */
    public void showReSpeakDialog() {
        showReSpeakDialog(null);
    }

    /**
     * 重读弹框
     *
     * @param message 重录提示消息
     */
    public void showReSpeakDialog(String message) {
        // The request is logged even when it is then dropped because the dialog is already
        // showing.
        LoggerUtil.info("重录弹窗", "message", message);
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            LoggerUtil.info("重录弹窗", "弹窗正在显示中，无需再次弹窗");
            return;
        }
        reSpeakDialog = new RecordWhiteConfirmDialog(this)
                .setTextViewTitle("双录提示")
                .setTextViewMessage(TextUtils.isEmpty(message) ? "确认是否重新录制当前环节" : message)
                .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                    @Override
                    public void btnCancelClick() {
                        LoggerUtil.info("重录弹窗", "用户点击取消");
                    }

                    @Override
                    public void btnOKClick() {
                        LoggerUtil.info("重录弹窗", "用户点击重录");
                        // The confirm action is left to the subclass; cancel only logs.
                        onReSpeakClick();
                    }
                });
        reSpeakDialog.show();
    }


    /**
     * Called on the UI thread from the re-record dialog's confirm button; each subclass decides
     * how to restart the current step.
     */
    public abstract void onReSpeakClick();

    /**
     * 上报日志
     */
    @SuppressLint("CheckResult")
    public void uploadLog() {
        // Logging is set up with the app context before the server is asked whether logs should be
        // kept.
        LoggerUtil.getInstance().initLog(appContext);
        PublicNet.getInstance().checkUploadLogs(appContext, new BaseNetCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // Reads boolean "datas" from the JSON response; fastjson's getBooleanValue
                    // gives false when the key is absent. For example, {"datas":true} sets the
                    // global flag true and triggers getStsCert. A null data throws inside the try
                    // and is only logged.
                    LoggerUtil.IS_SAVE_DB_FLAG = JSON.parseObject(data.toString()).getBooleanValue("datas");
                    LoggerUtil.info("上报日志", "是否白名单", String.valueOf(LoggerUtil.IS_SAVE_DB_FLAG));
                    if (LoggerUtil.IS_SAVE_DB_FLAG) {
                        // STS credentials are requested only when the server turned the flag on.
                        PublicNet.getInstance().getStsCert(getActivityContext(LocalBaseActivity.this));
                    }
                } catch (Exception e) {
                    LoggerUtil.error("上报日志", "报错信息", e.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure IS_SAVE_DB_FLAG keeps whatever value it had before.
                LoggerUtil.error("上报日志", "报错信息", msg);
            }
        });
    }

}
