/*
 * Presents a bottom-anchored, full-width screen where the user long-presses to record a voice
 * clip, taps to play it back, re-records, cancels or uploads it. Recording callbacks from
 * AudioRecorderLayout drive the UI through prepareRecording and resetRecordUi, and both keep the
 * shared recorder field set or cleared. Playback, reset, cancel and upload all read that recorder,
 * so each one does nothing or shows a toast until a recording has finished. The upload response
 * stores the server path in audioPath. Leaving the screen then posts a RecordResultEvent that
 * reports either that path with the length in seconds or an empty result.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.growth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseActivity;
import com.ValdeNix.InsuranceForAndroid.bean.growth.RecordResultEvent;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.utils.Base64TransUtil;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.media.AudioRecorderLayout;
import com.ValdeNix.InsuranceForAndroid.view.media.MediaManager;
import com.ValdeNix.InsuranceForAndroid.view.media.Recorder;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 录音页面
 */
public class RecordAudioActivity extends BaseActivity {

    //录音
    public AudioRecorderLayout recordLayout;
    public ImageView animView;
    public TextView stateText;
    public Button resetButton;
    public Button cancelButton;
    public Button saveButton;
    public Recorder recorder;
    /**
     * These values match the status codes that AudioRecorderLayout passes to onChanged.
     */
    public static final int STATE_NORMAL = 1;//正常
    public static final int STATE_RECORDING = 2;// 正在录音
    public static final int STATE_WANT_CANCEL = 3;// 松开取消
    public AnimationDrawable animation;
    /**
     * True while a clip is playing, so a tap on the record area toggles between starting and
     * stopping playback.
     */
    public boolean playing;
    public AudioManager audioManager;
    /**
     * Whole seconds of the last recording, used in the label, the upload parameters and the result
     * event.
     */
    public int seconds;
    /**
     * Server path from a successful upload; whether it is empty decides which result onBackPressed
     * posts.
     */
    public String audioPath;
    /**
     * Read from the launching intent and parsed as a long in findViewById when present, so a
     * supplied "maxTime" extra must be numeric.
     */
    public String maxTime;

    public static void start(Activity activity) {
        Util.openActivity(activity, RecordAudioActivity.class);
        Util.transitionTop(activity);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_record_audio);
        // Must run before findViewById, which parses this value to set the recording limit.
        maxTime=getIntent().getStringExtra("maxTime");
    }

    @Override
    public void findViewById() {
        initImmersionBarTopView();
        defaultStatusColor();
        Window dialogWindow = getWindow();
        // Anchors the window at the bottom and stretches it to the display width, so the screen
        // sits like a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为全屏

        dialogWindow.setAttributes(p);

        recordLayout = (AudioRecorderLayout) findViewById(R.id.recordAudioLayout);
        animView = (ImageView) findViewById(R.id.recorderAnim);
        stateText = (TextView) findViewById(R.id.tvAudioState);
        resetButton = (Button) findViewById(R.id.btnAudioReset);
        cancelButton = (Button) findViewById(R.id.buttonCancel);
        saveButton = (Button) findViewById(R.id.buttonSave);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (!TextUtils.isEmpty(maxTime)) {
            recordLayout.setMAX_TIME(Long.parseLong(maxTime));
        }
    }

    @Override
    public void setListener() {
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        recordLayout.setOnClickListener(this);


        // The status values map to the STATE constants. STATE_NORMAL restores the idle UI, which
        // also drops any recorder.
        recordLayout.setAudioChangeRecorderListener(new AudioRecorderLayout.AudioChangeRecorderListener() {
            @Override
            public void onChanged(int status) {
                switch (status) {
                    case STATE_RECORDING:// 正在录音
                        recordLayout.setBackgroundResource(R.drawable.greetingcard_desn_backed);
                        stateText.setText(R.string.str_recorder_recorder);
                        break;
                    case STATE_WANT_CANCEL:// 松开取消
                        recordLayout.setBackgroundResource(R.drawable.greetingcard_desn_backed);
                        stateText.setText(R.string.str_recorder_want_cancel);
                        break;
                    case STATE_NORMAL:// 正常
                        recordLayout.setBackgroundResource(R.drawable.greetingcard_desn_back);
                        resetRecordUi();
                        break;
                }
            }

            @Override
            public void onFinish(float seconds, String filePath) {
                recordLayout.setBackgroundResource(R.drawable.greetingcard_desn_back);
                //录音完成
                prepareRecording(seconds, filePath);
                saveButton.setEnabled(true);
            }

            @Override
            public boolean onPermissions() {
                return verifyAudioPermissions();
            }
        });
        resetRecordUi();
    }

    /**
     * 录音权限，获取后长按开始录音
     */
    public final boolean requestRecordPermission(View v) {
        BasePermissionsEnum[] permissions = {BasePermissionsEnum.RECORD_AUDIO, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                if (!recordLayout.isAudioRecorder()) {
                    recordLayout.setStartAudio();
                }
            }

            @Override
            public void onFail() {

            }
        });
        return false;
    }

    /**
     * 录音完成，显示录音时长
     */
    public final void prepareRecording(float seconds, String filePath) {
        animView.setVisibility(View.VISIBLE);
        recorder = new Recorder(seconds, filePath);
        Util.setDrawableLeft(R.drawable.greetingcard_media_end, context, stateText);
        stateText.setTextColor(Color.parseColor("#22cc97"));
        recordLayout.setAudioRecorder(true);
        this.seconds = (int) seconds;
        String s = this.seconds + "\"" + getString(R.string.click_start_audio);
        stateText.setText(s);
    }

    /**
     * 重置
     */
    public final void resetRecordUi() {
        animView.setVisibility(View.INVISIBLE);
        stateText.setText(R.string.str_recorder_normal);
        Util.setDrawableLeft(R.drawable.greetingcard_media_start, context, stateText);
        stateText.setTextColor(Color.parseColor("#ff5656"));
        recordLayout.setAudioRecorder(false);

        recordLayout.setOnLongClickListener(v -> requestRecordPermission(v));
        recorder = null;
    }

    /**
     * 停止播放动画
     */
    public final void stopPlayAnimation() {
        animView.setBackgroundResource(R.drawable.v_anim3);
        playing = false;
        if (null != animation) {
            animation.stop();
            animation = null;
        }
    }

    /**
     * 设置扬声器
     */
    public final void setupSpeaker() {
        if (null == audioManager) {
            return;
        }
        audioManager.setSpeakerphoneOn(true);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                    0);
        }
    }

    /**
     * 删除文件
     */
    public final void deleteRecordFile() {
        if (null != recorder) {
            File file = new File(recorder.getFilePath());
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 上传录音
     */
    public final void uploadRecording() {
        if (null == recorder) {
            showShortToast("音频文件不存在，请重新录制");
            return;
        }
        File file = new File(recorder.getFilePath());
        if (!file.exists()) {
            showShortToast("音频文件不存在，请重新录制");
            return;
        }
        String audioBase64 = Base64TransUtil.readAmr(file);
        if (TextUtils.isEmpty(audioBase64)) {
            showShortToast("音频获取失败");
            return;
        }
        dialogShow();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("file", audioBase64);
        params.put("fileName", file.getName());
        params.put("fileSeconds", seconds);
        // OkHttp invokes these callbacks off the main thread, so leaving the screen is posted back
        // with runOnUiThread.
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.GROWTH_AUDIO_UPLOAD), params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showShortToast("上传失败");
                dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                dialogDismiss();
                try {
                    JSONObject data = new JSONObject(response.body().string()).getJSONObject("body");
                    // A missing "path" yields an empty string, and onBackPressed then reports the
                    // empty result.
                    audioPath = data.optString("path", "");
                    runOnUiThread(this::goBack);
                } catch (Exception e) {
                    showShortToast("上传失败");
                }
            }

            private void goBack() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts the result after finishing. "1" carries the uploaded path and seconds, and "0"
        // signals that nothing was saved, for example after cancel.
        MediaManager.release();
        super.onBackPressed();
        if (TextUtils.isEmpty(audioPath)) {
            EventBus.getDefault().post(new RecordResultEvent("0", "", ""));
        } else {
            EventBus.getDefault().post(new RecordResultEvent("1", audioPath, String.valueOf(seconds)));
        }
        transitionBottom();
    }

    @Override
    public void onClick(View v) {
        // Reset and play both re-check these permissions first. Cancel and save run directly.
        BasePermissionsEnum[] permissions = {BasePermissionsEnum.RECORD_AUDIO, BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        switch (v.getId()) {
            case R.id.btnAudioReset://重录
                permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        // Deletes the old file while the recorder still points at it, because
                        // resetRecordUi clears the recorder. The layout's recording state is then
                        // cancelled.
                        deleteRecordFile();
                        stopPlayAnimation();
                        resetRecordUi();
                        MediaManager.release();
                        recordLayout.errorCancel();
                    }

                    @Override
                    public void onFail() {

                    }
                });

                break;
            case R.id.recordAudioLayout://播放
                permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
                    @Override
                    public void onSuccess() {
                        // A tap before any recording has finished does nothing.
                        if (null == recorder || TextUtils.isEmpty(recorder.getFilePath())) {
                            return;
                        }
                        if (!playing) {
                            animView.setBackgroundResource(R.drawable.play_anim);
                            animation = (AnimationDrawable) animView.getBackground();
                            animation.start();
                            // Always flips from false to true here, marking playback as started so
                            // the next tap takes the stop branch. It is set before playSound, whose
                            // completion call on a failed start sets it back to false.
                            playing = !playing;
                            MediaManager.playSound(recorder.getFilePath(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    stopPlayAnimation();
                                    // When a clip ends on its own, the animation stops, the
                                    // speaker is set up and the player is released.
                                    setupSpeaker();
                                    MediaManager.release();
                                }
                            });
                        } else {
                            stopPlayAnimation();
                            MediaManager.stop();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.buttonCancel://取消
                // Deletes the unsaved file before leaving. Unless an earlier upload set audioPath,
                // this reports the empty result.
                deleteRecordFile();
                onBackPressed();
                break;
            case R.id.buttonSave://保存
                uploadRecording();
                break;
        }
    }

    /**
     * Sizes the buffer from available() and encodes only the bytes that one read returned. Any
     * failure to open or read the file returns null.
     */
    public String fileToBase64(File file) {
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }
}
