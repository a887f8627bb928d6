/*
 * Runs a timed spoken-practice session: it fetches a list of question steps, plays an optional
 * foreword and then each question's audio, and lets the user hold a button to record an MP3
 * answer. Each recording is checked until the file stops growing, uploaded for speech-to-text, and
 * shown as editable text. On submit, the text is stored locally with the step and the session
 * header, so an interrupted session can be resumed. After the last step, all stored steps are
 * posted to the server and the report screen opens. Touch events and recorder callbacks reach the
 * recording methods only through the shared handler, on the main thread and in order.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.practice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.audio.AudioPlayer;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.practice.PracticeStepSqlBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.RecordWaveView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.practive.PracticePopupPrompt;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityPracticeBinding;
import com.ValdeNix.InsuranceForAndroid.db.PracticeInterruptSQLHelper;
import com.bumptech.glide.Glide;
import com.czt.mp3recorder.MP3Recorder;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.DataUtil;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.beans.practice.PracticeStepBean;
import com.valdenix.net.beans.practice.PracticeStepResult;
import com.valdenix.net.beans.practice.PracticeStepSaveResult;
import com.valdenix.net.beans.practice.VoiceToTextResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for a single practice session. The field currentStep drives most branches: -1 means the
 * foreword is showing, 0..size-1 is an index into stepList, and a value equal to the list size
 * means every step has been answered.
 */
@Deprecated
public class PracticeActivity extends BaseActivity {
    /**
     * View binding, inflated in onCreate; every view access goes through it.
     */
    private ActivityPracticeBinding binding;
    private String campId;
    /**
     * Starts at -1, meaning the foreword. showStep, the submit button and the audio callbacks move
     * it forward.
     */
    private int currentStep = -1;
    /**
     * Wall-clock start of the current take. It stays 0 until the first recording starts, and
     * stopRecording treats 0 or less as "never started".
     */
    private long recordStartTime;
    /**
     * Created once on the first granted recording and reused afterwards. Each take only points it
     * at a freshly recreated file.
     */
    private MP3Recorder recorder;
    private boolean recording;
    /**
     * True from message 22 until message 18 or 21, while the record button is still held.
     */
    private boolean recordKeyHeld;
    /**
     * Whole seconds of the current take. The timer increments it once per second, and message 20
     * overwrites it with the measured duration.
     */
    private int recordSeconds;
    @NonNull
    private Disposable timerDisposable;
    /**
     * Created lazily on the first showPrompt and then refilled with freshContent for later steps.
     */
    private PracticePopupPrompt promptPopup;
    private File recordFile;
    /**
     * Session header row: a resumed one from the local database, or a new one with a fresh
     * stepTabId.
     */
    private PracticeSqlBean practiceSql;
    /**
     * Row for the step on screen. A new one is built in showStep, filled by the transcription
     * result and the submit button, and then inserted locally.
     */
    private PracticeStepSqlBean stepSql;
    private List<PracticeStepBean> stepList;
    private AudioPlayer audioPlayer;
    private String recordId;
    private String sourcePage;
    private String sourceId;
    /**
     * Last level reported through message 17, already divided by 100. The wave view reads it
     * through its listener.
     */
    private int amplitude;
    /**
     * Step index from the intent. The default -1 means a fresh start with the foreword; otherwise
     * the session resumes at the step after it.
     */
    private int startStep;
    /**
     * Compared only with "1" in this class. That value shows the other title badge and hides the
     * prompt button and its listeners.
     */
    private String playModel;//1-闭卷
    /**
     * Copied from the step response. When it is "1", showPrompt shows contentPracticeText instead
     * of referenceAnswer.
     */
    private String contentPracticeFlag;
    /**
     * Every recording state change runs here on the main thread. The touch listener sends 18, 21
     * and 22, stopRecording sends 20, and startRecord sends 18 if the recorder throws. 17 and 19
     * are not sent anywhere in this class; the handler is given to the recorder in startRecord.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 17://声浪
                    // Scales the raw level down by 100, for example arg1 4500 becomes 45, before
                    // the wave view polls it.
                    amplitude = msg.arg1 / 100;
                    break;
                // Sent when the finger is released above the button, on a cancelled gesture, or
                // when starting the recorder fails.
                case 18://弹起，取消
                    recording = false;
                    recordKeyHeld = false;
                    ToastUtil.showToastShort(appContext, "录音异常,请重试");
                    // The wave listener is cleared after the reset so the view stops polling a
                    // value that no longer changes.
                    cancelRecord();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                case 19://没有权限
                    recording = false;
                    ToastUtil.showToastShort(appContext, "没有麦克风权限");
                    cancelRecord();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                case 20://完成
                    recording = false;
                    // arg1 is the elapsed milliseconds measured in stopRecording, and integer
                    // division gives whole seconds. For example, 2750 becomes 2, which replaces
                    // the ticker count before finishRecord runs.
                    recordSeconds = msg.arg1 / 1000;
                    finishRecord();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                case 21://弹起，停止
                    recordKeyHeld = false;
                    // recording is not reset here. The flag is cleared only when stopRecording
                    // turns this into message 20, or when a cancel message arrives.
                    stopRecording();
                    binding.ivAudioStatus.setAmpListener(null);
                    break;
                case 22://开始录音
                    recordKeyHeld = true;
                    startRecord();
                    break;
            }
        }
    };

    /**
     * Sets up static views. The record button starts disabled and is enabled only after the
     * question audio finishes, fails or is skipped.
     */
    private void initView() {
        binding.practiceTitle.setVisibleLine(View.GONE);
        binding.practiceTitle.setOnLeftBackClick(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                onBackPressed();
            }
        });
        if (TextUtils.equals(playModel, "1")) {
            binding.practiceTitle.setTitleRight(R.drawable.practice_title_answer_model, "闭卷模式");
        } else {
            binding.practiceTitle.setTitleRight(R.drawable.practice_title_practice_model, "练习模式");
        }
        // Disabled so the user cannot record while the foreword or question audio is loading or
        // playing.
        binding.ivAudioRecord.setEnabled(false);
        // Lets long question or foreword text scroll inside its own TextView.
        binding.tvPracticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Ends a successful take. It stops the ticker, hides the recording controls and the record
     * button, closes an open prompt, shows the transcribing panel, and then starts polling the
     * file before upload.
     */
    private void finishRecord() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        binding.ivAudioStatus.setVisibility(View.GONE);
        binding.rlAudioCancel.setVisibility(View.GONE);
        binding.llAudioTime.setVisibility(View.GONE);
        ToastUtil.showDebugToast(appContext, "结束录音");
        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_audio_record));
        binding.audioBg.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the button's space in the layout. The button comes back
        // through onVoiceUploadError or the re-record button.
        binding.ivAudioRecord.setVisibility(View.INVISIBLE);
        binding.tvPrompt.setVisibility(View.GONE);
        binding.tvAudioStatus.setVisibility(View.GONE);
        if (promptPopup != null && promptPopup.isShowing()) {
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        }
        binding.flTrans.setVisibility(View.VISIBLE);
        // The upload does not start yet. checkRecordFile waits until the MP3 file size stops
        // changing.
        checkRecordFile();
    }

    /**
     * Loads the session's steps by recordId. The result is bound to the activity until DESTROY and
     * handled on the main thread; the loading view started here is stopped in handleStepBody.
     */
    private void requestData() {
        binding.pageStateView.startTranLoadView();
        Map<String, String> params = new HashMap<>();
        params.put("id", recordId);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://api.practice.example/")
                .getPracticeStep(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(this.<PracticeStepResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStepsResult, this::onStepsError);
    }

    /**
     * Switches the UI into recording mode and starts a one-second ticker. The first tick comes
     * after one second, so the counter reset to 0 in startRecord shows 00-based time that then
     * counts 1, 2, 3.
     */
    private void startTimer() {
        recording = true;
        binding.ivAudioStatus.setVisibility(View.VISIBLE);
        binding.tvAudioStatus.setVisibility(View.VISIBLE);
        binding.llAudioTime.setVisibility(View.VISIBLE);
        binding.audioBg.setVisibility(View.VISIBLE);
        // The wave view pulls the latest amplitude through this callback. The callback is removed
        // in the handler when recording ends.
        binding.ivAudioStatus.setAmpListener(new RecordWaveView.WaveValueListener() {
            @Override
            public int getValue() {
                return amplitude;
            }
        });
        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_audio_recording));
        ToastUtil.showDebugToast(appContext, "开始录音");
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        recordSeconds = recordSeconds + 1;
                        binding.tvAudioTime.setText(DataUtil.secToTime(recordSeconds));
                    }
                });
    }

    /**
     * Discards a take. It stops the ticker and the recorder, if it is still running, and restores
     * the idle record button. The record button stays visible so the user can try again; the
     * leftover file is deleted on the next startRecord.
     */
    private void cancelRecord() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (recorder != null && recorder.isRecording()) {
            // Pause is cleared before stop, in the same order stopRecording uses.
            recorder.setPause(false);
            recorder.stop();
        }
        binding.ivAudioRecord.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.practice_audio_record));
        binding.audioBg.setVisibility(View.GONE);
        binding.ivAudioStatus.setVisibility(View.GONE);
        binding.tvAudioStatus.setVisibility(View.GONE);
        binding.rlAudioCancel.setVisibility(View.GONE);
        binding.llAudioTime.setVisibility(View.GONE);
        ToastUtil.showDebugToast(appContext, "取消录音");
    }

    /**
     * A response without a body is ignored silently, and the loading view is left showing.
     */
    private void onStepsResult(PracticeStepResult result) throws Throwable {
        PracticeStepResult.BodyBean body = result.body;
        if (body != null) {
            handleStepBody(body);
        }
    }

    private void onStepsError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "对练步骤请求失败！");
    }

    /**
     * Decides how the session opens. When resuming, it jumps straight to a saved step; otherwise
     * it shows the foreword and plays its audio. With no foreword, it moves to step 0 after two
     * seconds.
     */
    private void handleStepBody(PracticeStepResult.BodyBean body) {
        if (!ListUtil.isEmpty(body.scriptContentList)) {
            contentPracticeFlag = body.contentPracticeFlag;
            stepList = body.scriptContentList;
            // Must run before any step is shown, because showStep and the submit button read
            // practiceSql.stepTabId.
            initPracticeSql();
            if (startStep != -1) {
                // After the two-second delay, resuming with startStep 2 sets currentStep to 3, so
                // the title shows "4/N". The step saved as the interrupt step was already
                // answered.
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Throwable {
                                currentStep = startStep + 1;
                                showStep();
                            }
                        });
            } else {
                binding.practiceTitle.setTitle("前言");
                if (!TextUtils.isEmpty(body.foreword)) {
                    binding.tvPracticeContent.setText(body.foreword);
                }
                // The foreword audio plays only when foreword text exists. Otherwise the timer
                // below starts the first step.
                if (!TextUtils.isEmpty(body.foreword)) {
                    playAudio(body.forewordOrgUrl);
                } else {
                    Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Throwable {
                                    // The guard skips the switch if something else has already
                                    // moved past the foreword during the delay.
                                    if (currentStep == -1) {
                                        currentStep = 0;
                                        showStep();
                                    }
                                }
                            });
                }
            }
            // Stopped right away, before the delayed step appears, so the foreword or an empty
            // content area shows without a spinner.
            binding.pageStateView.stopLoadView();
        } else {
            ToastUtil.showToastShort(appContext, "步骤信息获取为空，请重试");
            binding.pageStateView.stopLoadView();
        }
    }

    /**
     * Picks the header row for this session. The lookup bean uses the ids from the intent with
     * playModel "0". A stored interrupted session is reused with its original stepTabId and
     * startTime, so earlier answers stay grouped with it; otherwise a new header gets the current
     * time and a new UUID.
     */
    private void initPracticeSql() {
        practiceSql = new PracticeSqlBean();
        practiceSql.practiceId = recordId;
        practiceSql.playModel = "0";
        practiceSql.sourcePage = sourcePage;
        practiceSql.sourceId = sourceId;
        practiceSql.campId = campId;
        PracticeSqlBean interruptPractice = PracticeInterruptSQLHelper.getInstance(appContext).findInterruptPractice(practiceSql);
        if (interruptPractice != null) {//有
            practiceSql = interruptPractice;
        } else {//没有就新建
            practiceSql = new PracticeSqlBean();
            practiceSql.practiceId = recordId;
            practiceSql.campId = campId;
            practiceSql.sourcePage = sourcePage;
            practiceSql.sourceId = sourceId;
            practiceSql.startTime = DataUtil.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");
            //练习模式还是闭卷模式
            practiceSql.playModel = playModel;
            // The UUID links this header to every step row saved during the session. Saving,
            // deleting and the final upload all query by it.
            practiceSql.stepTabId = StringUtil.getUUID();
        }
    }

    /**
     * Sends the session id to the update-count endpoint in parallel with requestData. A success is
     * ignored, and a failure only shows a debug toast.
     */
    private void requestUpdateCount() {
        Map<String, String> params = new HashMap<>();
        params.put("id", recordId);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://api.practice.example/")
                .practiceUpdateCount(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(this.<BaseResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PracticeActivity::onUpdateCountResult, this::onUpdateCountError);
    }

    private static void onUpdateCountResult(BaseResult result) throws Throwable {
    }

    private void onUpdateCountError(Throwable throwable) throws Throwable {
        ToastUtil.showDebugToast(appContext, "更新热度请求失败！");
    }


    /**
     * Posts the recorded file as a multipart form part named "file", using the file's own name.
     * The response holds both a stored voice URL and the recognised text.
     */
    private void uploadVoice() {
        RequestBody requestBody = RequestBody.create(recordFile, MediaType.parse("multipart/form-data"));
        MultipartBody.Builder partBuilder = new MultipartBody.Builder();
        partBuilder.addFormDataPart("file", recordFile.getName(), requestBody);
        partBuilder.setType(MultipartBody.FORM);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://api.practice.example/")
                .voiceToText(partBuilder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVoiceTextResult, this::onVoiceUploadError);
    }

    /**
     * Shows the recognised text in an editable field so the user can correct it before submitting.
     * The voice URL and the duration in seconds go on the current step row now; the answer text is
     * added on submit.
     */
    private void onVoiceTextResult(VoiceToTextResult result) throws Throwable {
        binding.flTrans.setVisibility(View.GONE);
        VoiceToTextResult.BodyBean bodyBean = result.body;
        String answerVUrl = bodyBean.url;
        String answerTxt = bodyBean.text;
        stepSql.answerVoiceUrl = answerVUrl;
        stepSql.answerVoiceTime = String.valueOf(recordSeconds);
        binding.rlTransResult.setVisibility(View.VISIBLE);
        binding.etTransResult.setText(answerTxt);
    }

    /**
     * Restores the record button and status text so the user can record the same step again. The
     * prompt button returns only when playModel is not "1".
     */
    private void onVoiceUploadError(Throwable throwable) throws Throwable {
        binding.ivAudioRecord.setVisibility(View.VISIBLE);
        if (!TextUtils.equals(playModel, "1")) {
            binding.tvPrompt.setVisibility(View.VISIBLE);
        }
        binding.tvAudioStatus.setVisibility(View.VISIBLE);
        binding.flTrans.setVisibility(View.GONE);
        ToastUtil.showToastShort(appContext, "上传语音文件失败！");
    }

    /**
     * Uploads the whole session. Header fields come from practiceSql, with sourcePage sent under
     * the key "type". The answers are every step row stored locally under the session's stepTabId,
     * so only submitted steps are included.
     */
    private void savePracticeSteps() {
        binding.pageStateView.startTranLoadView();
        Map<String, Object> params = new HashMap<>();
        params.put("id", practiceSql.practiceId);
        params.put("campId", practiceSql.campId);
        params.put("type", practiceSql.sourcePage);
        params.put("sourceId", practiceSql.sourceId);
        params.put("startTime", practiceSql.startTime);
        params.put("endTime", practiceSql.endTime);
        params.put("playModel", practiceSql.playModel);
        List<PracticeStepSqlBean> stepSqlBeans = PracticeInterruptSQLHelper.getInstance(appContext).findByStepTabId(practiceSql.stepTabId);
        params.put("scriptContentList", stepSqlBeans);
        RetrofitAPIManager.getInstance().setBaseUrl(appContext, "https://api.practice.example/")
                .savePracticeStep(RequestBodyUtil.toAddDefaultRequest(appContext, params))
                .compose(this.<PracticeStepSaveResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveStepResult, this::onSaveStepError);
    }

    /**
     * Deletes the local step rows and header first, so a finished session can no longer be found
     * as an interrupted one. It then opens the report screen with the server's playRecordId as
     * "practiceId", along with the original ids, and closes this screen.
     */
    private void onSaveStepResult(PracticeStepSaveResult result) throws Throwable {
        //成功进入报告页
        PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(practiceSql.stepTabId);
        PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(practiceSql);
        binding.pageStateView.stopLoadView();
        Bundle bundle = new Bundle();
        bundle.putString("practiceId", result.body.playRecordId);
        bundle.putString("recordId", recordId);
        bundle.putString("campId", campId);
        bundle.putString("sourcePage", sourcePage);
        bundle.putString("sourceId", sourceId);
        ActivityJumpUtil.openActivity(this, PracticeReportActivity.class, bundle);
        binding.pageStateView.stopLoadView();
        finish();
    }

    private void onSaveStepError(Throwable throwable) throws Throwable {
        binding.pageStateView.stopLoadView();
        ToastUtil.showToastShort(appContext, "对练步骤上传失败！");
    }

    /**
     * Shows the step at currentStep, or saves the session once the index passes the last step. For
     * a shown step, it sets the "k/N" title, the image and the question, prepares a new step row,
     * and plays the question audio; the record button is enabled after that audio.
     */
    private void showStep() {
        // Reached from submit after the last answer, for example currentStep 5 with 5 steps. It is
        // also reached when a resumed index points past the end.
        if (currentStep >= stepList.size()) {//回答完了
            practiceSql.endTime = DataUtil.getCurrentTimeStr("yyyy-MM-dd HH:mm:ss");
            savePracticeSteps();
        } else {
            // Clears the previous step's enlarge listener and hides its poster, so the old image
            // cannot open while the new one loads.
            binding.ivPracticeContent.setOnClickListener(null);
            binding.rlVisiblePoster.setVisibility(View.GONE);
            String sIndex = String.valueOf(currentStep + 1);
            String sTotal = sIndex + "/" + stepList.size();
            SpannableString spannableString = new SpannableString(sTotal);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.blue_32c5ff));
            // Only the current number is coloured. For "3/5" the span covers 0..1, and for "10/12"
            // it covers 0..2.
            spannableString.setSpan(colorSpan, 0, sIndex.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.practiceTitle.setTitle(spannableString);
            if (TextUtils.isEmpty(stepList.get(currentStep).scriptImage)) {
                binding.ivPracticeContent.setVisibility(View.INVISIBLE);
            } else {
                // Loads the full bitmap on an IO thread by blocking on Glide's submit future. A
                // failed load returns null from map, and RxJava does not accept null values, so
                // that case ends in the error consumer with the toast.
                Observable.just(stepList.get(currentStep).scriptImage)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(String url) throws Throwable {
                                Bitmap bitmap = null;
                                Future<Bitmap> future = Glide.with(appContext)
                                        .asBitmap()
                                        .load(url)
                                        .submit();
                                try {
                                    bitmap = future.get();
                                } catch (ExecutionException | InterruptedException e) {
                                    // 加载失败时返回 null
                                }
                                return bitmap;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Throwable {
                                // The bitmap is also kept in the MemorySaveManager singleton, and
                                // the poster view shows it full size.
                                MemorySaveManager.getInstance().bitmap = bitmap;
                                binding.ivVisiblePoster.setImageBitmap(bitmap);
                                // Tapping the thumbnail opens the poster. Tapping the poster or
                                // the close icon hides it again and removes its own listener.
                                binding.ivPracticeContent.setOnClickListener(new BlockQuickClickListener() {
                                    @Override
                                    public void onBlockQuickClick(@Nullable View v) {
                                        binding.rlVisiblePoster.setVisibility(View.VISIBLE);
                                        binding.ivVisiblePoster.setOnClickListener(new View.OnClickListener() {
                                            @SensorsDataInstrumented
                                            @Override
                                            public void onClick(View v) {
                                                binding.ivVisiblePoster.setOnClickListener(null);
                                                binding.rlVisiblePoster.setVisibility(View.GONE);
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        });
                                        binding.ivClose.setOnClickListener(new BlockQuickClickListener() {
                                            @Override
                                            public void onBlockQuickClick(@Nullable View v) {
                                                binding.ivClose.setOnClickListener(null);
                                                binding.rlVisiblePoster.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                ToastUtil.showToastShort(appContext, "大图片加载失败");
                            }
                        });
                binding.ivPracticeContent.setVisibility(View.VISIBLE);
                // The thumbnail loads separately from the full bitmap above, so it can appear
                // before the enlarge tap is ready.
                GlideUtil.loadImage(stepList.get(currentStep).scriptImage, binding.ivPracticeContent);
            }
            binding.tvPracticeContent.setText(stepList.get(currentStep).question);
            // Each step gets a new row that carries the session's stepTabId and the reference data
            // from the server. answer and answerVoiceUrl stay empty until transcription and submit
            // fill them.
            stepSql = new PracticeStepSqlBean();
            stepSql.stepTabId = practiceSql.stepTabId;
            stepSql.contentId = stepList.get(currentStep).contentId;
            stepSql.referenceAnswer = stepList.get(currentStep).referenceAnswer;
            stepSql.referenceAnswerOrgId = stepList.get(currentStep).referenceAnswerOrgId;
            stepSql.keywords = stepList.get(currentStep).keywords;
            stepSql.keywordsFlag = stepList.get(currentStep).keywordsFlag;
            stepSql.playOrder = stepList.get(currentStep).playOrder;
            stepSql.questions = stepList.get(currentStep).question;
            // The next UI state is decided by playAudio's finish, error or skip paths, which see
            // currentStep at or above 0 and enable recording.
            playAudio(stepList.get(currentStep).questionVoiceUrl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the user listens and records.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityPracticeBinding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageView(this, null);
        setContentView(binding.getRoot());
        recordId = getIntent().getStringExtra("recordId");
        campId = getIntent().getStringExtra("campId");
        playModel = getIntent().getStringExtra("playModel");
        sourcePage = getIntent().getStringExtra("sourcePage");
        sourceId = getIntent().getStringExtra("sourceId");
        // -1 means no saved progress; see handleStepBody for how other values resume.
        startStep = getIntent().getIntExtra("startStep", -1);
        initView();
        initListeners();
        // Both requests run at the same time. Only requestData controls what appears on the
        // screen.
        requestUpdateCount();
        requestData();
    }

    /**
     * Connects the hold-to-record button, the prompt toggle, submit, re-record and skip-audio
     * buttons. Recording actions only post messages, so they run through the handler in order.
     */
    private void initListeners() {
        binding.ivAudioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The Y coordinate is relative to the button, so a negative value means the finger
                // is above its top edge.
                int action = event.getAction();
                // 手指在按钮上方（y < 0）表示滑出取消
                int mCurrentX = (int) event.getY();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        // The cancel hint shows while the finger stays above the button, and hides
                        // again if the finger moves back down.
                        if (mCurrentX < 0) {
                            binding.rlAudioCancel.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlAudioCancel.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mCurrentX < 0) {
                            handler.sendEmptyMessage(18);
                        } else {
                            handler.sendEmptyMessage(21);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessage(18);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on a blocked DOWN means the view gets none of the
                        // following MOVE or UP events of that gesture, so no stop or cancel is
                        // sent for a recording that never started.
                        if (FastClickBlockUtil.isFastClick()) {
                            return false;
                        }
                        handler.sendEmptyMessage(22);
                        break;
                }
                return true;
            }
        });
        // The prompt and its guide overlay are set up only when playModel is not "1"; otherwise
        // tvPrompt has no click handling.
        if (!TextUtils.equals(playModel, "1")) {
            binding.tvPrompt.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    showPrompt();
                }
            });
            // The guide overlay closes an open prompt when tapped.
            binding.promptGuide.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(View v) {
                    if (promptPopup != null && promptPopup.isShowing()) {
                        binding.promptGuide.setVisibility(View.GONE);
                        binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
                        promptPopup.dismiss();
                    }
                }
            });
        }
        binding.tvSubmit.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                String sTxt = binding.etTransResult.getText().toString();
                // An empty field blocks submission. This also covers a transcription that returned
                // empty text and was never edited.
                if (TextUtils.isEmpty(sTxt)) {
                    ToastUtil.showToastShort(appContext, "没有转译文字不能提交");
                } else {
                    stepSql.answer = sTxt;
                    PracticeInterruptSQLHelper.getInstance(appContext).insert(stepSql);
                    // The answered step is saved as the interrupt point. A later resume with this
                    // index continues at the next step.
                    practiceSql.interruptStep = currentStep;
                    // The header row is inserted only when the first step is answered. A resumed
                    // session starts above 0 and keeps its existing header.
                    if (currentStep == 0) {
                        PracticeInterruptSQLHelper.getInstance(appContext).insert(practiceSql);
                    }
                    PracticeInterruptSQLHelper.getInstance(appContext).updateInterruptStep(practiceSql);
                    // Moves to the next step. When this was the last one, showStep saves the whole
                    // session instead.
                    currentStep = currentStep + 1;
                    binding.rlTransResult.setVisibility(View.GONE);
                    binding.etTransResult.setText("");
                    if (!TextUtils.equals(playModel, "1")) {
                        binding.tvPrompt.setVisibility(View.VISIBLE);
                    }
                    showStep();
                }
            }
        });
        binding.tvRerecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                // Clears the voice fields from the failed or rejected take, so a stale URL is not
                // submitted with the next answer.
                stepSql.answerVoiceUrl = null;
                stepSql.answerVoiceTime = null;
                binding.rlTransResult.setVisibility(View.GONE);
                binding.etTransResult.setText("");
                binding.ivAudioRecord.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(playModel, "1")) {
                    binding.tvPrompt.setVisibility(View.VISIBLE);
                }
            }
        });
        // Does what the audio finish callback does: during the foreword it starts step 0, and
        // during a question it enables recording.
        binding.tvSkipVoice.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                binding.tvSkipVoice.setVisibility(View.GONE);
                // audioPlayer is not null here, because the skip button becomes visible only from
                // the player's onStart callback.
                audioPlayer.stop();
                if (currentStep == -1) {
                    currentStep = 0;
                    showStep();
                    if (!TextUtils.equals(playModel, "1")) {
                        binding.tvPrompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.ivAudioRecord.setVisibility(View.VISIBLE);
                    binding.ivAudioRecord.setEnabled(true);
                }
            }
        });
    }

    /**
     * Asks for confirmation before leaving. On confirm, it deletes this session's local step rows
     * and header, so the session cannot be resumed.
     */
    @Override
    public void onBackPressed() {
        new MessageConfirmBtnDialogV(this)
                .setTextViewMessage("您尚未完成此次练习，此时退出将无法保存您的成绩。")
                .setRightBtnText("确认退出")
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        // practiceSql is null if the user leaves before the steps have loaded, and
                        // then there is nothing to delete.
                        if (practiceSql != null && !TextUtils.isEmpty(practiceSql.stepTabId)) {
                            PracticeInterruptSQLHelper.getInstance(appContext).deleteByStepTabId(practiceSql.stepTabId);
                            PracticeInterruptSQLHelper.getInstance(appContext).deleteByConfig(practiceSql);
                        }
                        PracticeActivity.super.onBackPressed();
                    }

                    @Override
                    public void btnLeftClick() {

                    }
                })
                .show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }

    /**
     * Stops playback when the screen goes into the background. The player exists only after the
     * first playAudio call.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (audioPlayer != null) {
            audioPlayer.stop();
        }
    }

    /**
     * Opens or closes the answer hint popup for the current step. Keywords are split on commas,
     * for example "price,term" becomes ["price","term"], and are passed with the reference text
     * for the popup to show.
     */
    private void showPrompt() {
        if (promptPopup != null && promptPopup.isShowing()) {
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        } else {
            // Only reachable with currentStep at or above 0, because tvPrompt is made visible only
            // after step 0 has been shown.
            String keywords = stepList.get(currentStep).keywords;
            String[] arrKey = keywords.split(",");
            String sAnswerKey;
            if (TextUtils.equals(contentPracticeFlag, "1")) {
                sAnswerKey = stepList.get(currentStep).contentPracticeText;
            } else {
                sAnswerKey = stepList.get(currentStep).referenceAnswer;
            }
            if (promptPopup != null) {
                promptPopup.freshContent(sAnswerKey, arrKey);
            } else {
                promptPopup = new PracticePopupPrompt(PracticeActivity.this, sAnswerKey, arrKey);
            }
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_down, 0);
            // The popup is moved 8dp left and 193dp up from the default drop-down position, with
            // both values converted to pixels.
            promptPopup.showAsDropDown(binding.tvPrompt, -ScreenUtils.dip2px(appContext, 8.0F), -ScreenUtils.dip2px(appContext, 193.0F));
            binding.promptGuide.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the foreword or question audio and keeps recording disabled meanwhile. The player is
     * created once, with a listener that checks currentStep when it fires. At -1 the foreword has
     * ended and step 0 starts; otherwise the record button is enabled.
     */
    public void playAudio(String url) {
        binding.ivAudioRecord.setEnabled(false);
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
                @Override
                public void onUpdateTime(int sec) {
                }

                @Override
                public void onStart() {
                    binding.tvSkipVoice.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFinish() {
                    // The finish, error and failed-start paths all run the same transition. A
                    // change to one of them has to be made in all three, and in the skip button.
                    binding.tvSkipVoice.setVisibility(View.GONE);
                    if (currentStep == -1) {
                        currentStep = 0;
                        showStep();
                        if (!TextUtils.equals(playModel, "1")) {
                            binding.tvPrompt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.ivAudioRecord.setVisibility(View.VISIBLE);
                        binding.ivAudioRecord.setEnabled(true);
                    }
                }

                @Override
                public void onError() {
                    binding.tvSkipVoice.setVisibility(View.GONE);
                    if (currentStep == -1) {
                        currentStep = 0;
                        showStep();
                        if (!TextUtils.equals(playModel, "1")) {
                            binding.tvPrompt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.ivAudioRecord.setVisibility(View.VISIBLE);
                        binding.ivAudioRecord.setEnabled(true);
                    }
                }
            });
        }
        int playState = audioPlayer.playUrl(url);
        // Any result other than 1 counts as playback not started, and the flow moves on right away
        // as if the audio had finished.
        if (playState != 1) {
            binding.tvSkipVoice.setVisibility(View.GONE);
            if (currentStep == -1) {
                currentStep = 0;
                showStep();
                if (!TextUtils.equals(playModel, "1")) {
                    binding.tvPrompt.setVisibility(View.VISIBLE);
                }
            } else {
                binding.ivAudioRecord.setVisibility(View.VISIBLE);
                binding.ivAudioRecord.setEnabled(true);
            }
        }
    }

    /**
     * Starts one take after storage and microphone permissions are granted. A denied permission
     * does nothing, so the button simply stays idle.
     */
    private void startRecord() {
        if (promptPopup != null && promptPopup.isShowing()) {
            binding.promptGuide.setVisibility(View.GONE);
            binding.tvPrompt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.practice_arrow_up, 0);
            promptPopup.dismiss();
        }
        BasePermissionsEnum[] permissions = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                if (!recordKeyHeld) {
                    return;
                }
                File file = PartStorageUtil.getFileFileDirByExt(appContext, "mp3");
                // The fixed name temp.mp3 is deleted and recreated for every take, so each
                // recording starts from an empty file.
                recordFile = new File(file, "temp.mp3");
                if (recordFile.exists()) {
                    recordFile.delete();
                }
                try {
                    recordFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (recorder == null) {
                    recorder = new MP3Recorder(recordFile, 16000);
                    recorder.setHandler(handler);
                }
                // The reused recorder is pointed at the new file object for this take.
                recorder.setmRecordFile(recordFile);
                try {
                    // The counter is reset before start so the time shown begins at zero.
                    recordSeconds = 0;
                    binding.tvAudioTime.setText(DataUtil.secToTime(recordSeconds));
                    recorder.start();
                    startTimer();
                    recordStartTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed start is handled as a cancel through the handler.
                    handler.sendEmptyMessage(18);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Handles the finger being released on the button. It stops the ticker and the recorder, and
     * then keeps the take only if it lasted more than one second, passing the length in
     * milliseconds as message 20.
     */
    private void stopRecording() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (recorder != null && recorder.isRecording()) {
            recorder.setPause(false);
            recorder.stop();
        }
        // A start time of 0 means no take has been started, so there is nothing to keep or
        // discard.
        if (recordStartTime <= 0) {//不应该
            return;
        }
        long interval = System.currentTimeMillis() - recordStartTime;
        // For example, holding for 1500 ms posts 20 with arg1 1500, and the handler turns that
        // into recordSeconds 1. Holding for 800 ms discards the take.
        if (interval > 1000) {//1秒钟以上,保存文件
            Message message = new Message();
            message.what = 20;
            message.arg1 = (int) interval;
            handler.sendMessage(message);
        } else {
            cancelRecord();
            ToastUtil.showToastShort(appContext, "录音时间太短");
        }
    }

    /**
     * Waits for the encoder to finish writing. Each call records the current size and checks it
     * again one second later, calling itself until two readings match. For example, 40960 bytes
     * then 45056 means another wait, and 45056 twice means the file is uploaded.
     */
    private void checkRecordFile() {
        // recordFile is set only after permission is granted in startRecord, so null means no file
        // was created.
        if (recordFile == null) {//录音异常
            return;
        }
        long size = recordFile.length();
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        if (size == recordFile.length()) {
                            uploadVoice();
                        } else {
                            checkRecordFile();
                        }
                    }
                });
    }

}
