/*
 * Runs a step-by-step screen-recording flow that also pages through PDF documents. The config list
 * (configResult.datas and configList), indexed by currentStepIndex, gives each step its text,
 * speech content, keywords and whether a card image is shown, and currentStep chooses which text
 * view is active. For each step, loadStepData copies config fields into the shared stepRecord and
 * marks its start. playParagraphTts then either speaks the next paragraph or, when speech has
 * ended, reveals the card image or restarts recognition, and scrollContentByProgress keeps the
 * text in step with speech. At the end, saveStepRecord stores the record and clears it. Static
 * setters and context getters give listeners and other classes access to the activity's fields.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.RecordStepSQLBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.NoPagePdfHandle;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.ScreenRecordService;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.valdenix.baselibrary.utils.FastClickBlockUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.iflytek.cloud.SynthesizerListener;
import java.util.List;
import java.util.Locale;

@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity
        implements View.OnClickListener, IRecordWebViewBridge {
    public static final int REQUEST_CODE_RECORD = 101102;

    public ActivityScreenRecordBinding binding;

    public boolean isStarted = false;
    public String insureNum, orderCode, lastError;

    /**
     * currentStep chooses the layout branch. 1 skips scrolling and stores empty flags. 3 scrolls
     * tvWordFirstContent. 2, 5 and 6 scroll tvWebOpenContent, and any other value scrolls
     * tvContent. 5 also clears the role hint, and 2 leaves the switch buttons untouched.
     */
    public int currentStep;

    /**
     * One reused instance: loadStepData fills it, and saveStepRecord inserts it and then clears
     * its step data, so it carries each step in turn.
     */
    public RecordStepSQLBean stepRecord;

    public RecordConfigListResult configResult;
    public List<ConfigListBean> configList;
    public List<DownloadPdfBean> downloadPdfList;
    public ScreenRecordService recordService;

    /**
     * currentSecond is the step's start second and currentSecond2 the running clock, and their
     * difference becomes the stored duration. scrollOffset and lastParagraphPosition carry scroll
     * progress across paragraphs. errorCount is the index of the shown PDF in pdfBeans, written
     * through setPdfIndex.
     */
    public int currentSecond, currentSecond2,
            scrollOffset, lastParagraphPosition, errorCount, currentPageIndex, currentStepIndex, stepCount;

    /**
     * These start as empty strings, so saveStepRecord writes empty text rather than null if
     * recognition never set them.
     */
    public String resultText = "", inPicFlag = "", answerText = "";

    public String identifyResult;
    public boolean isFinished, cameraReady, idCardShown, canTurnPage, isAutoPlaying, faceCheckEnabled, isRecording;

    /**
     * Inside the PDF scroll listener, elapsedTime holds the last vertical scroll position and
     * recordStartTime the wall-clock milliseconds of the last scroll event.
     */
    public float scrollSpeed, elapsedTime;
    public long recordStartTime;

    public List<PDFBean> pdfBeans;
    public SynthesizerListener synthesizerListener;

    /**
     * Builds the coloured prompt that says which role should act in the current config item,
     * chosen by its answerRoleType. Each role has two prompt texts. When the item shows no card
     * and has keywords, the "answer" text is used and keywordHint is rebuilt too. Otherwise the
     * shorter "operate" text is used. Only roleHint is passed to updateOperationHint.
     */
    private void showAnswerRoleHint() {
        try {
            // Step 5 or a missing role type clears the hint at once. A null configList or an
            // out-of-range currentStepIndex throws here and ends in the catch below.
            if (currentStep == 5 || TextUtils.isEmpty(configList.get(currentStepIndex).answerRoleType)) {
                updateOperationHint("");
                return;
            }
            CharSequence roleHint = new SpannableString("");
            CharSequence keywordHint = new SpannableString("\u8bf7\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
            // A role type outside "1", "2", "4" and "5" matches no case, so roleHint stays empty
            // and the hint is cleared.
            switch (configList.get(currentStepIndex).answerRoleType) {
                case "1":
                    if (!TextUtils.equals(configList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(configList.get(currentStepIndex).keyword)) {
                        // The span runs from index 1 up to 4 (end exclusive), colouring three
                        // characters after the first. The "4" case ends at 5 and the "5" case at
                        // 7, to cover longer role names.
                        roleHint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u56de\u7b54");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keywordHint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        ((SpannableString) keywordHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("\u8bf7\u6295\u4fdd\u4eba\u64cd\u4f5c");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "2":
                    if (!TextUtils.equals(configList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(configList.get(currentStepIndex).keyword)) {
                        roleHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u56de\u7b54");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keywordHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        ((SpannableString) keywordHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u64cd\u4f5c");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "4":
                    if (!TextUtils.equals(configList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(configList.get(currentStepIndex).keyword)) {
                        roleHint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u56de\u7b54");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keywordHint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        ((SpannableString) keywordHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("\u8bf7\u670d\u52a1\u987e\u95ee\u64cd\u4f5c");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
                case "5":
                    if (!TextUtils.equals(configList.get(currentStepIndex).showIdCard, "1") && !ListUtil.isEmpty(configList.get(currentStepIndex).keyword)) {
                        roleHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u56de\u7b54");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keywordHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u4f7f\u7528\u4ee5\u4e0b\u5173\u952e\u5b57\u4e4b\u4e00\u8fdb\u884c\u56de\u7b54");
                        ((SpannableString) keywordHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_ff3333)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        roleHint = new SpannableString("\u8bf7\u88ab\u4fdd\u4eba\u76d1\u62a4\u4eba\u64cd\u4f5c");
                        ((SpannableString) roleHint).setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ffae00)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    break;
            }
            // Reached after every case, so each call replaces whatever hint was shown before.
            updateOperationHint(roleHint);
        } catch (Exception e) {
            // Any failure, such as an index or null error on the config list, is only logged, and
            // the earlier hint stays on screen.
            LoggerUtil.error("\u8bed\u97f3\u8bc6\u522b\u63d0\u793a\u89d2\u8272\u5904\u7406", "\u62a5\u9519\u4fe1\u606f", e);
        }
    }

    /**
     * Public static setters like this let anonymous listeners and outside callers write the
     * activity's fields directly.
     */
    public static void setRecording(ScreenRecordActivityV2 activity, boolean value) {
        activity.isRecording = value;
    }

    /**
     * This getter and the other static context getters below all return the same appContext field.
     */
    public static Context getAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Attaches the capture listener only when none is set, so repeated calls never replace an
     * existing one. Each captured buffer and its length go to onAudioCaptured.
     */
    private void bindCaptureListener() {
        AudioCapture audioCapture = this.audioCapture;
        if (audioCapture != null && audioCapture.getCaptureListener() == null) {
            this.audioCapture.setCaptureListener((bytes, length) -> onAudioCaptured(bytes, length));
        }
    }

    public static void setCameraReady(ScreenRecordActivityV2 activity, boolean value) {
        activity.cameraReady = value;
    }

    public static Context appContextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Must follow loadStepData for the same step, because the duration uses the currentSecond that
     * loadStepData set.
     */
    private void saveStepRecord() {
        RecordStepSQLBean record = this.stepRecord;
        record.answer = answerText;
        // Step 1 stores empty OCR, speech and picture flags. Every other step copies
        // identifyResult, resultText and inPicFlag.
        if (currentStep == 1) {
            record.ocrFlag = "";
            record.speechFlag = "";
            record.inPicFlag = "";
        } else {
            record.ocrFlag = identifyResult;
            record.speechFlag = resultText;
            record.inPicFlag = inPicFlag;
        }
        // Duration is the elapsed seconds, formatted. For example, start 30 and clock 75 give
        // secToTime(45).
        record.duration = secToTime(currentSecond2 - currentSecond);
        stepRecord.endTime = secToTime(currentSecond2);
        // Insertion comes before resetState and clearStepData, so the database gets this step's
        // values before they are wiped.
        RecordStepSQLHelper.getInstance(appContext).insert(stepRecord);
        resetState();
        stepRecord.clearStepData();
    }

    public static void setRecordStartTime(ScreenRecordActivityV2 activity, long time) {
        activity.recordStartTime = time;
    }

    public static Context contextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Moves the step start to the current clock second, so the next saveStepRecord measures from
     * here.
     */
    private void loadStepData() {
        currentSecond = currentSecond2;

        // All fields come from configResult.datas at currentStepIndex, which must be a valid index
        // or this throws.
        stepRecord.title = configResult.datas.get(currentStepIndex).getTitle();

        stepRecord.content = configResult.datas.get(currentStepIndex).getContent();

        stepRecord.question = configResult.datas.get(currentStepIndex).getQuestion();

        stepRecord.ttsTxt = configResult.datas.get(currentStepIndex).getTtsContent();

        stepRecord.startTime = secToTime(currentSecond);

        // configId ties the stored record back to its config item.
        stepRecord.configId = configResult.datas.get(currentStepIndex).getId();
    }

    public static void setElapsedTime(ScreenRecordActivityV2 activity, float value) {
        activity.elapsedTime = value;
    }

    public static Context obtainAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Either continues speech for a paragraph or, once the last paragraph is done, ends speech and
     * shows the controls.
     */
    private void playParagraphTts(ConfigListBean configListBean) {
        // Scroll state starts again from zero, since scrolling is measured per paragraph from the
        // top of the new speech.
        lastParagraphPosition = 0;
        scrollOffset = 0;
        configListBean.resetPosition();
        // Speech ends only when closeSpeak is "1" and the bean reports its final paragraph.
        // Otherwise the current paragraph is synthesised.
        if (TextUtils.equals(configListBean.closeSpeak, "1") && configListBean.isEndTtsParagraph()) {
            // The card image wins over keywords: when showIdCard is "1", recognition is not
            // restarted on this path even if keywords exist.
            if (TextUtils.equals(configResult.datas.get(currentStepIndex).showIdCard, "1")) {
                binding.ivIDCard.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_certificate));
                binding.ivIDCard.setVisibility(View.VISIBLE);
                onIdCardShown();
            } else if (!ListUtil.isEmpty(configResult.datas.get(currentStepIndex).keyword)) {
                restartSpeechRecognition();
            }
            // The next, finish and first-step controls appear in every end-of-speech case, with or
            // without a card or keywords.
            binding.llNextLayout.setVisibility(View.VISIBLE);
            binding.llWebNextLayout.setVisibility(View.VISIBLE);
            binding.tvFinishRecord.setVisibility(View.VISIBLE);
            binding.tvWordFirstStep.setVisibility(View.VISIBLE);
        } else {
            startSynthesizer(configListBean.getTtsParagraph());
        }
    }

    public static void setFaceCheckEnabled(ScreenRecordActivityV2 activity, boolean value) {
        activity.faceCheckEnabled = value;
    }

    public static Context resolveAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    // Scrolls the step text along with the speech progress (in percent) of the current paragraph
    private void scrollContentByProgress(int progress) {
        // Returns before touching the config list once the flow is finished.
        if (isFinished) {
            return;
        }
        // ttsParagraphPercent is read before the step-1 check, so an invalid currentStepIndex
        // throws even on step 1.
        float ttsParagraphPercent = configResult.datas.get(currentStepIndex).getTtsParagraphPercent();
        float ttsSpeakPercent = configResult.datas.get(currentStepIndex).getTtsSpeakPercent();
        if (currentStep == 1) {
            return;
        }
        if (currentStep == 3) {
            // Uses the full laid-out text height, not the visible view height. For example, 2000
            // text, 500 view, progress 40 and paragraph percent 0.5 give 1500 × 40 × 0.5 / 100 =
            // 300, plus scrollOffset.
            int height = binding.tvWordFirstContent.getLayout().getHeight();
            // When the bean's paragraph position changes, scrollOffset grows by the text overflow
            // times ttsSpeakPercent. This keeps later paragraphs below the earlier ones.
            if (lastParagraphPosition != configResult.datas.get(currentStepIndex).getCurrentPosition()) {
                lastParagraphPosition = configResult.datas.get(currentStepIndex).getCurrentPosition();
                scrollOffset = (int) ((height - binding.tvWordFirstContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
            }
            int scrollY = (int) ((height - binding.tvWordFirstContent.getHeight()) * progress * ttsParagraphPercent / 100.0F) + scrollOffset;
            // Clamps the scroll so the view bottom stops at the text end. With 2000 text and a 500
            // view, the maximum is 1500.
            if (binding.tvWordFirstContent.getHeight() + scrollY > height) {
                scrollY = height - binding.tvWordFirstContent.getHeight();
            }
            // Zero or negative values are skipped, so text shorter than its view never scrolls.
            if (scrollY > 0) {
                binding.tvWordFirstContent.scrollTo(0, scrollY);
            }
        } else if (currentStep == 2 || currentStep == 5 || currentStep == 6) {
            // Same formula as step 3, applied to the web-layout content view.
            int height = binding.tvWebOpenContent.getLayout().getHeight();
            if (lastParagraphPosition != configResult.datas.get(currentStepIndex).getCurrentPosition()) {
                lastParagraphPosition = configResult.datas.get(currentStepIndex).getCurrentPosition();
                scrollOffset = (int) ((height - binding.tvWebOpenContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
            }
            int scrollY = (int) ((height - binding.tvWebOpenContent.getHeight()) * progress * ttsParagraphPercent / 100.0F) + scrollOffset;
            if (binding.tvWebOpenContent.getHeight() + scrollY > height) {
                scrollY = height - binding.tvWebOpenContent.getHeight();
            }
            if (scrollY > 0) {
                binding.tvWebOpenContent.scrollTo(0, scrollY);
            }
        } else {
            // Fallback branch for any other step value, using tvContent.
            int height = binding.tvContent.getLayout().getHeight();
            if (lastParagraphPosition != configResult.datas.get(currentStepIndex).getCurrentPosition()) {
                lastParagraphPosition = configResult.datas.get(currentStepIndex).getCurrentPosition();
                scrollOffset = (int) ((height - binding.tvContent.getHeight()) * ttsSpeakPercent) + scrollOffset;
            }
            int scrollY = (int) ((height - binding.tvContent.getHeight()) * progress * ttsParagraphPercent / 100.0F) + scrollOffset;
            if (binding.tvContent.getHeight() + scrollY > height) {
                scrollY = height - binding.tvContent.getHeight();
            }
            if (scrollY > 0) {
                binding.tvContent.scrollTo(0, scrollY);
            }
        }
    }

    /**
     * Writes errorCount, which loadPdfView reads as the current PDF index. The value must stay
     * within pdfBeans, or pdfBeans.get throws there.
     */
    public static void setPdfIndex(ScreenRecordActivityV2 activity, int index) {
        activity.errorCount = index;
    }

    public static Context fetchAppContext(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Shows the PDF at index errorCount and sets the previous/next controls, the title and the
     * "n/total" progress.
     */
    private void loadPdfView() {
        // With no downloaded PDFs nothing is changed, including the scroll listener.
        if (ListUtil.isEmpty(downloadPdfList)) {
            return;
        }
        // Previous appears only after the first PDF and next only before the last. With 3 PDFs and
        // errorCount 2, progress reads "3/3" and next is hidden.
        if (errorCount > 0) {
            binding.tvPDFPrevious.setVisibility(View.VISIBLE);
            binding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_up_white));
        } else {
            binding.tvPDFPrevious.setVisibility(View.GONE);
            binding.ivArrowUp.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_up_gray));
        }
        if (errorCount < (pdfBeans.size() - 1)) {
            binding.tvPDFNext.setVisibility(View.VISIBLE);
            binding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_down_white));
        } else {
            binding.tvPDFNext.setVisibility(View.GONE);
            binding.ivArrowDown.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_arrow_down_gray));
        }
        binding.tvPDFTitle.setText(pdfBeans.get(errorCount).pdfName);
        // Locale.CHINA fixes digit formatting regardless of the device locale.
        binding.tvPDFProgress.setText(String.format(Locale.CHINA, "%d/%d", (errorCount + 1), pdfBeans.size()));

        // 添加滚动监听
        binding.pdfView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // 计算垂直滚动速度 (pixels/ms)
                if (getRecordStartTime(ScreenRecordActivityV2.this) != 0L) {
                    // Speed is pixels moved since the last event divided by milliseconds since it.
                    // The first event is skipped because recordStartTime is still 0. A zero
                    // timespan gives an infinite or NaN float, not an exception.
                    float deltaY = i1 - getElapsedTime(ScreenRecordActivityV2.this); // 垂直方向偏移
                    long timespan = System.currentTimeMillis() - getRecordStartTime(ScreenRecordActivityV2.this);
                    setVolumeLevel(ScreenRecordActivityV2.this, deltaY / timespan);
                    Log.d("ScrollSpeed", "\u5782\u76f4\u6eda\u52a8\u901f\u5ea6: " + getVolumeLevel(ScreenRecordActivityV2.this));
                }
                // 更新状态
                setElapsedTime(ScreenRecordActivityV2.this, i1);
                setRecordStartTime(ScreenRecordActivityV2.this, System.currentTimeMillis());
            }
        });

        // Each load starts from page 0 of the selected PDF file.
        binding.pdfView.fromFile(pdfBeans.get(errorCount).pdfFile)
                .defaultPage(0)
                .onPageChange(this::onPdfPageChange)
                .enableAnnotationRendering(true)// 渲染注释
                .enableAntialiasing(true)// 提高图片质量
                .scrollHandle(new NoPagePdfHandle(this))
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int i, float v) {
                        // Callbacks that FastClickBlockUtil reports as too quick are dropped
                        // before any end-of-document check.
                        if (FastClickBlockUtil.isFastClick()) return;
                        // v reaching 1.0 means scrolled to the end. The speaking flag makes this
                        // fire once, and it is re-armed only after v drops below 1.
                        if (v >= 1.0f && getSpeaking(ScreenRecordActivityV2.this)) {
                            setSpeaking(ScreenRecordActivityV2.this, false);
                            ((PDFBean) getPdfBeans(ScreenRecordActivityV2.this)
                                    .get(getErrorCount(ScreenRecordActivityV2.this))).isShowEnd = true;
                            // On the last PDF, face detection is enabled. Otherwise the index
                            // moves forward and scrollToNext runs.
                            if (getErrorCount(ScreenRecordActivityV2.this)
                                    >= getPdfBeans(ScreenRecordActivityV2.this).size() - 1) {
                                setSupportFaceDetect(ScreenRecordActivityV2.this, true);
                            } else {
                                setPdfIndex(ScreenRecordActivityV2.this, getErrorCount(ScreenRecordActivityV2.this) + 1);
                                scrollToNext();
                            }
                        }
                        if (v < 1.0F)
                            setSpeaking(ScreenRecordActivityV2.this, true);
                    }
                })
                .onLoad(new OnLoadCompleteListener() {
                    // Load completion has no effect here.
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })
                .spacing(10)
                .onError(new OnErrorListener() {
                    // Whole-document load errors go to onRecordError, and per-page errors go to
                    // onErrorWithCode with the page number.
                    @Override
                    public void onError(Throwable t) {
                        onRecordError(t);
                    }
                })
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                        onErrorWithCode(page, t);
                    }
                })
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(null)
                .swipeHorizontal(false)
                .autoSpacing(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }

    public static void setCurrentPageIndex(ScreenRecordActivityV2 activity, int index) {
        activity.currentPageIndex = index;
    }

    public static Context applicationContextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }

    /**
     * Makes the card switch buttons visible in both the web and normal layouts. Step 2 leaves them
     * unchanged.
     */
    private void showWebSwitchButtons() {
        if (currentStep == 2) {
            return;
        }
        binding.tvWebSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_open_card, 0);
        // A width of 0 with weight 1 makes the next-step button share the row with the switch
        // button instead of keeping its own width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvWebNextStep.getLayoutParams();
        params.width = 0;
        params.weight = 1.0f;
        idCardShown = true;
        binding.flWebSwitchBtn.setVisibility(View.VISIBLE);

        binding.tvSwitchBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.record_close_card, 0);
        params = (LinearLayout.LayoutParams) binding.tvNextStep.getLayoutParams();
        params.width = 0;
        params.weight = 1.0f;
        idCardShown = true;
        binding.flSwitchBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Lets outside code attach the ScreenRecordService the activity uses.
     */
    public static void setRecordService(ScreenRecordActivityV2 activity, ScreenRecordService service) {
        activity.recordService = service;
    }

    public static Context hostContextOf(ScreenRecordActivityV2 activity) {
        return activity.appContext;
    }
}
