/*
 * Drives the remote dual-recording screen. It starts recording only once enough participants are
 * ready, and then runs a three-second on-screen countdown that ends in startRecording. A
 * snapshot-and-OCR loop grabs a video frame, sends it as base64 to requestOcr, and retries on a
 * missing frame, a failed recognition or a request error. resetOcrState is the shared exit that
 * clears the OCR flags, the scan animation and the ocrMaxDisposable timer. Role lookups scan
 * meetingInfo's user list, and showRoleVideoOnScreen uses currentScenarioStatus to choose which
 * participant feed and which recorderInfos slot to bind. A 15-second page-load timer and a
 * step-config request complete the flow.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import android.annotation.SuppressLint;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import androidx.collection.ArrayMap;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteMeetingInfo;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.record.recordserver.RecordServiceV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteRecordBinding;
import com.alibaba.fastjson.JSON;
import com.daimajia.androidanimations.library.YoYo;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.valdenix.net.beans.record.screen.RecordOcrResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.iflytek.cloud.SpeechSynthesizer;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * CheckResult is suppressed because the OCR retry timers are subscribed without keeping the
 * returned Disposable.
 */
@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {

  public OrderInfoBean orderInfo;
  public AudioCapture audioCapture;
  /**
   * Slots are read by index: slot 0 always shows role "4", slot 1 is always read, and slot 2 is
   * read only in scenario 4. So the list needs three entries in that scenario.
   */
  public List<RemoteRecorderInfoBean> recorderInfos;
  public YoYo.YoYoString scanAnimation;
  public TRTCMeetingV2 meeting;
  /**
   * 当前OCR识别的configId
   */
  public String currentMsgType;
  /**
   * 拍照识别重试数
   */
  public int ocrRetryCount;
  /**
   * OCR识别成功时置为"1"
   */
  public String extraInfo;
  /**
   * 已准备好双录人数
   */
  public int readyCount;
  /**
   * resetOcrState sets this to false at the end of every OCR attempt.
   */
  public boolean active;
  public RecordCertificationView certificationView;
  public ActivityRemoteRecordBinding binding;
  public RemoteRecordContent recordContent;
  public int recordCount;
  public List<StepDataBean> stepDataList;
  public String orderCode;
  public int recordState;
  public String parentId;
  public ServiceConnection serviceConnection;
  public RecordServiceV2.RecordBinder recordBinder;
  public SpeechSynthesizer speechSynthesizer;
  /**
   * 场景状态 1~4
   */
  public int currentScenarioStatus = 1;
  /**
   * 是否是两个角色
   */
  public boolean isTwoPersonScene;
  /**
   * Set to true when the start countdown begins.
   */
  public boolean backToFront;

  /**
   * Starts recording only when the binder and the step list are present and every expected
   * participant is ready. Otherwise it shows a toast naming the roles that have not joined yet.
   */
  public final void onStartRecordClick() {
    try {
      LoggerUtil.info("点击了开始双录按钮");
      // The later startRecording call needs the bound recording service, so the click stops here
      // while the binding is missing.
      if (recordBinder == null) {
        LoggerUtil.error("录屏初始化失败,请尝试重新进入recordBinder is null");
        BaseToastUtils.showToastShort(appContext, "录屏初始化失败,请尝试重新进入");
        return;
      }
      if (stepDataList == null) {
        LoggerUtil.error("步骤信息尚未获取,请稍等或尝试重新进入stepData is null");
        BaseToastUtils.showToastShort(appContext, "步骤信息尚未获取,请稍等或尝试重新进入");
        return;
      }
      LoggerUtil.info("页面布局样式 是哪种类型", "是否是两个角色", String.valueOf(isTwoPersonScene),
              "已准备好双录人数", String.valueOf(readyCount));
      // The required count depends on the scene. A two-person scene needs readyCount 2, and any
      // other scene needs 3. For example, readyCount 2 with isTwoPersonScene false falls through
      // to the waiting toasts.
      if ((isTwoPersonScene && readyCount == 2) || (!isTwoPersonScene && readyCount == 3)) {
        //释放录音
        if (audioCapture != null) {
          // The audio capture is released before recording starts, and the field is set to null so
          // a later release call is skipped.
          audioCapture.release();
          audioCapture = null;
        }
        //判断是否隐藏位置信息
        if (TextUtils.equals("0", orderInfo.showLocationOnMeeting)) {
          for (RemoteRecorderInfoBean recorderInfo : recorderInfos) {
            recorderInfo.recorderView.hiddenLocation();
          }
        }
        //隐藏画面提示
        binding.rlPrompt.setVisibility(View.GONE);
        //展示开始录制框
        binding.llStartCountDown.setVisibility(View.VISIBLE);
        binding.tvStartCountDown.setText("3s");
        backToFront = true;
        //开启定时器
        disposableCountDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(new Function<Long, Long>() {
                  @Override
                  public Long apply(Long aLong) throws Exception {
                    // interval(0, 1s).take(4) emits 0, 1, 2 and 3, and this maps them to 3, 2, 1
                    // and 0. The first tick fires at once, so "3s" shows at second 0 and recording
                    // starts at second 3.
                    return 3 - aLong;
                  }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                  @Override
                  public void accept(Long aLong) throws Exception {
                    try {
                      // At zero the timer is disposed and the field is set to null before the
                      // views change. This keeps the subscription from outliving the countdown.
                      if (aLong == 0) {
                        if (disposableCountDown != null && !disposableCountDown.isDisposed()) {
                          disposableCountDown.dispose();
                        }
                        disposableCountDown = null;
                        getBinding(RemoteRecordActivityV2.this).rlBefore.setVisibility(View.GONE);
                        getBinding(RemoteRecordActivityV2.this).llStartCountDown.setVisibility(View.GONE);
                        // Removing the click listener stops a second tap from starting another
                        // countdown after recording has begun.
                        getBinding(RemoteRecordActivityV2.this).tvStartRecordVideo.setOnClickListener(null);
                        getBinding(RemoteRecordActivityV2.this).clRecordContent.setVisibility(View.VISIBLE);
                        startRecording(RemoteRecordActivityV2.this);
                        getBinding(RemoteRecordActivityV2.this).llHoldRoles.setVisibility(View.GONE);
                      } else {
                        // Ticks 3, 2 and 1 arrive here and show as "3s", "2s" and "1s".
                        getBinding(RemoteRecordActivityV2.this).tvStartCountDown.setText(String.valueOf(aLong) + "s");
                      }
                    } catch (Exception e) {
                      LoggerUtil.error("双录开始倒计时", "报错信息", e);
                    }
                  }
                });
      } else {
        //提示尚未进入的角色
        switch (currentScenarioStatus) {
          // In scenarios 1 to 3 only slot 1 is checked, and a toast appears only if it is not
          // ready. If slot 1 is ready but the count is still short, nothing is shown.
          case 1:
          case 2:
          case 3:
            if (!recorderInfos.get(1).isReady) {
              BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
            }
            break;
          case 4:
            // If exactly one of slots 1 and 2 is ready, the toast names the missing one. If
            // neither is ready, both role names are joined with "、" in a single toast.
            if (recorderInfos.get(1).isReady || recorderInfos.get(2).isReady) {
              if (!recorderInfos.get(1).isReady) {
                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(1).roleNameHintString + "进入");
              } else if (!recorderInfos.get(2).isReady) {
                BaseToastUtils.showToastShort(appContext, "等待" + recorderInfos.get(2).roleNameHintString + "进入");
              }
            } else {
              BaseToastUtils.showToastShort(appContext, "等待"
                      + recorderInfos.get(1).roleNameHintString + "、"
                      + recorderInfos.get(2).roleNameHintString
                      + "进入");
            }
            break;
        }

      }
    } catch (Exception e) {
      LoggerUtil.error("点击开始双录按钮内部逻辑", "报错信息", e);
    }
  }

  //根据角色获取用户Bean
  public final RemoteMeetingInfo.DataBean.UserListBean getUserByRole(String role) {
    try {
      LoggerUtil.info("getUserBeanByRole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return userListBean;
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserBeanByRole", "报错信息", e);
    }
    return null;
  }

  //根据角色获取用户用户ID
  public final String getUserIdByRole(String role) {
    try {
      LoggerUtil.info("getUserIdByTole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return userListBean.rtcUserId;
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserIdByTole", "报错信息", e);
    }
    return null;
  }

  //根据角色获取用户姓名
  public final String getUserNameByRole(String role) {
    try {
      LoggerUtil.info("getUserNameByRole", "方法入参:roleType", role);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.roleType, role)) {
          return !TextUtils.isEmpty(userListBean.name) ? userListBean.name : "";
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserNameByRole", "报错信息", e);
    }
    return "";
  }

  //根据用户ID获取用户姓名
  public final String getUserNameByUserId(String userId) {
    try {
      LoggerUtil.info("getUserNameByUserId", "方法入参:userId", userId);
      for (RemoteMeetingInfo.DataBean.UserListBean userListBean : meetingInfo.data.userList) {
        if (TextUtils.equals(userListBean.rtcUserId, userId)) {
          return !TextUtils.isEmpty(userListBean.name) ? userListBean.name : "";
        }
      }
    } catch (Exception e) {
      LoggerUtil.error("getUserNameByUserId", "报错信息", e);
    }
    return "";
  }

  /**
   * The snapshot source is chosen by getOcrRecognizeType, and the callback passes the resulting
   * bitmap, possibly null, to onSnapshotResult.
   */
  public final void takeSnapshot() {
    String ocrRecognizeType = getOcrRecognizeType();
    meeting.snapshotVideo(ocrRecognizeType, 0, bitmap -> {
      onSnapshotResult(bitmap);
    });
  }

  /**
   * A null bitmap counts as a failed attempt. The first two failures (count 1 and 2) take a new
   * snapshot, and the third (count 3) shows a toast and ends the OCR flow.
   */
  public final void onSnapshotResult(Bitmap bitmap) {
    if (bitmap != null) {

      // The frame is encoded as base64 with the ".png" format before it is sent for recognition.
      String base64String = BitmapUtil.bitmapToBase64(bitmap, ".png");

      requestOcr(base64String);
    } else {
      ocrRetryCount++;
      if (ocrRetryCount < 3) {
        takeSnapshot();
      } else {
        BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
        resetOcrState();
      }
    }
  }

  /**
   * 重置OCR识别流程
   */
  public final void resetOcrState() {
    // Clearing currentMsgType makes any response that arrives later fail the configId check in
    // handleOcrResult, so it is ignored.
    currentMsgType = "";
    active = false;
    binding.viewScanning.setVisibility(View.INVISIBLE);
    binding.tvIdentifySuccess.setVisibility(View.GONE);
    if (scanAnimation != null) {
      scanAnimation.stop(true);
    }
    // Cancels the pending ocrMaxDisposable timer so it cannot fire after the flow has already
    // ended.
    if (ocrMaxDisposable != null && !ocrMaxDisposable.isDisposed()){
      ocrMaxDisposable.dispose();
      ocrMaxDisposable = null;
    }
  }

  /**
   * Checks that an OCR response belongs to the current request. On success it marks extraInfo and
   * shows the success label. On failure it schedules another snapshot after four seconds, or ends
   * the flow once ocrRetryCount reaches 3.
   */
  public final void handleOcrResult(RecordOcrResult ocrResult) throws Throwable {
    try {

      LoggerUtil.info("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "返参", JSON.toJSONString(ocrResult));
      // A response whose configId differs from currentMsgType belongs to an earlier or reset
      // request, so it is dropped without any retry.
      if (!TextUtils.equals(ocrResult.datas.configId, currentMsgType)) {
        LoggerUtil.error("调用OCR接口:","校验=ID不一致");
        return;
      }
      // resetOcrState hides tvIdentifySuccess, so the label must be made visible after the reset.
      // Reversing the two lines would leave it hidden.
      if (ocrResult.resp_code == 0) {
        extraInfo = "1";
        resetOcrState();
        binding.tvIdentifySuccess.setVisibility(View.VISIBLE);
      } else {
        // A four-second delay comes before the next snapshot. The timer's Disposable is not kept,
        // so a reset does not cancel a retry that is already pending.
        if (ocrRetryCount < 3) {
          int retry = 4000;
          Observable.timer(retry, TimeUnit.MILLISECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(aLong -> {
                    onOcrResultRetry(aLong);
                  });
        } else {
          BaseToastUtils.showToastShort(appContext, "识别失败，请点击进行下一步");
          resetOcrState();
        }
        // This debug toast appears on both the retry and the give-up branch.
        BaseToastUtils.showDebugToast(appContext, "ocr识别不通过");
      }
    } catch (Exception e) {
      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
    }
  }

  //OCR识别不通过后重新截图
  public final void onOcrResultRetry(Long aLong) throws Throwable {
    takeSnapshot();
  }

  /**
   * Uses the same retry rule as a failed recognition. Unlike handleOcrResult, running out of
   * retries resets the state without showing a user toast.
   */
  public final void handleOcrError(Throwable throwable) throws Throwable {
    try {
      String message = throwable.getMessage();
      // A null or empty throwable message gives the base text alone. Otherwise the message is
      // appended after a colon.
      String errorMessage = TextUtils.isEmpty(message)
              ? "ocr识别接口接口错误"
              : "ocr识别接口接口错误:" + message;

      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", errorMessage);

      if (ocrRetryCount < 3) {
        Observable.timer(4000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onOcrErrorRetry(aLong));
      } else {
        resetOcrState();
      }

      BaseToastUtils.showDebugToast(appContext, errorMessage);
    } catch (Exception e) {
      LoggerUtil.error("调用OCR接口gateway/kbc-tsc-lpt/api/lpt/doublerecord/ocr:", "报错信息", e);
    }
  }

  //OCR接口出错后重新截图
  public final void onOcrErrorRetry(Long aLong) throws Throwable {
    takeSnapshot();
  }


  /**************************H5事件开始***********************************/
  /**
   * 显示双录角色视频至大视窗
   */
  public final void showRoleVideoOnScreen(String roleType) {
    try {
      LoggerUtil.info("hiddenCertification", "方法入参roleType", roleType);
      switch (currentScenarioStatus) {
        case 1:
          // In scenario 1, roles "4" and "1" both show the role "4" feed in slot 0.
          if (TextUtils.equals("4", roleType) || TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 2:
          if (TextUtils.equals("4", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 3:
          // In scenario 3, roles "2" and "5" are shown through the role "4" feed in slot 0, not in
          // a separate slot.
          if (TextUtils.equals("4", roleType) || TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
        case 4:
          if (TextUtils.equals("4", roleType)) {
            bindMeetingVideo(getUserIdByRole("4"), recorderInfos.get(0).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(0).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("1", roleType)) {
            bindMeetingVideo(getUserIdByRole("1"), recorderInfos.get(1).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(1).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          } else if (TextUtils.equals("2", roleType) || TextUtils.equals("5", roleType)) {
            bindMeetingVideo(getUserIdByRole("2"), recorderInfos.get(2).meetingVideoView, binding.flLeftAfter);
            recorderInfos.get(2).recorderView.setMeetingImageStatus(R.drawable.remote_send_screen);
          }
          break;
      }
    } catch (Exception e) {
      LoggerUtil.error("hiddenCertification", "报错信息", e);
    }
  }


  /**
   * Passes true to updateRecordLayout.
   */
  public final void showCertification() {
    updateRecordLayout(true);
  }



  /**************************H5事件结束***********************************/

  public final void startWebTimeout() {
    try {
      webDisposable = Observable.timer(15, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) {
                  LoggerUtil.error("页面倒计时->加载超时");
                  showWebTimeoutError(RemoteRecordActivityV2.this, "页面加载超时");
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  //忽略计时错误
                }
              });
    } catch (Exception e) {
      LoggerUtil.error("webview倒计时", "报错信息", e);
    }
  }

  /**
   * 显示页面加载失败提示并取消页面超时计时
   */
  public final void showWebLoadError(CharSequence sequence) {
    // The timer is cancelled after the error text is shown, so the timeout message cannot later
    // appear over the load error.
    binding.tvWebError.setVisibility(View.VISIBLE);
    binding.tvWebError.setText(sequence + "\n 页面加载失败 \n点击尝试重新加载!");
    if (webDisposable != null && !webDisposable.isDisposed()) {
      webDisposable.dispose();
    }
    webDisposable = null;
  }


  /************************双录断点续录相关start*********************************/

  @SuppressLint("CheckResult")
  public final void fetchStepConfig() {
    ArrayMap map = new ArrayMap<>();
    map.put("orderCode", orderCode);
    // fileId is sent only when parentId is non-empty, so a null or empty parentId leaves the key
    // out of the request.
    if (!TextUtils.isEmpty(parentId)) {
      map.put("fileId", parentId);
    }
    map.put("recordType","remote");
    LoggerUtil.info("获取双录步骤信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/config/list:", "入参",JSON.toJSONString(map));

    RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).configList(RequestBodyUtil.toAddNoInfoRequest(map))
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleStepList,

                    this::handleStepFetchError);

  }

  /************************双录断点续录相关end*********************************/
}
