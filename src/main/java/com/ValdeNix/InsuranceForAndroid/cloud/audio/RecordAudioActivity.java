/*
 * Bottom-docked screen for recording a voice clip of up to maxTime seconds, playing it back and
 * uploading it, with the outcome posted as an AudioRecordResult on EventBus when the screen
 * closes. After storage and microphone permissions are granted, MP3RecordView records into a fresh
 * temp.mp3 while a one-shot timer stops recording at the limit. audioFilePath, uploadedPath and
 * recordedSeconds are shared by the record, play, reset, cancel and upload handlers, and
 * onBackPressed reads them to build the result. AudioPlayer plays the local file and drives the
 * speaker animation through its listener.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.audio;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRecordAudioV2Binding;
import com.beans.AudioRecordResult;
import com.valdenix.baselibrary.base.BaseActivity;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.FileUploadResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.view.MP3RecordView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RecordAudioActivity extends BaseActivity {
    public ActivityRecordAudioV2Binding binding;
    /**
     * Length of the last recording in whole seconds; reset sets it back to 0.
     */
    public int recordedSeconds;
    public AnimationDrawable recordAnim;
    public String audioFilePath;
    /**
     * Server path returned by a successful upload; when set, leaving the screen reports success.
     */
    public String uploadedPath;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public Disposable timerDisposable;
    /**
     * Recording limit in seconds, lowered by the "maxTime" extra but never raised above 60.
     */
    public int maxTime = 60;
    public AudioPlayer player;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the pending recording-limit timer so it cannot reach the recorder after the screen
        // closes.
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
        // Stops any clip still playing so playback does not outlive the screen.
        player.stop();
        // Each call posts one result: status "0" with empty fields when nothing was uploaded, else
        // "1" with the uploaded path and the length in seconds, e.g. "1", path, "12".
        if (TextUtils.isEmpty(uploadedPath)) {
            EventBus.getDefault().post(new AudioRecordResult("0", "", ""));
        } else {
            EventBus.getDefault().post(new AudioRecordResult("1",
                    uploadedPath, String.valueOf(recordedSeconds)));
        }
        transitionBottom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordAudioV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Widening the window to the display width, with bottom gravity, makes the screen appear
        // as a full-width panel along the bottom edge.
        lp.width = display.getWidth();
        window.setAttributes(lp);

        String maxTimeStr = getIntent().getStringExtra("maxTime");
        // Clamped so the limit never exceeds 60: "90" gives 60, "45" gives 45; an empty or absent
        // extra keeps 60.
        if (!TextUtils.isEmpty(maxTimeStr)) maxTime = Math.min(Integer.parseInt(maxTimeStr), 60);

        recordAnim = new AnimationDrawable();
        recordAnim.addFrame(ContextCompat.getDrawable(appContext, R.drawable.audio_anim1), 300);
        recordAnim.addFrame(ContextCompat.getDrawable(appContext, R.drawable.audio_anim2), 300);
        recordAnim.addFrame(ContextCompat.getDrawable(appContext, R.drawable.audio_anim3), 300);
        // Loops the three 300 ms frames until stop() is called.
        recordAnim.setOneShot(false);
        player = new AudioPlayer(appContext, new AudioPlayer.AudioPlayerStatueListener() {
            @Override
            public void onStart() {
                binding.ivRecorderAnim.setImageDrawable(recordAnim);
                recordAnim.start();
            }

            @Override
            public void onFinish() {
                recordAnim.stop();
                binding.ivRecorderAnim.setImageDrawable(ContextCompat.getDrawable(
                        appContext, R.drawable.audio_anim3));
            }

            @Override
            public void onError() {
                recordAnim.stop();
                binding.ivRecorderAnim.setImageDrawable(ContextCompat.getDrawable(
                        appContext, R.drawable.audio_anim3));
            }

            @Override
            public void onUpdateTime(int time) {

            }
        });

        BasePermissionsEnum[] bpes = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE, BasePermissionsEnum.RECORD_AUDIO};
        // Both permissions are requested together; a refusal closes the screen, which posts a "0"
        // result.
        permissionUtils.requestEachCombined(bpes, new BasePermissionResultI() {
            @Override
            public void onFail() {
                onBackPressed();
            }

            @Override
            public void onSuccess() {
                File tempFile = new File(PartStorageUtil.getFileFileDirByExt(appContext, "mp3"), "temp.mp3");
                // Deleting and recreating temp.mp3 gives every session an empty file at the same
                // path, so a new recording replaces the last one.
                if (tempFile.exists()) tempFile.delete();
                try {
                    tempFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                binding.recordView.setRootView(binding.tvPressRecordAudio);
                binding.recordView.setSaveFilePath(tempFile.getPath());
                binding.recordView.setOnRecordStatueListener(new MP3RecordView.OnRecordStatueListener() {
                    @Override
                    public void onStart() {
                        // One-shot timer: after maxTime seconds it calls onTimerTick on the main
                        // thread, which asks the recorder to stop; timer errors are ignored.
                        timerDisposable = Observable
                                .timer(maxTime, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onTimerTick, throwable -> ignoreError(throwable));
                    }

                    @Override
                    public void onComplete(String savedPath, int recordTime) {
                        if (timerDisposable != null && !timerDisposable.isDisposed())
                            timerDisposable.dispose();
                        // recordTime is in milliseconds and integer division truncates, so 59900
                        // ms becomes 59 seconds and a recording under one second becomes 0.
                        recordedSeconds = (recordTime / 1000);
                        binding.tvPressPlayAudio.setVisibility(View.VISIBLE);
                        binding.ivRecorderAnim.setVisibility(View.VISIBLE);
                        binding.tvPressPlayAudio.setText(recordedSeconds + "\"" + getString(R.string.play_audio));
                        audioFilePath = savedPath;
                    }

                    @Override
                    public void onError() {
                        if (timerDisposable != null && !timerDisposable.isDisposed())
                            timerDisposable.dispose();
                    }

                    private static void ignoreError(Throwable throwable) throws Throwable {

                    }

                    private void onTimerTick(Long value) throws Throwable {
                        if (timerDisposable != null && !timerDisposable.isDisposed())
                            timerDisposable.dispose();
                        binding.recordView.resolveStopRecord();
                    }
                });
            }
        });

        setListener();
    }

    // 清除已产生的语音文件
    private void clearAudioFile() {
        if (audioFilePath != null) {
            File audioFile = new File(audioFilePath);
            if (audioFile.exists()) audioFile.delete();
        }
        // Both paths are cleared even when no file exists, so a later save shows the not-recorded
        // toast and a later exit reports "0" even after an earlier upload.
        audioFilePath = null;
        uploadedPath = null;
    }

    @SuppressLint("CheckResult")
    public void setListener() {
        // throttleFirst drops repeat taps within one second on each button. Cancel deletes the
        // recording and clears uploadedPath before leaving, so the posted result is always "0".
        RxView.clicks(binding.tvCancel).throttleFirst(VALUE_ONE, TimeUnit.SECONDS).subscribe((v) -> {
            clearAudioFile();
            onBackPressed();
        });
        RxView.clicks(binding.tvSave).throttleFirst(VALUE_ONE, TimeUnit.SECONDS).subscribe((v) -> {
            uploadAudio();
        });
        RxView.clicks(binding.tvPressPlayAudio).throttleFirst(VALUE_ONE, TimeUnit.SECONDS).subscribe((v) -> {
            // Any result other than 1, either a clip already under way (0) or a source that could
            // not be set (-1), stops the animation and shows the static frame.
            if (player.playUrl(audioFilePath) != 1) {
                recordAnim.stop();
                binding.ivRecorderAnim.setImageDrawable(ContextCompat.getDrawable(
                        appContext, R.drawable.audio_anim3));
            }
        });
        RxView.clicks(binding.tvAudioReset).throttleFirst(VALUE_ONE, TimeUnit.SECONDS).subscribe((v) -> {
            recordedSeconds = 0;
            // stop() also returns the player to state 0, so the next play tap is accepted.
            player.stop();
            recordAnim.stop();
            binding.ivRecorderAnim.setImageDrawable(ContextCompat.getDrawable(
                    appContext, R.drawable.audio_anim3));
            binding.ivRecorderAnim.setVisibility(View.INVISIBLE);
            binding.tvPressPlayAudio.setVisibility(View.GONE);
            clearAudioFile();
        });
    }

    // 上传语音
    private void uploadAudio() {
        // Blocks saving before anything is recorded or after a reset or cancel has cleared the
        // path.
        if (TextUtils.isEmpty(audioFilePath)) {
            ToastUtil.showToastShort(appContext, "尚未录制音频");
            return;
        }
        File audioFile = new File(audioFilePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), audioFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", audioFile.getName(), fileBody);
        // The server receives the clip as a multipart form: a "file" part holding the mp3 and a
        // "type" field set to "voice".
        builder.addFormDataPart("type", "voice");
        builder.setType(MultipartBody.FORM);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(getApplicationContext())
                .audioUpload(builder.build())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploadSuccess, this::onUploadError);
    }

    private void onUploadError(Throwable throwable) throws Throwable {
        String errorMessage = throwable.getMessage();
        // Shows the error's own message, or a generic failure text when it has none.
        ToastUtil.showToastShort(appContext, TextUtils.isEmpty(errorMessage) ? "上传失败" : errorMessage);
    }

    private void onUploadSuccess(FileUploadResult uploadResult) throws Throwable {
        // Storing the path before onBackPressed makes the posted result "1" with that path and
        // recordedSeconds.
        uploadedPath = uploadResult.datas.absolutePath;
        onBackPressed();
    }
}
