/*
 * Runs one remote recording session: it sends group IM messages, checks battery and ambient light
 * before recording, sets up speech recognition and synthesis, and handles calls from the H5 page.
 * Both device checks wait one second, write pass or fail into a shared check-flags array, update a
 * status view and then call the next hook. Step state lives in stepDataList, read at
 * currentStepIndex for local playback and at imStepIndex when step-sync messages arrive. Role
 * readiness flags build up across sync messages until enough roles have confirmed; then the step's
 * TTS starts and resetReady runs. setTTSParams must run before setAudioSpeed or startSynthesizer,
 * because both use speechSynthesizer.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.remote.RemoteIMBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.PDFBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.RemoteRecorderInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TICManager;
import com.ValdeNix.InsuranceForAndroid.cloud.record.remote.model_v2.TRTCMeetingDelegateV2;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.RecordJsSuper;
import com.ValdeNix.InsuranceForAndroid.cloud.record.screen.bridge.IRecordWebViewBridge;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordCertificationView;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RemoteRecordContent;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.LightSensorManager;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.alibaba.fastjson.JSON;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.BaseToastUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.net.beans.record.remote.StepDataBean;
import com.valdenix.net.beans.record.screen.OrderInfoBean;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public class RemoteRecordActivityV2 extends RecordBaseActivity implements TRTCMeetingDelegateV2, IRecordWebViewBridge {
    /**
     * Set to true only in readingCompleted, just before ttsOpen is called.
     */
    public boolean allPdfRead;
    public OrderInfoBean orderInfo;
    public List<PDFBean> pdfList;
    public List<RemoteRecorderInfoBean> recorderInfos;
    /**
     * Index into stepDataList used by setAudioSpeed to choose which step to replay and to read its
     * closeSpeak value.
     */
    public int currentStepIndex;
    /**
     * Set by syncStep when a matching step message has roleType "1"; resetReady is called once the
     * step's TTS has been triggered.
     */
    public boolean certificationReady;  //用于判断当前步骤的信息是否ok
    /**
     * Set by syncStep when a matching step message has roleType "2".
     */
    public boolean insuredReady;  //用于判断当前步骤的信息是否ok
    /**
     * In scenarioCode "2" only a roleType "4" message sets this; in any other scenario every
     * matching step message sets it.
     */
    public boolean agentReady;  //用于判断当前步骤的信息是否ok
    public String currentMsgType;
    public int retryCount;
    public boolean active;
    //选择四要素View
    public RecordCertificationView certificationView;
    @Deprecated
    public RecordWhiteConfirmDialog whiteConfirmDialog;
    public String orderId;
    public RemoteRecordContent recordContent;
    public int pdfPageIndex;
    public List<StepDataBean> stepDataList;
    public String sessionId;
    public RemoteIMBean imBean;
    //组件
    public SpeechRecognizer speechRecognizer;
    public SpeechSynthesizer speechSynthesizer;
    /**
     * Index into stepDataList used by syncStep to match an incoming stepId; it is separate from
     * currentStepIndex.
     */
    public int imStepIndex;
    /**
     * syncAddress branches on this: values 1 to 3 always write to recorderInfos[1], 4 chooses the
     * slot by role, and any other value ignores location messages.
     */
    public int currentScenarioStatus = 1;
    /**
     * Compared as a string: "2" changes agent readiness in syncStep and the re-record dialog
     * button, and "9" enables setOperationHint.
     */
    public String scenarioCode = "0";
    /**
     * Read only when setTTSParams creates the synthesizer, so a later change needs setAudioSpeed
     * to take effect.
     */
    public String currentSpeed = "50";
    /**
     * Picks the readiness rule in syncStep: agent plus either customer role when true, or agent
     * plus both roles when false.
     */
    public boolean isTwoPersonScene;
    public boolean certifiedFlag;
    public boolean nextButtonEnableSet;
    public String answerResult;
    public int recordIndex;
    public String locationStr;
    public InitListener recognizerInitListener;
    public InitListener initListener;
    public boolean isReleased;

    /**
     * buildImMessage fills imBean; after a send with code 0, imBean is cleared so the next message
     * is built fresh. On any other code an error dialog is shown and imBean is kept.
     */
    public final void sendImMessage(String expandStr, String msgType, String dataContent) {
        LoggerUtil.info("IM-发送IM消息:", "msgType", msgType, "expandStr", expandStr, "locationStr", locationStr, "answerResult", answerResult);
        // A false result stops the send, so nothing goes out and no callback fires.
        if (!buildImMessage(expandStr, msgType, dataContent, null)) return;

        // This branch only chooses the log line; the send below runs in both cases.
        if (imBean != null) {
            LoggerUtil.info("IM-发送IM消息", "remoteIMBean报文", GsonParseUtil.getInstance().getJson(imBean));
        } else {
            LoggerUtil.info("IM-发送IM消息:remoteIMBean报文=null");
        }
        TICManager.getInstance().sendGroupMessage(GsonParseUtil.getInstance().getJson(imBean), new TICManager.IMCallBack() {

            @Override
            public void onComplete(int code, String msg) {
                LoggerUtil.info("IM-发送IM消息回调", "code", String.valueOf(code), "msg", msg);
                if (code == 0) {
                    setImBean(RemoteRecordActivityV2.this, null);
                } else {
                    showErrorSendDialog(RemoteRecordActivityV2.this, code, msg);
                }
            }
        });
    }
    //IM消息发送end---


    //pdf阅读状态(阅读完成执行TTS)
    @Override
    public void readingCompleted() {
        // The flag is set first, so it is already true while ttsOpen runs.
        allPdfRead = true;
        ttsOpen();
    }

    @SuppressLint("CheckResult")
    public final void checkPowerStatus() {
        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            int batteryPower = ApkInfoToolUtil.getBattery(getBatteryContext(RemoteRecordActivityV2.this));
                            // The threshold is 50: a reading of 49 fails and 50 passes. The result
                            // goes to slot 2 of the check flags; the light check uses slot 1.
                            if (batteryPower < 50) {
                                getCheckFlags(RemoteRecordActivityV2.this)[2] = false;
                                getBinding(RemoteRecordActivityV2.this).tvPower.setText("手机电量值不合格");
                                LoggerUtil.info("手机电量值不合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getCheckFlags(RemoteRecordActivityV2.this)[2] = true;
                                LoggerUtil.info("手机电量值合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setText("手机电量值合格");
                                getBinding(RemoteRecordActivityV2.this).tvPower.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV2.this).tvPower.setVisibility(View.VISIBLE);

                            // Called whether the check passed or failed; an exception above skips
                            // both the view update and this call.
                            onPowerChecked(RemoteRecordActivityV2.this);
                        } catch (Exception e) {
                            LoggerUtil.error("手机电量值", "报错信息", e);
                        }
                    }
                });
    }

    /**
     * Stops the current speech, sets the new speed and replays the current step from the start.
     * Nothing changes when stepDataList is null or the step has closeSpeak "1". A bad
     * currentStepIndex throws and is logged.
     */
    public final void setAudioSpeed(String speed) {
        try {
            if (this.stepDataList == null) return;
            if (TextUtils.equals(this.stepDataList.get(currentStepIndex).closeSpeak, "1")) return;
            speechSynthesizer.stopSpeaking();
            speechSynthesizer.setParameter(SpeechConstant.SPEED, speed);
            setTtsBroadcast(this.stepDataList.get(currentStepIndex));
        } catch (Exception e) {
            LoggerUtil.error("设置语速-setAudioSpeed", "报错信息", e);
        }
    }

    /**
     * Formats whole seconds as HH:MM:SS. Example: 3725 gives hour 1, leaves 125, then minute 2 and
     * second 5, so the result is "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    public String secToTime(int time) {
        if (time == 0) return "00:00:00";
        StringBuffer timeStr = new StringBuffer();
        int hour = time / 3600;
        timeStr.append(hour < 10 ? "0" + hour : "" + hour).append(":");
        time -= hour * 3600;
        int minute = time / 60;
        timeStr.append(minute < 10 ? "0" + minute : "" + minute).append(":");
        int second = time % 60;
        timeStr.append(second < 10 ? "0" + second : "" + second);
        return timeStr.toString();
    }

    /**
     * The same RecordJsSuper object is registered under two names, so page scripts using either
     * name reach the same bridge with the same state.
     */
    public void setInterface(WebView webView) {
        RecordJsSuper recordJsSuper = new RecordJsSuper(webView, appContext, this);
        webView.addJavascriptInterface(recordJsSuper, "kbAndroid");  //AndroidWebView的名字为 kbAndroid 将AndroidWebView镶嵌在JS里
        webView.addJavascriptInterface(recordJsSuper, "KBYAndroid");  //AndroidWebView的名字为 KBYAndroid 将AndroidWebView镶嵌在JS里
        CustomWebViewSetting.webViewRecordLoadings(this, webView);
    }


    /**
     * "1" shows the next-step button and any other value hides it. certifiedFlag is set even when
     * recordContent is null and nothing is shown.
     */
    @Override
    public void setNextHOS(final String value) {
        LoggerUtil.info("Web设置双录按钮显示隐藏", value);
        certifiedFlag = true;
        if (recordContent != null) {
            recordContent.setTvNextStepVisible(TextUtils.equals("1", value) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only "1" enables the button. nextButtonEnableSet records that the page has set it, even when
     * recordContent is null.
     */
    @Override
    public void setNextYOG(final String value) {
        LoggerUtil.info("Web设置双录按钮是否可用", value);
        nextButtonEnableSet = true;
        if (recordContent != null) {
            recordContent.setTvNextStepEnable(TextUtils.equals("1", value));
        }
    }


    /**
     * Creates a new recognizer on every call and replaces the field. Clearing PARAMS first means
     * no setting from an earlier engine carries over. Any exception is logged, and the parameters
     * set before the failure stay in place.
     */
    public void setSpeechParam() {
        try {
            speechRecognizer = SpeechRecognizer.createRecognizer(this, recognizerInitListener);

            //清空参数
            speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

            // 设置听写引擎
            speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

            // 语种
            speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
            //设置语音前端点：静音超时时间，即用户多长时间不说话则当做超时处理
            speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
            //设置语音后端点：后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，自动停止录音
            speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
            //设置标点符号，设置为"0"返回结果无标点，设置为"1"返回结果有标点
            speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

            //设置音频保存路径，保存音频格式为pcm
            speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            // The audio of the latest recognition is written to iat.pcm in the msc directory
            // returned by PartStorageUtil.
            speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext),"iat.pcm").getAbsolutePath());
            //音频源设为-1
            speechRecognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-1");
            LoggerUtil.info("语音识别-参数设置");
        } catch (Exception e) {
            LoggerUtil.error("语音识别-参数设置", "报错信息", e);
        }
    }

    /**
     * Creates a new synthesizer on every call with cloud synthesis, the x2_yiping voice, speed
     * from currentSpeed, and pitch and volume at 50. Synthesized audio is saved as tts.pcm in the
     * same msc directory as the recognizer's file.
     */
    public void setTTSParams() {
        try {
            //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
            speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, initListener);

            //2.合成参数设置（清空参数,合成引擎变更，必须清空参数）
            speechSynthesizer.setParameter(SpeechConstant.PARAMS, null);

            //3.设置合成引擎
            speechSynthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);//在线合成

            //4.合成参数设置
            speechSynthesizer.setParameter(SpeechConstant.TTS_DATA_NOTIFY, "1");  //是否传合成音频 1开启，0为不开启
            //设置发音人
            speechSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "x2_yiping");

            // Only the value at creation time is used here; setAudioSpeed changes the speed on the
            // live synthesizer.
            speechSynthesizer.setParameter(SpeechConstant.SPEED, currentSpeed);//设置语速
            speechSynthesizer.setParameter(SpeechConstant.PITCH, "50");//设置音调
            speechSynthesizer.setParameter(SpeechConstant.VOLUME, "50");//设置音量，范围0~100
            speechSynthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");//设置播放器音频流类型

            //设置播放合成音频打断音乐播放
            speechSynthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

            speechSynthesizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
            speechSynthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, new File(PartStorageUtil.getMscDir(appContext), "tts.pcm").getAbsolutePath());
            LoggerUtil.info("语音合成-播报参数配置");
        } catch (Exception e) {
            LoggerUtil.error("语音合成-播报参数配置", "报错信息", e);
        }
    }


    /**
     * Builds a new dialog only when none is showing, so repeated reconnect events never stack
     * dialogs. Because auto-dismiss is off, an OK press during OCR or speech recognition only
     * shows a toast and the dialog stays open. OK closes it only when the current step has no
     * closeSpeak "1". Cancel sends an IM message of type "9" with data "0" and does not close the
     * dialog here.
     */
    @Deprecated
    public void showReRecordDialog() {
        if (this.whiteConfirmDialog == null || !this.whiteConfirmDialog.isShowing()) {
            this.whiteConfirmDialog = new RecordWhiteConfirmDialog(this)
                    .setTextViewTitle("双录提示")
                    .setTextViewMessage("用户掉线已重连，是否重新录制当前节点？")
                    .setClickListener(new RecordWhiteConfirmDialog.BtnClickListener() {
                        @Override
                        public void btnOKClick() {
                            if (isOcrRunning(RemoteRecordActivityV2.this)) {
                                BaseToastUtils.showToastShort(getOcrHintContext(RemoteRecordActivityV2.this), "ocr识别中，请勿操作");
                                return;
                            }
                            if (isSpeechRecognizing(RemoteRecordActivityV2.this)) {
                                BaseToastUtils.showToastShort(getSpeechHintContext(RemoteRecordActivityV2.this), "语音识别中，请勿操作");
                                return;
                            }
                            if (getStepDataList(RemoteRecordActivityV2.this) != null) {
                                if (!TextUtils.equals(((StepDataBean) getStepDataList(RemoteRecordActivityV2.this).get(getStepIndex(RemoteRecordActivityV2.this))).closeSpeak, "1")) {
                                    getWhiteConfirmDialog(RemoteRecordActivityV2.this).dismiss();
                                    onReSpeakClick();
                                }
                            }
                        }

                        @Override
                        public void btnCancelClick() {
                            dispatchImMessage(RemoteRecordActivityV2.this, null, "9", "0");
                        }
                    })
                    .setIsAutoDismiss(false);
            // In scenarioCode "2" the buttons are rebuilt through setRightAndHintLeft with the
            // label "确定".
            if (TextUtils.equals(this.scenarioCode, "2")) {
                this.whiteConfirmDialog.setRightAndHintLeft("确定");
            }
            this.whiteConfirmDialog.show();
        }
    }

    /**
     * just plus subscribeOn io and observeOn main means speakText always runs on the main thread.
     * Errors go to onSpeechError. The same text reaches speakText in both arguments.
     */
    @SuppressLint("CheckResult")
    public void startSynthesizer(String text) {
        Log.e("ThreeContent", "tts播报初始化");
        RemoteRecordActivityV2 activity = this;
        io.reactivex.rxjava3.core.Observable.just(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text1 -> activity.speakText(text, text1),
                        throwable -> activity.onSpeechError(throwable));
    }

    /**
     * Routes a location string to a recorder view. With status 1 to 3 it always goes to slot 1.
     * With status 4, roleType "1" goes to slot 1 and "2" goes to slot 2. Empty content is ignored.
     * A short recorderInfos list or a null signUser throws, and the exception is logged.
     */
    public void syncAddress(RemoteIMBean data) {
        try {
            LoggerUtil.info("H5发送地理位置(场景绑定地理位置)", "showLocationOnMeeting", this.orderInfo.showLocationOnMeeting);
            if (this.currentScenarioStatus == 1 || this.currentScenarioStatus == 2 || this.currentScenarioStatus == 3) {
                if (TextUtils.isEmpty(data.signUser.dataContent)) return;
                this.recorderInfos.get(1).recorderView.setAddress(data.signUser.dataContent);
            } else if (this.currentScenarioStatus == 4) {
                if (TextUtils.isEmpty(data.signUser.dataContent)) return;
                if (TextUtils.equals(data.signUser.roleType, "1")) {
                    this.recorderInfos.get(1).recorderView.setAddress(data.signUser.dataContent);
                }
                if (TextUtils.equals(data.signUser.roleType, "2")) {
                    this.recorderInfos.get(2).recorderView.setAddress(data.signUser.dataContent);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("H5发送地理位置(场景绑定地理位置)", "报错信息", e);

        }
    }

    /**
     * Collects step confirmations from each role before playing the step. Example: two-person
     * scene with scenarioCode "2". A roleType "1" message sets certificationReady, but agentReady
     * stays false, so nothing plays. A later roleType "4" sets agentReady, the condition holds,
     * TTS starts and the flags are reset. In other scenarios the first matching message also sets
     * agentReady, so one message can be enough.
     */
    public void syncStep(RemoteIMBean data) {
        try {
            LoggerUtil.info("H5发送同步步骤,播报语音"
                    , "方法入参", (data == null ? "" : JSON.toJSONString(data))
                    , "步骤数组", (this.stepDataList == null ? "stepData is null" : "stepData ok")
            );
            // An imStepIndex outside the list throws here, and the exception is logged by the
            // catch below.
            if (data == null || this.stepDataList == null || this.stepDataList.get(this.imStepIndex) == null)
                return;
            LoggerUtil.info("H5发送同步步骤,播报语音"
                    , "传过来的步骤id", data.stepId
                    , "当前步骤id", this.stepDataList.get(this.imStepIndex).id
            );
            // A stepId that does not match the current step is ignored and leaves every flag
            // unchanged.
            if (TextUtils.equals(data.stepId, this.stepDataList.get(this.imStepIndex).id)) {
                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "roleType", data.signUser.roleType
                );
                if (TextUtils.equals(data.signUser.roleType, "1")) this.certificationReady = true;
                if (TextUtils.equals(data.signUser.roleType, "2")) this.insuredReady = true;
                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "当前状态是不是web-(2是)", scenarioCode
                        , "是否是2个人的场景", String.valueOf(this.isTwoPersonScene)
                );

                if (!TextUtils.equals(this.scenarioCode, "2") || TextUtils.equals(data.signUser.roleType, "4"))
                    this.agentReady = true;

                LoggerUtil.info("H5发送同步步骤,播报语音"
                        , "policyReady", String.valueOf(this.certificationReady)
                        , "insuredReady", String.valueOf(this.insuredReady)
                        , "agentReady", String.valueOf(this.agentReady)
                );
                //两个人的场景
                if (this.isTwoPersonScene && this.agentReady && (this.certificationReady || this.insuredReady)) {
                    setCurrentStepTts();
                    this.resetReady();
                }
                //三个人的场景
                if (!this.isTwoPersonScene && this.agentReady && this.certificationReady && this.insuredReady) {
                    setCurrentStepTts();
                    this.resetReady();
                }
            }
        } catch (Exception e) {
            LoggerUtil.error("H5发送同步步骤,播报语音"
                    , "报错信息", e);
        }
    }

    //环境光线监测
    @SuppressLint("CheckResult")
    public final void checkLightSensor() {
        LightSensorManager.getInstance().start(this);

        Observable
                .timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            float maxLux = LightSensorManager.getInstance().getMaxLux();
                            LightSensorManager.getInstance().stop();
                            if (maxLux < 20) {
                                getCheckFlags(RemoteRecordActivityV2.this)[1] = false;
                                LoggerUtil.info("环境光线检测不合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setText("环境光线检测不合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_error, 0, 0, 0);
                            } else {
                                getCheckFlags(RemoteRecordActivityV2.this)[1] = true;
                                LoggerUtil.info("环境光线检测合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setText("环境光线检测合格");
                                getBinding(RemoteRecordActivityV2.this).tvLight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.record_statue_right, 0, 0, 0);
                            }
                            getBinding(RemoteRecordActivityV2.this).tvLight.setVisibility(View.VISIBLE);

                            onLightChecked(RemoteRecordActivityV2.this);
                        } catch (Exception e) {
                            LoggerUtil.error("环境光线检测", "报错信息", e);
                        }
                    }
                });
    }


    //四要素认证场景下显示操作提示
    public final void setOperationHint(CharSequence message) {
        // The hint is shown only in scenarioCode "9" and only after certificationView exists;
        // otherwise the call does nothing.
        if (TextUtils.equals(scenarioCode, "9") && this.certificationView != null) {
            this.certificationView.setOperationHint(message);
        }
    }


}
