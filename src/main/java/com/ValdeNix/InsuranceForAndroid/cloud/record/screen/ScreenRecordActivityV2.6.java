/*
 * Runs a step-by-step screen recording session: it loads a per-order list of recording steps from
 * a server, then works through each step's content, camera preview, speech playback and checks.
 * Most handlers share configResult.datas and currentStepIndex, and read the current step's
 * closeSpeak flag to decide whether speech may play again. Touch and click listeners call static
 * helper methods that reach the activity's fields and private step methods. Speech recognition
 * segments collect in extraParams before the joined text is shown. Screen capture is requested
 * through an activity result launcher, and timer and exit ticks arrive as RxJava callbacks.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.MicDataFrameCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.config.RecordBreakCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityScreenRecordBinding;
import com.ValdeNix.InsuranceForAndroid.view.dialog.MessageConfirmBtnAlertH;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.screen.ConfigListBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordConfigListResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's CheckResult warning is silenced because several subscribe calls below drop the returned
 * Disposable; the config request's lifetime is tied to bindUntilEvent(DESTROY) instead.
 */
@SuppressLint("CheckResult")
public class ScreenRecordActivityV2 extends LocalBaseActivity implements View.OnClickListener, IRecordWebViewBridge {
    public boolean faceCheckEnabled;
    public boolean ttsPlaying;
    public boolean certificationStep;
    public Handler handler;
    public boolean[] checkResults;
    public WebView webView;
    public String webUrl;
    public Camera2Fragment cameraFragment;
    /**
     * The step type, compared with 2, 3, 5 and 6 in checkReadProgress and updateOperationHint to
     * choose the dialog, the web check and which hint view is used.
     */
    public int currentStep;
    public String parentId;
    public ActivityScreenRecordBinding binding;
    public String orderCode;
    public String fileId;
    public MediaProjectionManager mediaProjectionManager;
    public boolean hasSpeechStarted;
    public ActivityResultLauncher<Intent> screenCaptureLauncher;
    public RecordConfigListResult configResult;
    public List<ConfigListBean> configList;
    public OrderInfoBean orderInfo;
    public Intent launchIntent;
    public boolean cameraReady;
    public RecordCertificationView certificationView;
    /**
     * While true, the next checkReadProgress moves currentStepIndex to the second-last step once
     * and then clears this flag.
     */
    public boolean firstStep;
    public SpeakKeyWorkAdapter speakAdapter;
    public int ocrRetryCount;
    /**
     * Toggles only between 0 and 1 when the camera is switched, and is passed to
     * Camera2Fragment.getInstance so a rebuilt preview keeps the facing the user last chose.
     */
    public int CURRENT_FACING = 0;
    public String resultText = "";
    /**
     * After resetState this holds "0" when cameraReady is set and "" otherwise;
     * initCameraFragment(1) and setSpeakCode also overwrite it.
     */
    public String inPicFlag = "";
    public String answerText = "";
    public String identifyResult;
    /**
     * Index into configResult.datas; many handlers call datas.get(currentStepIndex) without a
     * bounds check, so it must stay within 0..size-1.
     */
    public int currentStepIndex;
    /**
     * Maps each recognizer segment's sn to its text, so a later result with the same sn replaces
     * the earlier text rather than being added twice.
     */
    public HashMap<String, String> extraParams;
    public InitListener iatInitListener;
    public Camera2Fragment.TackPicCallBack tackPicCallBack;
    public Camera2Fragment.FaceDetectCountCallBack faceDetectCountCallBack;
    public boolean stateFlag;
    public ActivityResultCallback<ActivityResult> activityResultCallback;
    public RecognizerListener recognizerListener;
    public int lastParagraphPosition;

    /**
     * Chooses what a progress check does from currentStep: step 6 outside certification needs user
     * confirmation, step 5 with a web view hands the check to the page, and every other case goes
     * straight to startIdentifyCheck.
     */
    private void checkReadProgress() {
        int currentStep = this.currentStep;
        if (currentStep == 6 && !certificationStep) {
            // Only the OK button acts; cancel closes the dialog and leaves the step as it was, so
            // the user stays on the documents.
            new MessageConfirmBtnAlertH(this).setTextViewTitle("双录提示")
                    .setTextViewMessage("请阅读完成全部单证（温馨提示：请滑动展示全部单证至最底部，跳过阅读该节点可能会被驳回）")
                    .setClickListener(new MessageConfirmBtnAlertH.BtnClickListener() {
                        @Override
                        public void btnOKClick() {
                            // When TTS is ready, face detection is turned off and the index jumps
                            // to the second-last step, for example 3 when datas holds 5 entries;
                            // startIdentifyCheck runs either way.
                            if (ScreenRecordActivityV2.getTtsReady(ScreenRecordActivityV2.this)) {
                                ScreenRecordActivityV2.setSupportFaceDetect(ScreenRecordActivityV2.this, false);
                                ScreenRecordActivityV2 activity = ScreenRecordActivityV2.this;
                                ScreenRecordActivityV2.setCurrentIndex(activity,
                                        ScreenRecordActivityV2.getConfigResult(activity).datas.size() - 2);
                            }
                            ScreenRecordActivityV2.callStartIdentifyCheck(ScreenRecordActivityV2.this);
                        }

                        @Override
                        public void btnCancelClick() {
                        }
                    }).show();
            return;
        }
        // If currentStep is 5 but webView is still null, control falls through to the general path
        // below instead of returning.
        if (currentStep == 5) {
            WebView webView1 = webView;
            if (webView1 != null) {
                WebViewActivityJsUtils.doubleRecordH5Check(webView1);
                return;
            }
        }
        // Consumed once; with 4 configured steps currentStepIndex becomes 2. The list needs at
        // least two entries, or the index would go negative.
        if (firstStep) {
            firstStep = false;
            currentStepIndex = configResult.datas.size() - 2;
        }
        startIdentifyCheck();
    }

    public static int getCurrentStepIndex(ScreenRecordActivityV2 activity) {
        return activity.currentStepIndex;
    }

    public static void callRefreshStep(ScreenRecordActivityV2 activity) {
        activity.refreshStep();
    }

    /**
     * Builds the request map: fileId is sent only when non-empty, and recordType is always
     * "local". The call runs on the io scheduler, results arrive on the main thread, and nothing
     * is delivered after DESTROY.
     */
    private void requestRecordConfigList() {
        ArrayMap map = new ArrayMap<>();
        map.put("orderCode", orderCode);
        if (!TextUtils.isEmpty(fileId)) {
            map.put("fileId", fileId);
        }
        map.put("recordType", "local");
        ScreenRecordActivityV2 activity = this;
        RetrofitAPIManager.getInstance().defaultBaseUrl(appContext)
                .recordConfigList(RequestBodyUtil.toAddNoInfoRequest(map))
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> activity.onConfigListLoaded(result), e -> activity.onConfigListError(e));
    }

    /**
     * Parses the recognized text and the segment number sn from the same result JSON. If the JSON
     * cannot be parsed, sn is null and the text is stored under HashMap's single null key, so
     * later unparsable segments replace one another.
     */
    private void handleIatResult(RecognizerResult result) {
        String text = JsonParser.parseIatResult(result.getResultString());
        String sn;
        try {
            sn = new JSONObject(result.getResultString()).optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
            sn = null;
        }
        extraParams.put(sn, text);
        // 拼接所有分段识别结果
        StringBuffer buffer = new StringBuffer();
        for (String key : extraParams.keySet()) {
            buffer.append(extraParams.get(key));
        }
        showSpeechText(buffer.toString());
    }

    public static RecordConfigListResult getConfigResult(ScreenRecordActivityV2 activity) {
        return activity.configResult;
    }

    public static void callShowContentStep(ScreenRecordActivityV2 activity) {
        activity.showContentStep();
    }

    /**
     * Clears hasSpeechStarted before the shared error handling in handleLoadError runs.
     */
    private void onRecordError(Throwable throwable) {
        hasSpeechStarted = false;
        handleLoadError();
    }

    private void initRecordCallBacks() {
        new MicDataFrameCallBack() {
            @Override
            public void micFrameCallBack(ByteBuffer buffer, long time) {
                // Copies exactly limit bytes out of the frame, then rewinds so the buffer's
                // position is back at 0. Audio is forwarded only when the frame is not empty and
                // speech recognition is listening.
                int limit = buffer.limit();
                byte[] data = new byte[limit];
                buffer.get(data, 0, buffer.limit());
                ((Buffer) buffer).rewind();
                if (limit > 0 && ScreenRecordActivityV2.isSpeechListening(ScreenRecordActivityV2.this)) {
                    ScreenRecordActivityV2.writeAudioData(ScreenRecordActivityV2.this, data, limit);
                }
            }
        };
        new RecordBreakCallBack() {
            @Override
            public void recordBreakCallBack() {
                // Skips the delayed finish when the activity is already finishing, so an
                // interruption reported during shutdown starts no second finish.
                if (!ScreenRecordActivityV2.this.isFinishing()) {
                    ScreenRecordActivityV2.this.delayedFinish("屏幕录制中断，结束录制");
                }
            }
        };
    }

    public static boolean isTtsPlaying(ScreenRecordActivityV2 activity) {
        return activity.ttsPlaying;
    }

    public static void callShowTodoStep(ScreenRecordActivityV2 activity) {
        activity.showTodoStep();
    }

    /**
     * Hides both switch buttons and pins both next-step buttons to 145dp with weight 0. With zero
     * weight a LinearLayout uses the given width, so the buttons stop stretching into the space
     * the switch buttons used.
     */
    private void resetNextButtonLayout() {
        binding.flWebSwitchBtn.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.tvWebNextStep.getLayoutParams();
        layoutParams1.width = ScreenUtils.dip2px(appContext, 145.0F);
        layoutParams1.weight = 0.0F;

        binding.flSwitchBtn.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvNextStep.getLayoutParams();
        layoutParams.width = ScreenUtils.dip2px(appContext, 145.0F);
        layoutParams.weight = 0.0F;
    }

    /**
     * Without a launcher the capture permission cannot be asked for, so the session ends with a
     * message instead of going on.
     */
    private void requestScreenCapture() {
        if (screenCaptureLauncher == null) {
            delayedFinish("录屏权限获取失败，请重新录制");
            return;
        }
        // Keeps the MediaProjectionManager in a field as a side effect; the user's answer comes
        // back through screenCaptureLauncher.
        Intent intent = (mediaProjectionManager = (MediaProjectionManager) getApplicationContext()
                .getSystemService("media_projection")).createScreenCaptureIntent();
        intent.putExtra("requestCode", 101102);
        screenCaptureLauncher.launch(intent);
    }

    public static void setCheckResults(ScreenRecordActivityV2 activity, boolean[] results) {
        activity.checkResults = results;
    }

    public static void callShowReadStep(ScreenRecordActivityV2 activity) {
        activity.showReadStep();
    }

    private void initClickListeners() {
        // All three content views send the raw touch action to handleContentTouch and return
        // false, so the event is not consumed and the views still scroll and handle touches as
        // usual.
        binding.tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ScreenRecordActivityV2.handleContentTouch(ScreenRecordActivityV2.this, event.getAction());
                return false;
            }
        });
        binding.tvWebOpenContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ScreenRecordActivityV2.handleContentTouch(ScreenRecordActivityV2.this, event.getAction());
                return false;
            }
        });
        binding.tvWordFirstContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ScreenRecordActivityV2.handleContentTouch(ScreenRecordActivityV2.this, event.getAction());
                return false;
            }
        });

        binding.rlBefore.setOnClickListener(view -> onBeforeClick(view));
        binding.flWebSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.onSwitchBtnClick(ScreenRecordActivityV2.this);
            }
        });
        binding.flSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.onSwitchBtnClick(ScreenRecordActivityV2.this);
            }
        });

        // The speed popup is refused with a toast while OCR or speech recognition runs, since
        // changing speed then would restart playback in the middle of recognition.
        binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                if (ScreenRecordActivityV2.isOcrRunning(ScreenRecordActivityV2.this)) {
                    ToastUtil.showToastShort(ScreenRecordActivityV2.getOcrContext(ScreenRecordActivityV2.this), "ocr识别中，请勿操作");
                    return;
                }
                if (ScreenRecordActivityV2.isSpeechListening(ScreenRecordActivityV2.this)) {
                    ToastUtil.showToastShort(ScreenRecordActivityV2.getSpeechContext(ScreenRecordActivityV2.this), "语音识别中，请勿操作");
                    return;
                }
                ScreenRecordActivityV2.showSpeedPopup(ScreenRecordActivityV2.this);
            }
        });
        binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                if (ScreenRecordActivityV2.isOcrRunning(ScreenRecordActivityV2.this)) {
                    ToastUtil.showToastShort(ScreenRecordActivityV2.getOcrRespeakContext(ScreenRecordActivityV2.this), "ocr识别中，请勿操作");
                    return;
                }
                if (ScreenRecordActivityV2.isSpeechListening(ScreenRecordActivityV2.this)) {
                    ToastUtil.showToastShort(ScreenRecordActivityV2.getHostContext(ScreenRecordActivityV2.this), "语音识别中，请勿操作");
                    return;
                }
                // The re-speak dialog opens only when the config is loaded and the current step's
                // closeSpeak is not "1"; otherwise the tap does nothing.
                if (ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this) != null
                        && ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this).datas != null
                        && !TextUtils.equals(ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this).datas
                        .get(ScreenRecordActivityV2.getCurrentStepIndex(ScreenRecordActivityV2.this)).closeSpeak, "1")) {
                    ScreenRecordActivityV2.this.showReSpeakDialog();
                }
            }
        });
        binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.this.onBackPressed();
            }
        });
        binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // The facing value changes only when a camera fragment exists, which keeps
                // CURRENT_FACING in step with the preview actually shown.
                if (ScreenRecordActivityV2.getCameraFragment(ScreenRecordActivityV2.this) != null) {
                    ScreenRecordActivityV2 activity = ScreenRecordActivityV2.this;
                    if (activity.CURRENT_FACING == 0) {
                        activity.CURRENT_FACING = 1;
                    } else {
                        activity.CURRENT_FACING = 0;
                    }
                    ScreenRecordActivityV2.getCameraFragment(activity).switchCamera();
                }
                // 切换摄像头后重新播报当前段落
                if (ScreenRecordActivityV2.isTtsPlaying(ScreenRecordActivityV2.this)
                        && ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this) != null
                        && ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this).datas != null
                        && !TextUtils.equals(ScreenRecordActivityV2.getConfigResult(ScreenRecordActivityV2.this).datas
                        .get(ScreenRecordActivityV2.getCurrentStepIndex(ScreenRecordActivityV2.this)).closeSpeak, "1")) {
                    // Current speech is stopped before the paragraph starts again, so two
                    // playbacks never overlap. Replay happens only if TTS was already playing and
                    // the step allows speech.
                    ScreenRecordActivityV2.this.mTts.stopSpeaking();
                    ScreenRecordActivityV2 activity = ScreenRecordActivityV2.this;
                    ScreenRecordActivityV2.callPlayParagraphTts(activity,
                            ScreenRecordActivityV2.getConfigResult(activity).datas
                                    .get(ScreenRecordActivityV2.getCurrentStepIndex(ScreenRecordActivityV2.this)));
                }
            }
        });

        // The three next-step buttons all lead to goNextStep, so a step moves forward the same way
        // whichever layout is showing.
        binding.tvNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.goNextStep(ScreenRecordActivityV2.this);
            }
        });
        binding.tvWebNextStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.goNextStep(ScreenRecordActivityV2.this);
            }
        });
        binding.tvWordFirstStep.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.goNextStep(ScreenRecordActivityV2.this);
            }
        });

        binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // Retrying hides the error label, reloads the stored webUrl, then lets
                // afterWebReload reset the page-dependent state.
                ScreenRecordActivityV2.getBinding(ScreenRecordActivityV2.this).tvWebError.setVisibility(View.GONE);
                WebView webView = ScreenRecordActivityV2.getWebView(ScreenRecordActivityV2.this);
                String webUrl = ScreenRecordActivityV2.getWebUrl(ScreenRecordActivityV2.this);
                JSHookAop.loadUrl(webView, webUrl);
                webView.loadUrl(webUrl);
                ScreenRecordActivityV2.callAfterWebReload(ScreenRecordActivityV2.this);
            }
        });

        binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                ScreenRecordActivityV2.runStoredCheck(ScreenRecordActivityV2.this);
            }
        });
    }

    /**
     * Clears the per-step recognition results and the OCR retry count before a step starts, so
     * nothing from the last step carries over.
     */
    private void resetState() {
        ocrRetryCount = 0;
        certificationStep = false;
        answerText = "";
        identifyResult = "";
        resultText = "";
        if (cameraReady) {
            inPicFlag = "0";
        } else {
            inPicFlag = "";
        }
    }

    public static void setHandler(ScreenRecordActivityV2 activity, Handler handler) {
        activity.handler = handler;
    }

    public static void callAfterWebReload(ScreenRecordActivityV2 activity) {
        activity.afterWebReload();
    }

    /**
     * Type 1 keeps the existing fragment, which must already exist, detaches its face-count
     * callback and clears inPicFlag. Any other type builds a new fragment; type 2, for example,
     * gets 160dp by 288dp, while type 4 gets the screen height and width.
     */
    private void initCameraFragment(int type) {
        if (type == 1) {
            cameraFragment.setFaceDetectCountCallBack(null);
            inPicFlag = "";
            return;
        }
        // 小窗预览的步骤使用固定尺寸，其余铺满屏幕
        if (type != 2 && type != 3 && type != 5 && type != 6) {
            cameraFragment = Camera2Fragment.getInstance(CURRENT_FACING, ScreenUtils.getScreenHeight(appContext),
                    ScreenUtils.getScreenWidth(appContext));
        } else {
            cameraFragment = Camera2Fragment.getInstance(CURRENT_FACING, ScreenUtils.dip2px(appContext, 160.0F),
                    ScreenUtils.dip2px(appContext, 288.0F));
        }
        // Each new instance gets both callbacks again, because the fragment it replaces kept its
        // own.
        cameraFragment.setTackPicCallBack(tackPicCallBack);
        cameraFragment.setFaceDetectCountCallBack(faceDetectCountCallBack);
    }

    /**
     * A new speed takes effect by stopping speech, setting the engine's "speed" parameter and
     * replaying the current paragraph from its start. Nothing happens while the config is missing
     * or the step has closeSpeak "1".
     */
    private void setSpeakSpeed(String speed) {
        RecordConfigListResult configResult = this.configResult;
        if (configResult != null) {
            List<ConfigListBean> datas = configResult.datas;
            if (datas != null && !TextUtils.equals(datas.get(currentStepIndex).closeSpeak, "1")) {
                mTts.stopSpeaking();
                mTts.setParameter("speed", speed);
                playParagraphTts(this.configResult.datas.get(currentStepIndex));
            }
        }
    }

    public static void setCurrentStep(ScreenRecordActivityV2 activity, int step) {
        activity.currentStep = step;
    }

    public static void callShowWordFirstStep(ScreenRecordActivityV2 activity) {
        activity.showWordFirstStep();
    }

    private void loadContentSpanned(TextView sourceTextView, TextView targetTextView) {
        // The spanned content is built on the io thread and applied on the main thread. The button
        // text is set synchronously, so it can appear before the content does.
        Observable.just(configResult.datas.get(currentStepIndex).getContent())
                .map(ScreenRecordActivityV2::buildSpanned)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> applySpanned(sourceTextView, spanned), ScreenRecordActivityV2::onSpanError);
        targetTextView.setText(configResult.datas.get(currentStepIndex).getNextBtnTxt());
    }

    /**
     * Status 0 enables the face check and statuses 1 or 3 disable it; any other status leaves
     * faceCheckEnabled unchanged.
     */
    private void updateFaceCheckState(int status) {
        if (status == 0) {
            faceCheckEnabled = true;
        } else if (status == 3 || status == 1) {
            faceCheckEnabled = false;
        }
    }

    /**
     * Writes inPicFlag, the same field that resetState and initCameraFragment overwrite, so a
     * later reset replaces this value.
     */
    public static void setSpeakCode(ScreenRecordActivityV2 activity, String code) {
        activity.inPicFlag = code;
    }

    public static void callShowWebStep(ScreenRecordActivityV2 activity) {
        activity.showWebStep();
    }

    private void loadSpannedText(String text, TextView targetTextView) {
        // Same background-build, main-thread-apply pattern as loadContentSpanned, but for free
        // text; failures go to onSpannedError.
        Observable.just(text).map(ScreenRecordActivityV2::buildSpannedText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(spanned -> applySpannedText(targetTextView, spanned), ScreenRecordActivityV2::onSpannedError);
    }

    /**
     * At most one hint target shows text at a time: an empty hint clears all three, step 3 uses
     * the word-first label, step 2 uses the certification view, and any other step uses the base
     * label. certificationView may be null, so every use is guarded.
     */
    private void updateOperationHint(CharSequence hintText) {
        if (TextUtils.isEmpty(hintText)) {
            binding.tvBaseOperationHint.setText("");
            binding.tvBaseOperationHint.setVisibility(View.GONE);
            binding.tvWordFirstOperationHint.setText("");
            binding.tvWordFirstOperationHint.setVisibility(View.GONE);
            if (certificationView != null) {
                certificationView.setOperationHint(null);
            }
        } else if (currentStep == 3) {
            binding.tvWordFirstOperationHint.setText(hintText);
            binding.tvWordFirstOperationHint.setVisibility(View.VISIBLE);
            binding.tvBaseOperationHint.setText("");
            binding.tvBaseOperationHint.setVisibility(View.GONE);
            if (certificationView != null) {
                certificationView.setOperationHint(null);
            }
        } else if (currentStep == 2) {
            if (certificationView != null) {
                certificationView.setOperationHint(hintText);
            }
            binding.tvBaseOperationHint.setText("");
            binding.tvBaseOperationHint.setVisibility(View.GONE);
            binding.tvWordFirstOperationHint.setText("");
            binding.tvWordFirstOperationHint.setVisibility(View.GONE);
        } else {
            binding.tvBaseOperationHint.setText(hintText);
            binding.tvBaseOperationHint.setVisibility(View.VISIBLE);
            binding.tvWordFirstOperationHint.setText("");
            binding.tvWordFirstOperationHint.setVisibility(View.GONE);
            if (certificationView != null) {
                certificationView.setOperationHint(null);
            }
        }
    }

    /**
     * Ticks do nothing until isExit is set. Then resources are released and the exit subscription
     * is disposed, so this runs once; nulling the field shows that no exit timer is pending.
     */
    public final void onExitTick(Long tick) throws Throwable {
        if (isExit) {
            releaseSource();
            Disposable exitDisposable = this.exitDisposable;
            if (exitDisposable != null && !exitDisposable.isDisposed()) {
                this.exitDisposable.dispose();
            }
            this.exitDisposable = null;
        }
    }

    /**
     * On a timer error only the subscription is disposed and cleared; releaseSource is not called
     * on this path.
     */
    public final void onExitError(Throwable e) throws Throwable {
        Disposable exitDisposable = this.exitDisposable;
        if (exitDisposable != null && !exitDisposable.isDisposed()) {
            this.exitDisposable.dispose();
        }
        this.exitDisposable = null;
    }

    /**
     * Each tick refreshes the shown timer; the tick count itself is ignored.
     */
    public final void onTimerTick(Long tick) throws Throwable {
        refreshTimer();
    }
}
