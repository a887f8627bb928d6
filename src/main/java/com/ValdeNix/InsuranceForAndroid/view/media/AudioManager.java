/*
 * Records microphone audio into a single fixed file inside a given directory, using one
 * MediaRecorder that is reused across sessions. getmInstance hands out one shared instance.
 * prepareAudio must run first: it builds or resets the recorder, starts it, sets isRecording and
 * then calls the AudioStateListener. While recording, getVoiceLevel polls the amplitude. release
 * ends the session, and cancel also deletes the file. A failure while preparing shows a dialog
 * that leads to this app's page in system settings.
 */
package com.ValdeNix.InsuranceForAndroid.view.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;

import java.io.File;

public class AudioManager {
    public MediaRecorder mMediaRecorder;
    public String mDir;
    public String mCurrentFilePath;
    public static AudioManager mInstance;

    public Context mContext;

    /**
     * 单例，用到才创建
     */
    public static AudioManager getmInstance(String dir, Context context) {
        // The first call fixes dir for every later caller, and later dir arguments are ignored.
        // Each call replaces the context with the one passed. The second null check, inside the
        // lock, stops two threads that both passed the first check from building two instances.
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir, context);
                }
            }
        }
        mInstance.mContext = context;
        return mInstance;
    }


    public AudioManager(String dir, Context context) {
        mDir = dir;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    public void prepareAudio() {
        try {
            // Cleared first, so getVoiceLevel returns 1 until start below has succeeded. If any
            // step throws, it stays false.
            isRecording = false;
            //sd卡是否存在
            if (!Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                ToastUtil.showToastShort(mContext,"SDcard is not exists");
            }

            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String fileName = getFileName();
            File file = new File(dir, fileName);


            // Stored before the recorder is configured, so cancel can delete this path even when
            // start later fails.
            mCurrentFilePath = file.getAbsolutePath();
            if (mMediaRecorder == null) {
                mMediaRecorder = new MediaRecorder();
                mMediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                    @Override
                    public void onError(MediaRecorder mr, int what, int extra) {
                        mMediaRecorder.reset();
                    }
                });
            } else {
                // reset puts a reused recorder back in its idle state, so the configuration calls
                // below are accepted again.
                mMediaRecorder.reset();
            }

            Util.showLogError("TAG","file.getAbsolutePath()  :"+file.getAbsolutePath());
            Util.showLogError("TAG","file  :"+file);

            //	设置输出文件
            mMediaRecorder.setOutputFile(file.getAbsolutePath());
            //	设置音频的源头
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //	设置音频的输出格式
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            //	设置音频的编码
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            //准备录制
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();

            // Set only after start returned without an exception.
            isRecording = true;
            // 准备结束  callBack
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            // Any failure from directory setup through prepare or start lands here. The button
            // dismisses the dialog and opens the settings app's installed-app details screen, and
            // the package:<own package> URI selects this app.
            MyDialog.showTsDialog(mContext, mContext.getString(R.string.parammss_audios), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        ComponentName componentName = new ComponentName("com.android.settings","com.android.settings.applications.InstalledAppDetails");
                        intent.setComponent(componentName);
                        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            fallback.setData(Uri.parse("package:" + mContext.getPackageName()));
                            mContext.startActivity(fallback);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            });
            e.printStackTrace();
        }


    }

    /**
     * 录音文件名
     *
     * @return
     */
    public final String getFileName() {
        // The name is constant and has no extension, so every recording in mDir overwrites the
        // previous one.
        return "recording_sound";

    }

    /**
     * 获取录音文件的路径
     *
     * @return
     */
    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    public boolean isRecording;

    /**
     * 根据录音的最大振幅计算音量等级
     *
     * @return 未录音或出错时为1
     */
    public int getVoiceLevel(int maxLevel) {
        // getMaxAmplitude gives the peak since its previous call, from 0 to 32767, so the result
        // runs from 1 to maxLevel. With maxLevel 7 and a peak of 16384: 7 * 16384 / 32768 = 3,
        // plus 1 gives 4. Any exception yields 1, such as a null recorder after release while
        // isRecording is still true.
        try {
            if (isRecording){
                // mMediaRecorder.getMaxAmplitude(): 0~32767
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            }
        } catch (Exception e) {
            return 1;
        }

        return 1;
    }


    /**
     * 释放资源  reset()是将MediaRecorder对象置为idle，stop()停止录制，release()是销毁
     */
    public void release() {
        // A released recorder cannot be reused, so the field is nulled and the next prepareAudio
        // builds a new one.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 取消
     */
    public void cancel() {
        // Released before the delete, so the recorder is no longer writing to the file being
        // removed.
        release();
        if (mCurrentFilePath != null) {
            File file = new File(mCurrentFilePath);
            file.delete();
            mCurrentFilePath = null;
        }
    }


    public interface AudioStateListener {
        // 准备
        void wellPrepared();
    }

    public AudioStateListener mListener;

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.mListener = listener;
    }


}
