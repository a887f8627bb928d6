/*
 * Implements the actions that page scripts trigger through AIKbInterfaceSdk: clipboard access,
 * audio playback, file delete and share, PDF viewing, scan login and closing the page. Audio calls
 * go to an AIMediaManager obtained once in the constructor. Calls that need the activity read it
 * from a weak reference and mostly do nothing when it has been collected. Results flow back to the
 * page through a fresh AIWebViewActivityJsUtils, which turns each one into a javascript: call on
 * mWebView.
 */
package com.velrovio.screen.web;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.velrovio.screen.base.AIBaseWebActivity;
import com.velrovio.screen.ui.activities.DefinedActivity;
import com.velrovio.screen.ui.pdf.AIShowPdfFragment;
import com.velrovio.screen.utils.AIStorageUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.audio.AIMediaManager;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class AIKbInterfaceSdkSuper {
    protected WebView mWebView;
    /**
     * Weak, so holding the bridge does not keep the activity alive; get() returns null after it is
     * gone, and each method reads it once into a local.
     */
    private final WeakReference<AIBaseWebActivity> mainActivityWR;
    private final AIMediaManager mediaPlayUtil;

    public AIKbInterfaceSdkSuper(WebView webView, AIBaseWebActivity baseActivity) {
        this.mWebView = webView;
        mainActivityWR = new WeakReference<>(baseActivity);
        // All audio methods below act on this one object, so play, pause, seek and release from
        // the page affect the same player.
        mediaPlayUtil = AIMediaManager.getInstance();
    }

    public void JSCopy(String data) {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            Utils.copyContent(data, mainActivity);
        }

    }

    public void deleteFile(String path) {
        File file = new File(path);
        // getCanonicalPath resolves ".." and symbolic links before the check, so a path like
        // dir/../other is tested by where it really points; the trailing "/" keeps a sibling
        // directory whose name merely starts with the audio directory name from matching.
        try {
            // 只删除录音目录（AIStorageUtils.AUDIO_DIRETORY）里的文件
            if (file.exists() && file.getCanonicalPath().contains(AIStorageUtils.AUDIO_DIRETORY + "/")) {
                file.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void destroyAudio() {
        mediaPlayUtil.release();
    }

    public void getAudioFileVoiceTime(String audioUrl) {
        mediaPlayUtil.getAudioFileVoiceTime(audioUrl);
    }

    public void getCurrentPosition() {
        // Starts at 0 so the page still receives a time when the player query throws.
        int currentPosition = 0;
        try {
            currentPosition = mediaPlayUtil.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AIWebViewActivityJsUtils.getInstance(mWebView).getCurrentTime(currentPosition);
    }

    public void getDuration() {
        mediaPlayUtil.getDuration();
    }

    public void openAudioFileDir(String path) {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {

            File file = new File(path);
            if (!file.exists()) {
                mainActivity.postToast("分享失败，文件不存在", true);
                return;
            }
            // The authority is the package name plus ".FileProvider"; it must match a provider
            // declared for the app, and getUriForFile throws if the file lies outside that
            // provider's configured paths.
            mainActivity.postToast(mainActivity.getPackageName() + ".FileProvider");
            Uri fileUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".FileProvider", file);

            Utils.showLogError("TAG", "FileProvider： " + mainActivity.getPackageName() + ".FileProvider");
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The share chooser offers only apps that accept audio/aac, with the content URI in
            // EXTRA_STREAM.
            intent.setType("audio/aac");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            mainActivity.startActivity(Intent.createChooser(intent, "分享"));
        }
    }

    public void pauseAudio() {
        mediaPlayUtil.pause();
    }

    public void pmShowPDF(String title, String proNo, String filename, String fileSize, String pdfUrl) {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            // Fragment navigation is posted to the main thread because bridge calls may arrive on
            // another thread.
            mainActivity.runOnMain(() -> {
                try {
                    if (mainActivity.requestSavePermissions()) {
                        // This overload has no password, so an empty string fills that position of
                        // newInstance; title, proNo, filename and fileSize follow in that order.
                        mainActivity.jumpPdfFragment(AIShowPdfFragment.newInstance(pdfUrl, "", title, proNo, filename, fileSize));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    public void resumeAudio() {
        mediaPlayUtil.resume();
    }

    public void sendCopyInfo() {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            // Reads the clipboard and hands the text to copyInfoCallback, which escapes it before
            // it goes into the script.
            AIWebViewActivityJsUtils.getInstance(mWebView).copyInfoCallback(Utils.paste(mainActivity));
        }
    }

    public void setAudioUrl(String audioUrl) {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            Utils.showLogError("TAG", "audioUrl： " + audioUrl);

            // audioUrl is treated as a local file path; a missing file produces a toast and
            // nothing is played.
            File file = new File(audioUrl);
            if (!file.exists()) {
                mainActivity.postToast("播放失败，文件不存在", true);
                return;
            }

            // Playback only starts when requestSavePermissions returns true; otherwise the call
            // simply ends and the page must call again.
            if (!mainActivity.requestSavePermissions()) {
                return;
            }
            try {
                mediaPlayUtil.playSound(audioUrl);
                // The listener is set after playSound, and each completion is reported to the page
                // as onPlayComplete.
                mediaPlayUtil.setCompleteListener(() -> AIWebViewActivityJsUtils.getInstance(mWebView).onPlayComplete());
            } catch (Exception e) {
                // On failure the user sees a toast and the page gets onAudioError with the
                // exception message.
                mainActivity.postToast("播放失败~", true);
                AIWebViewActivityJsUtils.getInstance(mWebView).onAudioError(e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void setSeekTo(int seek, String audioUrl) {
        // When nothing is playing, audioUrl is loaded and started first and then the seek applies
        // to it; when something is already playing, audioUrl is ignored and the current track is
        // seeked.
        if (!mediaPlayUtil.isPlaying()) {
            setAudioUrl(audioUrl);
        }
        mediaPlayUtil.setSeek(seek);
    }

    public void startScanLogin() {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        // Both camera and storage permission must return true before DefinedActivity opens; its
        // result callback passes the "uuid" string to loginSuccess, which ignores a null or empty
        // value.
        if (mainActivity.requestCameraPermissions()) {
            if (mainActivity.requestSavePermissions()) {
                mainActivity.jump(DefinedActivity.class, null, parameter -> {
                    if (parameter != null) {
                        AIWebViewActivityJsUtils.getInstance(mWebView).loginSuccess(parameter.getString("uuid"));
                    }
                });
            }
        }
    }

    public void stopAudio() {
        mediaPlayUtil.stop();
    }

    public void toFinish() {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            // Delegates closing to the activity; AIWebViewActivity implements this as finish().
            mainActivity.webToFinish();
        }
    }

    public void pmShowPDF(String name, String password, String folderName, String type, String proNo, String pdfUrl) {
        AIBaseWebActivity mainActivity = mainActivityWR.get();
        if (mainActivity != null) {
            mainActivity.runOnMain(() -> {
                try {
                    if (mainActivity.requestSavePermissions()) {
                        // Unlike the five-argument form, the page-supplied password is passed on
                        // to the fragment.
                        mainActivity.jumpPdfFragment(AIShowPdfFragment.newInstance(pdfUrl, password, name, folderName, type, proNo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }
}
