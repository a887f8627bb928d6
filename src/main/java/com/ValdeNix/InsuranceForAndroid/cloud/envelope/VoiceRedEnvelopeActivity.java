/*
 * Runs a press-to-talk voice screen over a dialog and turns speech into text with the iFlytek
 * SpeechRecognizer. Pressing the dialog's record button asks for microphone permission, then
 * starts AudioCapture and a recognizer session. Captured PCM chunks are pushed into the recognizer
 * while recording is true, and releasing the button ends listening. Each result is merged into
 * resultMap and posted on EventBus as a VoiceEnvelopeEvent, and the dialog is dismissed. The
 * dialog's dismiss listener then closes the activity through onBackPressed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.envelope;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.VoiceEnvelopeEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.CloseVoiceRedEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.record.AudioCapture;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.video.JsonParser;
import com.valdenix.baselibrary.base.BaseActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceRedEnvelopeActivity extends BaseActivity {
    /**
     * Gates onAudioCaptured: it is set true when a session starts and false on a result or an
     * error, so chunks captured after either are dropped.
     */
    public boolean recording;
    public SpeechRecognizer recognizer;
    public AudioCapture audioCapture;
    public VoiceRedEnvelopeDialog dialog;
    /**
     * Holds partial texts keyed by each result's sn field; the linked map keeps insertion order so
     * concatenation follows arrival order, and a repeated sn replaces its text in place.
     */
    public HashMap<String, String> resultMap = new LinkedHashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        recognizer = SpeechRecognizer.createRecognizer(this, initListener);
        setSpeechParam();
        dialog = new VoiceRedEnvelopeDialog(this, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        requestPermission();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Ending listening makes the recognizer finish the session and deliver its
                        // text to onResult.
                        stopListening();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which lets the view keep receiving
                // ACTION_UP for the same gesture.
                return true;
            }
        });
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every dismissal, whether from a result, the close button or a
                // CloseVoiceRedEvent, ends the activity this way.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared flag on teardown so the voice envelope is no longer marked as open.
        MemorySaveManager.getInstance().isOpenRedVoice = false;
        EventBus.getDefault().unregister(this);
        recording = false;
        if (audioCapture != null) {
            audioCapture.stop();
        }
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseVoiceRedEvent event) {
        // Dismissing here goes through the dismiss listener, so this event also closes the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 初始化监听器。
     */
    public InitListener initListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtil.d("ScreenRecord", "SpeechRecognizer init() code = " + code);
            // Zero means the recognizer initialised; any other code is only shown to the user in a
            // toast.
            if (code != 0) {
                ToastUtil.showToastShort(appContext, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    public RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            if (dialog != null && dialog.isShowing()) {
                // The volume is tripled before display, so a volume of 10 is passed on as 30.
                dialog.setVoiceSize(volume * 3);
            }
            LogUtil.e("volume", "volume：" + volume);
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            // Only the last result callback posts text, dismisses the dialog and stops capture.
            handleRecognizerResult(recognizerResult, isLast);
            if (isLast) {
                audioCapture.stop();
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Clearing the flag stops further chunks from being written to the failed session.
            recording = false;
            ToastUtil.showToastShort(appContext, "语音识别失败");
            audioCapture.stop();
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Must run before startListening so the session uses these settings: the cloud engine in
     * Mandarin Chinese, PCM audio, and asr_audio_path pointing at iat.pcm in the MSC directory
     * from PartStorageUtil.
     */
    public void setSpeechParam() {
        recognizer.setParameter("params", null);
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        recognizer.setParameter("vad_bos", "4000");
        recognizer.setParameter("vad_eos", "1000");
        recognizer.setParameter("asr_ptt", "0");
        recognizer.setParameter("audio_format", "pcm");
        recognizer.setParameter("asr_audio_path", new File(PartStorageUtil.getMscDir(appContext), "iat.pcm").getAbsolutePath());
        recognizer.setParameter("audio_source", "-1");
    }

    private void stopListening() {
        recognizer.stopListening();
    }

    /**
     * Non-null data is written from offset 0 up to length; null cancels the session and tells the
     * user the audio stream could not be read.
     */
    public final void writeAudio(byte[] audioData, int length) {
        if (audioData != null) {
            recognizer.writeAudio(audioData, 0, length);
        } else {
            recognizer.cancel();
            ToastUtil.showToastShort(appContext, "读取音频流失败");
        }
    }

    public final void startRecognition() {
        // audioCapture is assigned before startListening, so the stop calls in onResult and
        // onError find it set.
        audioCapture = new AudioCapture();
        audioCapture.setCaptureListener(this::onAudioCaptured);
        audioCapture.start();
        recording = true;
        // Clearing here drops text from the previous press so each session's result stands alone.
        resultMap.clear();
        recognizer.startListening(recognizerListener);
    }

    /*****************************
     * 语音部分
     *****************************/

    public final void onAudioCaptured(byte[] data, int dataSize) {
        // Empty chunks are skipped and the whole array length is written; dataSize is not used.
        if (data.length > 0 && recording) {
            writeAudio(data, data.length);
        }
    }

    public final void handleRecognizerResult(com.iflytek.cloud.RecognizerResult recognizerResult) {
        handleRecognizerResult(recognizerResult, true);
    }

    private void handleRecognizerResult(com.iflytek.cloud.RecognizerResult recognizerResult, boolean isLast) {
        String text = JsonParser.parseIatResult(recognizerResult.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            // If the JSON cannot be parsed, sn stays null and the text is stored under the null
            // key, which LinkedHashMap allows.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put(sn, text);
        if (!isLast) {
            return;
        }
        StringBuffer resultBuffer = new StringBuffer();
        // Texts are joined in insertion order: sn 1 mapped to hello and sn 2 to world gives the
        // posted text helloworld.
        for (String key : resultMap.keySet()) {
            resultBuffer.append(resultMap.get(key));
        }
        recording = false;
        EventBus.getDefault().post(new VoiceEnvelopeEvent(resultBuffer.toString()));
        if (dialog != null && dialog.isShowing()) {
            dialog.setRecordImagePng();
            dialog.dismiss();
        }
    }

    public void requestPermission() {
        // The permission helper is created on the first press and reused afterwards.
        if (permissionUtils == null) {
            permissionUtils = new BasePermissionUtils(this);
        }
        permissionUtils.requestEachCombined(new BasePermissionsEnum[]{BasePermissionsEnum.RECORD_AUDIO}, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                // Recording starts only after RECORD_AUDIO is granted; on failure nothing happens
                // and the dialog stays idle.
                startRecognition();
                if (dialog != null && dialog.isShowing()) {
                    dialog.setRecordImageGif();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
