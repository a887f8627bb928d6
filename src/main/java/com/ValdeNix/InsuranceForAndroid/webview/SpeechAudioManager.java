/*
 * Drives one cloud speech-recognition session whose audio comes from the app's own AudioCapture
 * and whose text goes back to a WebView page. init stores the activity and WebView, then creates
 * and configures the recognizer once. requestPermission asks for RECORD_AUDIO and, on success,
 * calls startRecognizer. That starts capture and streams each chunk into the recognizer while
 * startRecognize is true. Recognizer callbacks collect partial results by sn, push the joined text
 * to the page, and stop capture on the last result or on an error; finishRecord tears everything
 * down so a later init builds it afresh.
 */
package com.ValdeNix.InsuranceForAndroid.webview;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechAudioManager {

    /**
     * Volatile so that the double-checked locking in getInstance lets other threads see a fully
     * built instance.
     */
    private static volatile SpeechAudioManager manager=null;
    private        SpeechRecognizer            mIat;
    /**
     * Holds partial results keyed by their sn. LinkedHashMap keeps arrival order, so the joined
     * text reads in sequence, and a repeated sn replaces its text in its original position.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();

    private WebView              mWebView;
    //是否初始化成功
    private boolean              isReady;
    //获取音频的
    private AudioCapture         audioCapture;
    /**
     * The capture listener checks this gate and writes chunks to the recognizer only while it is
     * true. It is cleared on stop, on error, on the last result and in finishRecord.
     */
    private boolean     startRecognize;//是否开启识别
    private BasePermissionUtils permissionUtils;
    private FragmentActivity    mContext;

    private SpeechAudioManager() { }

    public static SpeechAudioManager getInstance(){

        //只需要在创建类的时候进行同步，一般情况下不需要使用同步。
        if (manager == null) {
            // The second null check inside the lock keeps two racing threads from each creating an
            // instance.
            synchronized (SpeechAudioManager.class){
                if (manager == null) {
                    manager = new SpeechAudioManager();
                }
            }
        }
        return manager;
    }

    /**
     * Must run before requestPermission or startRecognizer, because both use the permissionUtils
     * and mIat set here. isReady is set later and asynchronously by mInitListener.
     */
    public void init(FragmentActivity mContext, WebView mWebView){
        this.mContext = mContext;
        this.mWebView = mWebView;

        ApplicationConf.getInstance().initIflytek();

        //权限判断
        permissionUtils = new BasePermissionUtils(mContext);
        //使用SpeechRecognizer对象，可根据回调消息自定义界面
        if (mIat == null) {
            // The recognizer is created only while mIat is null, so repeated init calls reuse it.
            // After finishRecord nulls it, the next init creates and configures a new one.
            mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
            setSpeechParam();
        }

    }

    public boolean isStartRecognize() {
        return startRecognize;
    }

    /**
     * 开启权限申请
     */
    public void requestPermission() {

        BasePermissionsEnum[] permissions = new BasePermissionsEnum[]{BasePermissionsEnum.RECORD_AUDIO};
        // onFail is empty, so a denied permission leaves recognition unstarted and shows no
        // message.
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                startRecognizer();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 开始识别
     */
    public void startRecognizer(){
        // Each call creates a fresh AudioCapture and replaces the previous reference.
        audioCapture = new AudioCapture();
        audioCapture.setCaptureListener((data, szie) -> {
            // Empty chunks are skipped. Chunks that arrive before startRecognize is set below, or
            // after it is cleared, are dropped.
            if (data.length > 0 && startRecognize) {
                executeStream(data,data.length);
            }
        });
        audioCapture.start();

        //开始识别
        startRecognize = true;
        // Old results are cleared before listening so that text from an earlier session is not
        // prepended.
        mIatResults.clear();
        // Because setSpeechParam sets audio_source to "-1", the recognizer receives audio only
        // through the writeAudio calls in executeStream.
        mIat.startListening(mRecognizerListener);
    }

    /**
     * 停止识别
     */
    public void stopRecognizer() {
        // Clearing the flag first stops the capture listener from writing more chunks. Capture
        // itself keeps running until onResult with isLast, or onError, stops it.
        startRecognize = false;
        // 我不想识别了
        mIat.stopListening();
        // permissionUtils becomes null here, so init must run again before the next
        // requestPermission.
        permissionUtils=null;
    }

    /**
     * 回调识别到的语音
     * @param data
     */
    private void executeStream(byte[] data,int size) {
        // A null buffer cancels the session and shows a toast. Otherwise, size bytes from offset 0
        // are fed to the recognizer.
        if (data != null) {
            mIat.writeAudio(data, 0, size);
        } else {
            mIat.cancel();
            ToastUtil.showToastShort(mContext, "读取音频流失败");
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.d("ScreenRecord", "SpeechRecognizer init() code = " + code);
            // isReady is true only for code 0, and onBeginOfSpeech notifies the page only when it
            // is set.
            isReady = code == 0;
            if (code != 0) {
                ToastUtil.showToastShort(mContext, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 说话监听
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            if (mWebView != null && isReady){
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.onBeginOfSpeech(mWebView);
            }
        }

        @Override
        public void onError(SpeechError error) {
            // An error ends the session: the flag blocks further writes, capture stops, and the
            // error code is handed to the page.
            startRecognize = false;
            audioCapture.stop();
            if (mWebView != null){
                com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.dtRecognizerError(mWebView,
                        error.getErrorCode());
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
            // Only the final result ends the session; intermediate results leave capture and the
            // flag running.
            if (isLast) {
                startRecognize = false;
                audioCapture.stop();
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // 当前音量大小
            LogUtil.e("volume","volume："+volume);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 结果处理
     * @param results
     */
    private void printResult(RecognizerResult results) {

        // JsonParser extracts the text, while sn is read separately from the same result string.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString gives "" when sn is absent. If parsing throws, sn stays null, which
            // LinkedHashMap accepts as a key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // Example: sn "1" -> "今天" and sn "2" -> "天气" give "今天天气". If sn "2" arrives again with
        // "天气好", the text sent becomes "今天天气好".
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        if (mWebView != null){
            com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewActivityJsUtils.dtRecognizerResult(mWebView,
                    resultBuffer.toString());
        }
    }

    /**
     * 结束录音
     */
    public void finishRecord() {
        // Can be called repeatedly, since each release is guarded by a null check and both
        // references end up null.
        startRecognize = false;
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        mIat = null;
        if (audioCapture != null) {
            audioCapture.stop();
            // Detaching the listener keeps late chunks from reaching executeStream.
            audioCapture.setCaptureListener(null);
        }
        audioCapture = null;
    }

    /**
     * Runs right after createRecognizer, while mIat is non-null and before any listening. mContext
     * must already be set, because the audio path uses it.
     */
    private void setSpeechParam(){
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "4000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存格式
        mIat.setParameter("audio_format","pcm");
        // The recognizer writes the audio it receives to iat.pcm in the directory returned by
        // PartStorageUtil.getMscDir.
        mIat.setParameter("asr_audio_path", new File(PartStorageUtil.getMscDir(mContext),"iat.pcm").getAbsolutePath());//讯飞识别使用的音频文件

        // 设置音频来源为外部音频流
        mIat.setParameter("audio_source", "-1");
    }
}
