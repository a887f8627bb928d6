/*
 * Drives the remote recording screen. Its public fields hold the session state of a multi-party
 * recording: the meeting, the WebView, the PDF pages, speech synthesis and recognition, and the
 * readiness flags. It builds the waiting layout from currentScenarioStatus, wires the screen's
 * buttons into the recording flow, and merges streamed dictation segments into one text for
 * onSpeechResult. Most button handlers work through the static accessors below, which take the
 * activity as an argument and read or write its fields or call its private methods. recorderInfos
 * must be filled before initView runs, and a restarted device check clears its handler and flags
 * first.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ServiceConnection;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.MeetingCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordShowPdfView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SynthesizerListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import io.reactivex.rxjava3.disposables.Disposable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2,
    IRecordWebViewBridge {

  public boolean allPdfRead;
  public OrderInfoBean orderInfo;
  /**
   * Per-item results of the device check. Both the skip and the retry buttons null it through
   * setCheckFlags before moving on, and getCheckFlags exposes it.
   */
  public boolean[] checkFlags;
  public List<PDFBean> pdfList;
  public RecordShowPdfView pdfView;
  public double lastRatio;
  public List<RemoteRecorderInfoBean> recorderInfos;
  public boolean recordStarted;
  public int retryCount;
  public MeetingCallBack meetingCallBack;
  public boolean pendingLastStep;
  public TRTCMeetingV2 meeting;
  public boolean agentReady;
  public boolean insuredReady;
  public boolean certificationReady;
  public String pendingSpeakText;
  public int countdownSeconds;
  public Disposable countdownDisposable;
  public Disposable timerDisposable;
  /**
   * Volatile so that a write made on one thread, for example through setReleased, is seen by other
   * threads without locking. meetingDismissed is volatile for the same reason.
   */
  public volatile boolean isReleased;
  public volatile boolean meetingDismissed;
  public int reconnectCount;
  /**
   * Reported by isOcrRunning. While it is true, the respeak and speed buttons refuse to act.
   */
  public boolean active;
  public RecordCertificationView certificationView;
  @Deprecated
  public RecordWhiteConfirmDialog whiteConfirmDialog;
  public boolean isSpeaking;
  public boolean backToFront;
  public String fileId;
  public ActivityRemoteRecordBinding binding;
  public RemoteRecordContent recordContent;
  public int recordStep;
  public WebView webView;
  public String sessionId;
  public String reloadUrl;
  public int stepCount;
  public String orderNo;
  public String productName;
  public String agentName;
  public String insuredName;
  public int currentStepIndex;
  public String policyNo;
  public String groupId;
  public String roomId;
  public String userId;
  public ServiceConnection serviceConnection;
  public boolean meetingStarted;
  public RecordServiceV2.RecordBinder recordBinder;
  public RemoteIMBean imBean;
  /**
   * Selects the waiting layout in initView. Values 1 to 3 show two recorder slots, 4 shows three,
   * and any other value adds no recorder views.
   */
  public int currentScenarioStatus = 1;
  public String statusCode = "0";
  /**
   * Declared as HashMap but built as LinkedHashMap, so iteration in handleRecognizeResult follows
   * the order in which the sn keys first arrived. Replacing an existing key keeps its original
   * position.
   */
  public HashMap<String, String> resultMap = new LinkedHashMap<>();
  public boolean certifiedFlag;
  public boolean nextButtonEnableSet;
  /**
   * Flipped by the switch-camera button and then passed to switchCamera.
   */
  public boolean cameraOn;
  public int pdfPageIndex;
  public int speakerIndex;
  public SynthesizerListener synthesizerListener;
  public RecognizerListener recognizerListener;
  public ActivityResultCallback<ActivityResult> activityResultCallback;
  public boolean buttonHeld;
  public boolean pressedDown;

  /**
   * Formats the current time with the pattern's date fields followed by 24-hour HH:mm:ss, in the
   * default locale. A new SimpleDateFormat is made on each call, so the non-thread-safe formatter
   * is never shared.
   */
  public static String getCurrentTimeStr() {
    return new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss", Locale.getDefault()).format(new Date());
  }

  /**
   * 处理听写结果：按 sn 保存分段文本，拼接后交给识别回调
   */
  private void handleRecognizeResult(RecognizerResult recognizerResult) {
    try {
      // Cleared first, so any result ends the speaking state even if the parsing below fails.
      isSpeaking = false;
      // Plain text of this one segment, extracted by JsonParser from the raw result JSON.
      String txt = JsonParser.parseIatResult(recognizerResult.getResultString());
      String sn = null;
      try {
        // The same result string is parsed a second time only to read its sn field, which keys and
        // orders the segments.
        JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
        sn = resultJson.optString("sn");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // If the JSON parse failed, sn is still null and LinkedHashMap stores the text under the
      // null key, so unparsable segments overwrite one another.
      resultMap.put(sn, txt);

      // Rebuilds the full text from every stored segment on each call, so a segment sent again
      // replaces its old text in place. For example, sn 1 "ab" then sn 2 "cd" gives "abcd", and a
      // later sn 2 "ce" gives "abce".
      StringBuffer resultBuffer = new StringBuffer();
      for (String key : resultMap.keySet()) {
        resultBuffer.append(resultMap.get(key));
      }
      LoggerUtil.info("printResult", "识别成功", resultBuffer.toString());
      // Receives the whole accumulated text, not just this segment. resultMap is not cleared in
      // this method, so earlier segments stay in later results.
      onSpeechResult(resultBuffer.toString());
    } catch (Exception e) {
      LoggerUtil.error("printResult", "报错信息", e);
    }
  }

  /**
   * 会初始化等待场景，配置 RecyclerView 并按场景显隐图标
   */
  private void initView() {
    try {
      LoggerUtil.info("会初始化等待场景");
      // INVISIBLE rather than GONE, so the view is hidden but keeps its space in the layout.
      binding.viewScanning.setVisibility(View.INVISIBLE);
      // Speak hints are shown in two columns, while the finished-step list is a single vertical
      // column.
      binding.rvSpeakHint.setLayoutManager(new GridLayoutManager(appContext, 2));
      binding.rvFinishStepList.setLayoutManager(new LinearLayoutManager(appContext,
          LinearLayoutManager.VERTICAL, false));
      //显隐情况
      switch (currentScenarioStatus) {
        // Scenarios 1 to 3 need recorderInfos entries 0 and 1. With fewer entries, get throws
        // IndexOutOfBoundsException, which the outer catch logs, leaving the layout half built.
        case 1:
        case 2:
        case 3:
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
          binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
          binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
          //取消另外两个展示
          binding.rlTopSecond.setVisibility(View.GONE);
          binding.rlHoldRight.setVisibility(View.GONE);
          break;
        // Scenario 4 also fills the right slot, so it needs at least three recorderInfos entries.
        case 4:
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldLeft);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldCenter);
          GlideUtil.loadImageGif(R.drawable.meeting_hold, binding.ivHoldRight);
          binding.flHoldLeftInfo.addView(recorderInfos.get(0).recorderView);
          binding.flHoldCenterInfo.addView(recorderInfos.get(1).recorderView);
          binding.flHoldRightInfo.addView(recorderInfos.get(2).recorderView);
          //全部展示
          binding.rlTopSecond.setVisibility(View.VISIBLE);
          binding.rlHoldRight.setVisibility(View.VISIBLE);
          break;
      }
      // Loaded for every scenario, including values that no case matches.
      GlideUtil.loadImageGif(R.drawable.record_recording_gif, binding.ivSpeakHint);
    } catch (Exception e) {
      LoggerUtil.error("会初始化等待场景", "报错信息", e);
    }
  }

  private void setListener() {
    // The reload link works only when a WebView exists. It hides the error text and then reloads
    // reloadUrl, passing the same URL to the Sensors Data JS hook before the WebView's own load.
    binding.tvWebError.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        if (null != webView) {
          binding.tvWebError.setVisibility(View.GONE);
          String url = reloadUrl;
          JSHookAop.loadUrl(webView, url);
          webView.loadUrl(url);
        }
      }
    });
    binding.ivRespeak.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Guards run in order. At step 0 the tap is silently ignored. Next, OCR in progress, the
        // isAllPdfRead check and missing PDF items each show a toast and stop. Only past all four
        // does the respeak dialog open.
        if (getRecordStep(RemoteRecordActivityV2.this) == 0) {
          return;
        }
        if (isOcrRunning(RemoteRecordActivityV2.this)) {
          BaseToastUtils.showToastShort(getAppContext(RemoteRecordActivityV2.this), "ocr识别中，请勿操作");
          return;
        }
        if (isAllPdfRead(RemoteRecordActivityV2.this)) {
          BaseToastUtils.showToastShort(getAppContextAlt(RemoteRecordActivityV2.this), "语音识别中，请勿操作");
          return;
        }
        if (getPdfItems(RemoteRecordActivityV2.this) == null) {
          BaseToastUtils.showToastShort(getStepToastContext(RemoteRecordActivityV2.this), "步骤尚未初始化，请勿操作");
          return;
        }

        showReSpeakDialog();
      }
    });

    binding.ivAudioSpeed.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Same OCR and isAllPdfRead guards as the respeak button, but they return without a toast.
        if (isOcrRunning(RemoteRecordActivityV2.this) || isAllPdfRead(RemoteRecordActivityV2.this)) {
          return;
        }
        //显示语速选择
        showSpeedPopup();
      }
    });


    binding.ivExitRecord.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Exit goes through onBackPressed, so it takes the same path as the system back key.
        onBackPressed();
      }
    });

    binding.ivSwitchCamera.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Without a meeting the tap returns early and the camera flag is left unchanged.
        if (meeting == null) {
          return;
        }
        // The flag is flipped first, and the new value is read back and passed on, so switchCamera
        // always receives the state just set.
        setCameraOn(RemoteRecordActivityV2.this, !isCameraOn(RemoteRecordActivityV2.this));
        TRTCMeetingV2 trtcMeeting = getTrtcMeeting(RemoteRecordActivityV2.this);
        boolean isCameraOn = isCameraOn(RemoteRecordActivityV2.this);
        trtcMeeting.switchCamera(isCameraOn);
      }
    });

    // A plain OnClickListener is used here, and trackViewOnClick reports the click to Sensors Data
    // analytics after toggleTts runs.
    binding.ivLeftBeforeControl.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        toggleTts();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    binding.tvJumpQualified.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Both listeners are removed first, so neither skip nor retry can fire again once the
        // check screen is left.
        binding.tvJumpQualified.setOnClickListener(null);
        binding.tvReQualified.setOnClickListener(null);
        binding.rlBeforeRecord.setVisibility(View.GONE);
        // The check's handler and flags are cleared before the record prompt is scheduled.
        setHandler(RemoteRecordActivityV2.this, null);
        setCheckFlags(RemoteRecordActivityV2.this, null);
        showRecordPromptAfterDelay();
      }
    });

    binding.tvReQualified.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Retry resets the check UI. The operation row and every result item are hidden, the
        // pre-record panel comes back, and the status text returns to the checking label.
        binding.llQualifiedOperation.setVisibility(View.INVISIBLE);
        binding.rlBeforeRecord.setVisibility(View.VISIBLE);
        binding.tvAudio.setVisibility(View.INVISIBLE);
        binding.tvLight.setVisibility(View.INVISIBLE);
        binding.tvPower.setVisibility(View.INVISIBLE);
        binding.tvStorage.setVisibility(View.INVISIBLE);
        binding.tvVolume.setVisibility(View.INVISIBLE);
        binding.tvLocation.setVisibility(View.INVISIBLE);
        binding.tvQualified.setText("检测中");
        // Handler and flags are cleared before testRecord, so the new run does not start with the
        // previous run's state.
        setHandler(RemoteRecordActivityV2.this, null);
        setCheckFlags(RemoteRecordActivityV2.this, null);
        testRecord();
      }
    });

    binding.flCertificationSwitchBtn.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        toggleCertificationView();
      }
    });

    binding.tvCertificationNextStep.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        clickNextStep();
      }
    });

    binding.tvStartRecordVideo.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        startVideoRecord(RemoteRecordActivityV2.this);
      }
    });

    binding.tvFinishRecord.setOnClickListener(new BlockQuickClickListener() {
      @Override
      public void onBlockQuickClick(@Nullable View v) {
        // Finishing a recording begins with a sign-status query rather than ending the recording
        // directly.
        querySignStatus();
      }
    });
  }

  /**
   * 重置就绪状态
   */
  private void resetReady() {
    // Sets all five readiness flags back to false, including certifiedFlag and
    // nextButtonEnableSet, so the next readiness round starts clean.
    certificationReady = false;
    agentReady = false;
    insuredReady = false;
    certifiedFlag = false;
    nextButtonEnableSet = false;
  }

  // ===== 静态访问器 =====

  public static void setRecordBinder(RemoteRecordActivityV2 activity, RecordServiceV2.RecordBinder binder) {
    // Each static accessor takes the activity and reads or writes one field or calls one private
    // method. This gives the anonymous listeners, and any other holder of the activity, reach into
    // its state.
    activity.recordBinder = binder;
  }

  /**
   * This getter and every other static Context getter below return the same appContext field. Only
   * their names differ.
   */
  public static Context appContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setReleased(RemoteRecordActivityV2 activity, boolean released) {
    activity.isReleased = released;
  }

  public static Context getApplicationContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setImBean(RemoteRecordActivityV2 activity, RemoteIMBean bean) {
    activity.imBean = bean;
  }

  public static Context contextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setServiceConnection(RemoteRecordActivityV2 activity, ServiceConnection connection) {
    activity.serviceConnection = connection;
  }

  public static Context hostContextOf(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setFileId(RemoteRecordActivityV2 activity, String id) {
    activity.fileId = id;
  }

  public static Context getHostContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setRetryCount(RemoteRecordActivityV2 activity, int count) {
    activity.retryCount = count;
  }

  public static Context obtainAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void setBackToFront(RemoteRecordActivityV2 activity, boolean value) {
    activity.backToFront = value;
  }

  public static Context fetchAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void invokeToggleCertificationView(RemoteRecordActivityV2 activity) {
    activity.toggleCertificationView();
  }

  public static Context resolveAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void invokeAdjustVideoQuality(RemoteRecordActivityV2 activity) {
    activity.adjustVideoQuality();
  }

  public static Context provideAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void invokeCheckPowerStatus(RemoteRecordActivityV2 activity) {
    activity.checkPowerStatus();
  }

  public static Context getStepToastContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static void invokeCheckLightSensor(RemoteRecordActivityV2 activity) {
    activity.checkLightSensor();
  }

  public static Context lookupAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static boolean[] getCheckFlags(RemoteRecordActivityV2 activity) {
    return activity.checkFlags;
  }

  public static void invokeCheckStorage(RemoteRecordActivityV2 activity) {
    activity.checkStorage();
  }

  public static Context getSharedAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static String getReloadUrl(RemoteRecordActivityV2 activity) {
    return activity.reloadUrl;
  }

  public static void invokeCheckLocation(RemoteRecordActivityV2 activity) {
    activity.checkLocation();
  }

  public static Context getGlobalContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static String getStatusCode(RemoteRecordActivityV2 activity) {
    return activity.statusCode;
  }

  public static void invokeCheckSpeakerVolume(RemoteRecordActivityV2 activity) {
    activity.checkSpeakerVolume();
  }

  public static Context getBaseAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static double getLastRatio(RemoteRecordActivityV2 activity) {
    return activity.lastRatio;
  }

  public static void invokeStartRecognition(RemoteRecordActivityV2 activity) {
    activity.startRecognition();
  }

  public static Context getOwnerContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  public static boolean isCameraOn(RemoteRecordActivityV2 activity) {
    return activity.cameraOn;
  }

  public static void invokeShowRecordPromptAfterDelay(RemoteRecordActivityV2 activity) {
    activity.showRecordPromptAfterDelay();
  }

  public static Context getScreenContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  /**
   * Returns the field active.
   */
  public static boolean isOcrRunning(RemoteRecordActivityV2 activity) {
    return activity.active;
  }

  /**
   * Passes the byte array and the int through to processAudioData unchanged.
   */
  public static void handleAudioData(RemoteRecordActivityV2 activity, byte[] bs, int i) {
    activity.processAudioData(bs, i);
  }

  public static Context getRecordAppContext(RemoteRecordActivityV2 activity) {
    return activity.appContext;
  }

  /**
   * Returns the field pendingLastStep.
   */
  public static boolean isCameraSwitching(RemoteRecordActivityV2 activity) {
    return activity.pendingLastStep;
  }

  public static void invokeCompleteCheckAndEnter(RemoteRecordActivityV2 activity) {
    activity.completeCheckAndEnter();
  }

  public static TRTCMeetingV2 getTrtcMeeting(RemoteRecordActivityV2 activity) {
    return activity.meeting;
  }

  public static void invokeToggleTts(RemoteRecordActivityV2 activity) {
    activity.toggleTts();
  }

  public static ActivityRemoteRecordBinding getBinding(RemoteRecordActivityV2 activity) {
    return activity.binding;
  }

  public static void invokeQuerySignStatus(RemoteRecordActivityV2 activity) {
    activity.querySignStatus();
  }

  public static WebView getWebView(RemoteRecordActivityV2 activity) {
    return activity.webView;
  }

  public static void invokeUploadDeviceInfo2(RemoteRecordActivityV2 activity, double d, double d1) {
    activity.uploadDeviceInfo2(d, d1);
  }

  /**
   * Returns the field groupId.
   */
  public static String getUserName(RemoteRecordActivityV2 activity) {
    return activity.groupId;
  }

  public static void invokeRequestRecordOrderInfo(RemoteRecordActivityV2 activity) {
    activity.requestRecordOrderInfo();
  }

  /**
   * Returned as a raw List, so callers get no element type checking.
   */
  public static List getPdfList(RemoteRecordActivityV2 activity) {
    return activity.pdfList;
  }

  public static void invokeFetchStepConfig(RemoteRecordActivityV2 activity) {
    activity.fetchStepConfig();
  }

  public static int getPageIndex(RemoteRecordActivityV2 activity) {
    return activity.pdfPageIndex;
  }

  public static void invokeInitMeetingView(RemoteRecordActivityV2 activity) {
    activity.initMeetingView();
  }

  public static RecordWhiteConfirmDialog getWhiteConfirmDialog(RemoteRecordActivityV2 activity) {
    return activity.whiteConfirmDialog;
  }

  public static void invokeInitMeetingSdk(RemoteRecordActivityV2 activity) {
    activity.initMeetingSdk();
  }

  public static RemoteRecordContent getRecordContent(RemoteRecordActivityV2 activity) {
    return activity.recordContent;
  }

  public static void displayText(RemoteRecordActivityV2 activity, String s) {
    activity.onSpeechResult(s);
  }

  public static OrderInfoBean getOrderInfo(RemoteRecordActivityV2 activity) {
    return activity.orderInfo;
  }

  public static void invokeGoToNextStep(RemoteRecordActivityV2 activity) {
    activity.goToNextStep();
  }

  public static RecordShowPdfView getPdfView(RemoteRecordActivityV2 activity) {
    return activity.pdfView;
  }

  public static void invokeShowSpeedPopup(RemoteRecordActivityV2 activity) {
    activity.showSpeedPopup();
  }

  public static int getRecordStep(RemoteRecordActivityV2 activity) {
    return activity.recordStep;
  }

  public static void invokeClickNextStep(RemoteRecordActivityV2 activity) {
    activity.clickNextStep();
  }

  // ===== HTML 文本辅助方法 =====

  public static Spanned parseHtmlText(String html) throws Throwable {
    // Uses the single-argument Html.fromHtml. parseHtmlTextAlt below does exactly the same.
    return Html.fromHtml(html);
  }

  public static Spanned parseHtmlTextAlt(String html) throws Throwable {
    return Html.fromHtml(html);
  }

  public static void applyHtmlToView(TextView view, Spanned spanned) throws Throwable {
    // scrollTo(0, 0) after setText stops a long previous text's scroll offset from carrying over
    // to the new text.
    view.setText(spanned);
    view.scrollTo(0, 0);
  }

  /**
   * Identical to applyHtmlToView.
   */
  public static void applyHtmlToViewAlt(TextView view, Spanned spanned) throws Throwable {
    view.setText(spanned);
    view.scrollTo(0, 0);
  }

  // 空的异常回调，直接忽略错误
  public static void ignoreError(Throwable throwable) throws Throwable {
  }

  /**
   * Same as ignoreError: the throwable is discarded.
   */
  public static void ignoreErrorAlt(Throwable throwable) throws Throwable {
  }
}
