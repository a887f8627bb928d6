/*
 * Runs a recorded session one configured step at a time, where the config entry at currentIndex
 * supplies the text, the keywords and the answer role. For each step it saves start and end data
 * into stepBean and stores it in the database. It also scrolls the text being read aloud as speech
 * progresses, shows a colored prompt naming who must answer, and starts either speech recognition
 * or an ID card scan with its result panel. currentIndex selects the entry in both configList and
 * configListResult.datas, and currentStep chooses which view and which rules apply.
 * saveStepStartInfo must run before saveStepEndInfo, because the end computes the duration from
 * the recordSeconds that the start captured.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.iflytek.cloud.RecognizerListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The lint suppression covers subscribe calls whose returned Disposable is dropped, such as the
 * 4-second card scan timer in startIdentifyCard.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivity extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    public static final int REQUEST_CODE_RECORD = 101102;
    // 为 true 时不再跟随播报滚动文本
    public boolean scrollLocked;
    // 身份证识别中
    public boolean identifying;
    public boolean stepCompleted;
    //配置序号
    public String configId;
    public float lastVolume;
    public long lastScrollTime;
    public float currentVolume;
    public boolean isRecognizing;
    public int paragraphIndex;
    /**
     * Handle to the repeating scan-line animation that startIdentifyCard plays on viewScanning.
     */
    public YoYo.YoYoString scanAnimation;
    public boolean isSpeaking;
    // 当前步骤
    public int currentStep;
    public String fileName;
    public ActivityScreenRecordBinding binding;
    public String orderCode;
    public String insureNum;
    public ServiceConnection serviceConnection;
    public RecordServiceV2.RecordBinder recordBinder;
    public RecordConfigListResult configListResult;
    public List<ConfigListBean> configList;
    // 用户操作记录Db Sql bean
    public RecordStepSQLBean stepBean;
    public SpeakKeyWorkAdapter keywordAdapter;
    /**
     * Base scroll in pixels that is added to every progress-based position in updateSpeakScroll;
     * it grows each time the current entry's paragraph position changes.
     */
    public int scrollOffset;
    //关键字校验状态
    public String keywordFlag = "";
    public String speedText = "";
    public String lastRecognizedText = "";
    //识别结果状态
    public String identifyResult;
    /**
     * 当前步骤开始时的录制秒数
     */
    public int recordSeconds;
    /**
     * 当前播报位置
     */
    public int currentIndex;
    public int initialStep;
    /**
     * 存储解析后的识别结果
     */
    public HashMap<String, String> recognizedTexts;
    public int pdfPosition;
    /**
     * Passed to mIat.startListening every time startSpeechRecognition runs; being final, the same
     * listener serves every step.
     */
    public final RecognizerListener recognizerListener;
    /**
     * Paragraph position last seen by updateSpeakScroll; a mismatch with the entry's
     * getCurrentPosition raises scrollOffset once per paragraph rather than once per progress
     * update.
     */
    public int lastParagraphPosition;

    /**
     * 按应答角色生成语音识别提示文案
     */
    private void updateSpeakRoleHint() {
        // Any failure, such as currentIndex outside configList, is logged and leaves the current
        // hint unchanged.
        try {
            LoggerUtil.info("语音识别提示角色处理", "answerRoleType", configList.get(currentIndex).answerRoleType);
            // Step 5 and entries with no answer role get an empty hint instead of a role prompt.
            if (currentStep == 5 || TextUtils.isEmpty(configList.get(currentIndex).answerRoleType)) {
                showSpeakRoleHint("");
                return;
            }
            SpannableString roleHint = new SpannableString("");
            new SpannableString("请使用以下关键字之一进行回答");
            ConfigListBean config = configList.get(currentIndex);
            // The prompt asks for a spoken answer only when the entry is not an ID card entry
            // (showIdCard is not "1") and has keywords; otherwise it asks the role to operate.
            boolean hasKeyword = !TextUtils.equals(config.showIdCard, "1") && !ListUtil.isEmpty(config.keyword);
            // Each role code builds its prompt with the role name in orange; the span runs from
            // index 1 to just past the name, e.g. in "请投保人回答" 1 to 4 covers the three characters
            // 投保人, while "请服务顾问回答" needs 1 to 5 for its four-character role.
            switch (config.answerRoleType) {
                case "1":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请投保人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请投保人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请投保人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "2":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请被保人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请被保人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请被保人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "4":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请服务顾问回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请服务顾问使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请服务顾问操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "5":
                    if (hasKeyword) {
                        roleHint = new SpannableString("请被保人监护人回答");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        new SpannableString("请被保人监护人使用以下关键字之一进行回答")
                                .setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                        R.color.red_ff3333)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("请被保人监护人操作");
                        roleHint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext,
                                R.color.orange_ffae00)), 1, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                // An unknown role code leaves roleHint as the empty SpannableString, so the hint
                // is cleared.
                default:
                    break;
            }
            showSpeakRoleHint(roleHint);
        } catch (Exception e) {
            LoggerUtil.error("语音识别提示角色处理", "报错信息", e);
        }
    }

    public static void setLastScrollTime(ScreenRecordActivity activity, long time) {
        activity.lastScrollTime = time;
    }

    /**
     * One of several static helpers that all return the given instance's appContext; the static
     * setters around them each write a single field on the given instance.
     */
    public static Context getAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    private void setupAudioCaptureListener() {
        try {
            // The listener is attached only once: a null capture, or one that already has a
            // listener, returns early, so repeated calls never replace an existing listener.
            if (audioCapture == null || audioCapture.getCaptureListener() != null) return;

            // Every captured buffer and its int argument are passed straight to postOcrFrame.
            audioCapture.setCaptureListener((bs, i) -> postOcrFrame(bs, i));
        } catch (Exception e) {
            LoggerUtil.error("环境噪音分贝检测", "报错信息", e);
        }
    }

    public static void setLastVolume(ScreenRecordActivity activity, float volume) {
        activity.lastVolume = volume;
    }

    public static Context appContextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    private void saveStepEndInfo() {
        try {
            // The last recognized text is stored as the answer for every step.
            stepBean.answer = lastRecognizedText;
            // Step 1 stores blank OCR, speech and in-picture flags; other steps copy
            // identifyResult, keywordFlag and speedText as they stand when the step ends.
            if (currentStep == 1) {
                stepBean.ocrFlag = "";
                stepBean.speechFlag = "";
                stepBean.inPicFlag = "";
            } else {
                stepBean.ocrFlag = identifyResult;
                stepBean.speechFlag = keywordFlag;
                stepBean.inPicFlag = speedText;
            }
            // Duration is the time since saveStepStartInfo captured recordSeconds; for example, a
            // start at 30 s and a current value of 75 s gives secToTime(45).
            stepBean.duration = secToTime(recordSeconds2 - recordSeconds);
            stepBean.endTime = secToTime(recordSeconds2);

            // The insert runs before resetRecordState and clearStepData so the row keeps this
            // step's values; if the insert throws, the catch skips both and the bean keeps its
            // data.
            RecordStepSQLHelper.getInstance(appContext).insert(stepBean);
            resetRecordState();
            stepBean.clearStepData();
        } catch (Exception e) {
            LoggerUtil.error("数据库步骤结束信息保存", "报错信息", e);
        }
    }

    public static void setSpeaking(ScreenRecordActivity activity, boolean speaking) {
        activity.isSpeaking = speaking;
    }

    public static Context contextOf(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    @SensorsDataInstrumented
    public static void trackClick(View view) {
        // Reports the click to the Sensors Analytics auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void saveStepStartInfo() {
        try {
            // Captures the current recording second as the step start, which saveStepEndInfo later
            // subtracts to get the duration.
            recordSeconds = recordSeconds2;
            // Every field is read from configListResult.datas at currentIndex, so the index must
            // already point at the new step; if the index is out of range, the error is logged and
            // the remaining fields stay unset, although recordSeconds has already been updated.
            stepBean.title = configListResult.datas.get(currentIndex).getTitle();
            stepBean.content = configListResult.datas.get(currentIndex).getContent();
            stepBean.question = configListResult.datas.get(currentIndex).getQuestion();
            stepBean.ttsTxt = configListResult.datas.get(currentIndex).getTtsContent();
            stepBean.startTime = secToTime(recordSeconds);
            stepBean.configId = configListResult.datas.get(currentIndex).getId();
        } catch (Exception e) {
            LoggerUtil.error("数据库步骤开始信息保存", "报错信息", e);
        }
    }

    public static void setPdfPosition(ScreenRecordActivity activity, int position) {
        activity.pdfPosition = position;
    }

    public static Context requireAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Spanned parseContentHtml(String html) throws Throwable {
        return Html.fromHtml(html);
    }

    public static void setInitialStep(ScreenRecordActivity activity, int step) {
        activity.initialStep = step;
    }

    public static Context obtainAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    /**
     * Shows the parsed content at 13 dp (unit 1 is TypedValue.COMPLEX_UNIT_DIP) and scrolls back
     * to the top, so the text starts at its beginning rather than at an earlier scroll position.
     */
    public static void showContentText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        view.setTextSize(1, 13.0F);
        view.scrollTo(0, 0);
    }

    /**
     * 按播报进度滚动当前文本
     */
    private void updateSpeakScroll(int progress) {
        try {
            // While scrollLocked is set, progress updates leave the text where it is.
            if (scrollLocked) {
                return;
            }
            // Both factors come from the current entry: ttsParagraphPercent scales the progress
            // term, and ttsSpeakPercent scales the jump added when a new paragraph position is
            // seen.
            float ttsParagraphPercent = configListResult.datas.get(currentIndex).getTtsParagraphPercent();
            float ttsSpeakPercent = configListResult.datas.get(currentIndex).getTtsSpeakPercent();
            // Step 1 never scrolls; step 3 scrolls tvWordFirstContent, steps 2, 5 and 6 scroll
            // tvWebOpenContent, and every other step scrolls tvContent.
            int step = currentStep;
            if (step != 1) {
                if (step != 2) {
                    if (step == 3) {
                        // The layout height is the full text height, so subtracting the view
                        // height gives the largest possible scroll distance.
                        int height = binding.tvWordFirstContent.getLayout().getHeight();
                        // When the paragraph position changes, the offset grows once by the full
                        // text height minus tvContent's height, multiplied by ttsSpeakPercent.
                        if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                            lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                            scrollOffset = (int) ((height - binding.tvContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                        }
                        // Worked example: a full height of 2000, a view height of 500, progress
                        // 40, a paragraph percent of 0.5 and an offset of 0 give 1500 * 40 * 0.5 /
                        // 100 = 300.
                        int scrollY = (int) ((height - binding.tvWordFirstContent.getHeight()) * progress
                                * ttsParagraphPercent / 100.0F) + scrollOffset;
                        // The clamp keeps the bottom of the view inside the text: with an offset
                        // of 1400, the 300 above becomes 1700, and because 500 + 1700 > 2000 it is
                        // limited to 1500.
                        if (binding.tvWordFirstContent.getHeight() + scrollY > height) {
                            scrollY = height - binding.tvWordFirstContent.getHeight();
                        }
                        // Zero or negative positions, as when the text is shorter than the view,
                        // leave the scroll untouched.
                        if (scrollY > 0) {
                            binding.tvWordFirstContent.scrollTo(0, scrollY);
                        }
                        return;
                    }
                    // Steps 5 and 6 fall through, together with step 2, to the web text branch
                    // below.
                    if (step != 5 && step != 6) {
                        // Same computation as in step 3, applied to tvContent.
                        int height = binding.tvContent.getLayout().getHeight();
                        if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                            lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                            scrollOffset = (int) ((height - binding.tvContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                        }
                        int scrollY = (int) ((height - binding.tvContent.getHeight()) * progress
                                * ttsParagraphPercent / 100.0F) + scrollOffset;
                        if (binding.tvContent.getHeight() + scrollY > height) {
                            scrollY = height - binding.tvContent.getHeight();
                        }
                        if (scrollY > 0) {
                            binding.tvContent.scrollTo(0, scrollY);
                        }
                        return;
                    }
                }
                // 步骤 2、5、6 滚动网页文本
                int height = binding.tvWebOpenContent.getLayout().getHeight();
                // The paragraph jump here is measured against tvContent's height, while the
                // progress term and the clamp below use tvWebOpenContent.
                if (lastParagraphPosition != configListResult.datas.get(currentIndex).getCurrentPosition()) {
                    lastParagraphPosition = configListResult.datas.get(currentIndex).getCurrentPosition();
                    scrollOffset = (int) ((height - binding.tvContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
                }
                int scrollY = (int) ((height - binding.tvWebOpenContent.getHeight()) * progress
                        * ttsParagraphPercent / 100.0F) + scrollOffset;
                if (binding.tvWebOpenContent.getHeight() + scrollY > height) {
                    scrollY = height - binding.tvWebOpenContent.getHeight();
                }
                if (scrollY > 0) {
                    binding.tvWebOpenContent.scrollTo(0, scrollY);
                }
            }
        } catch (Exception e) {
            // Errors are logged rather than thrown, including the null getLayout() that a TextView
            // returns before its first layout.
            LoggerUtil.error("设置当前播报滚动", "报错信息", e);
        }
    }

    public static void setRecordBinder(ScreenRecordActivity activity, RecordServiceV2.RecordBinder binder) {
        activity.recordBinder = binder;
    }

    public static Context fetchAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static void logContentError(Throwable e) throws Throwable {
        // Logs only the exception message, not the stack trace.
        LoggerUtil.error("填充步骤内容", "报错信息", e.getMessage());
    }

    public static void setCurrentVolume(ScreenRecordActivity activity, float volume) {
        activity.currentVolume = volume;
    }

    public static Context resolveAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static Spanned parseTitleHtml(String html) throws Throwable {
        return Html.fromHtml(html);
    }

    public static void setServiceConnection(ScreenRecordActivity activity, ServiceConnection connection) {
        activity.serviceConnection = connection;
    }

    public static Context appContextFor(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static void showTitleText(TextView view, Spanned spanned) throws Throwable {
        view.setText(spanned);
        // Unlike showContentText, this keeps the view's current text size.
        view.scrollTo(0, 0);
    }

    /**
     * 显示语音识别结果，isError 为 1 表示识别失败
     */
    private void showSpeakResult(int isError) {
        try {
            LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "message",
                    "1 == isError ? 语音识别失败 : 双录语音识别不通过，请确认。",
                    "左侧按钮", "1 == isError ?继续识别:退出双录",
                    "右侧按钮", "1 == isError ?跳过: 重新识别");
            // isError 1 means recognition failed; any other value means the answer did not pass,
            // and both button labels and actions switch on this value.
            binding.tvSpeakResult.setText(1 == isError ? "语音识别失败" : "双录语音识别不通过，请确认。");
            binding.tvLeftBtn.setText(1 == isError ? "继续识别" : "退出双录");
            binding.tvRightBtn.setText(1 == isError ? "跳过" : "重新识别");
            // Left button: after a failure it restarts recognition; otherwise it ends the session
            // through delayedFinish with an empty argument.
            binding.tvLeftBtn.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View view) {
                    LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "事件", "点击左侧按钮");
                    if (1 == isError) {
                        ScreenRecordActivity.restartSpeechRecognition(ScreenRecordActivity.this);
                    } else {
                        ScreenRecordActivity.this.delayedFinish("");
                    }
                }
            });
            // Right button: after a failure it calls skipSpeechRecognition; otherwise it restarts
            // recognition.
            binding.tvRightBtn.setOnClickListener(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View view) {
                    LoggerUtil.info("显示语音识别结果弹窗", "isError", isError, "事件", "点击右侧侧按钮");
                    if (1 == isError) {
                        ScreenRecordActivity.skipSpeechRecognition(ScreenRecordActivity.this);
                    } else {
                        ScreenRecordActivity.restartSpeechRecognition(ScreenRecordActivity.this);
                    }
                }
            });
            // The live speech panel is hidden and the result panel is shown in its place;
            // startSpeechRecognition switches them back.
            binding.rlSpeakLayout.setVisibility(View.GONE);
            binding.rlSpeakResultLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LoggerUtil.error("显示语音识别结果弹窗", "报错信息", e);
        }
    }

    public static void setCurrentIndex(ScreenRecordActivity activity, int index) {
        activity.currentIndex = index;
    }

    public static Context accessAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    public static void logTitleError(Throwable e) throws Throwable {
        LoggerUtil.error("填充步骤标题", "报错信息", e.getMessage());
    }

    /**
     * 身份证识别最长等待 30 秒
     */
    private void startOcrTimeout() {
        // After 30 seconds the tick value goes to onOcrTimeout on the main thread; the
        // subscription is kept in ocrMaxDisposable.
        ocrMaxDisposable = Observable.timer(30L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onOcrTimeout(aLong));
    }

    public static void setStepCompleted(ScreenRecordActivity activity, boolean completed) {
        activity.stepCompleted = completed;
    }

    public static Context readAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    @Deprecated
    private void startIdentifyCard() {
        // An open re-speak dialog is dismissed before the scan view is shown.
        if (reSpeakDialog != null && reSpeakDialog.isShowing()) {
            reSpeakDialog.dismiss();
        }
        binding.ivIDCard.setVisibility(View.VISIBLE);
        binding.viewScanning.setVisibility(View.VISIBLE);
        binding.tvIdentifySuccess.setVisibility(View.GONE);
        // repeat(-1) loops the 2-second slide-in with no end of its own; scanAnimation keeps the
        // handle to it.
        scanAnimation = YoYo.with(Techniques.SlideInDown).duration(2000L).repeat(-1).pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator()).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}

            @Override
            public void onAnimationStart(Animator animator) {}
        }).playOn(binding.viewScanning);
        // Marks the card scan as in progress with result "0" for the entry at currentIndex before
        // either timer fires.
        configId = configListResult.datas.get(currentIndex).id;
        identifying = true;
        identifyResult = "0";
        // Two timers run: onIdCardScanTimer after 4 seconds and, through startOcrTimeout,
        // onOcrTimeout after 30 seconds, both delivered on the main thread.
        Observable.timer(4000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> onIdCardScanTimer(aLong));
        startOcrTimeout();
    }

    public static void callProceedStep(ScreenRecordActivity activity) {
        activity.proceedStep();
    }

    public static Context lookupAppContext(ScreenRecordActivity activity) {
        return activity.appContext;
    }

    private void startSpeechRecognition() {
        try {
            // Earlier parsed results are cleared so text from a previous run is not mixed into
            // this one; a null map is simply skipped.
            LoggerUtil.info("启动语音识别", "mIatResults is null", recognizedTexts == null);
            if (recognizedTexts != null) {
                recognizedTexts.clear();
            }
            // The keyword check state starts at "0" for each recognition run.
            keywordFlag = "0";
            // The adapter is created and bound only once, then reused with the new entry's keyword
            // list through setNewInstance.
            if (keywordAdapter == null) {
                keywordAdapter = new SpeakKeyWorkAdapter(configListResult.datas.get(currentIndex).getKeywordList());
                binding.rvSpeakHint.setAdapter(keywordAdapter);
            } else {
                keywordAdapter.setNewInstance(configListResult.datas.get(currentIndex).getKeywordList());
            }
            // Shows the live speech panel and the record layout, and hides any earlier result
            // panel, before listening starts.
            binding.rlSpeakLayout.setVisibility(View.VISIBLE);
            binding.rlSpeakResultLayout.setVisibility(View.GONE);
            binding.rlRecordLayout.setVisibility(View.VISIBLE);
            // Listening starts last, after the views and keyword list are ready; results arrive
            // through recognizerListener.
            mIat.startListening(recognizerListener);
        } catch (Exception e) {
            LoggerUtil.error("启动语音识别", "报错信息", e);
        }
    }
}
