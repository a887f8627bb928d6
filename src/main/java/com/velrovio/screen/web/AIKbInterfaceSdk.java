/*
 * Exposes the bridge methods that page scripts call on the web view, and declares nothing of its
 * own beyond the constructor. Each method is an override that carries @JavascriptInterface and
 * passes its arguments unchanged to the same method in AIKbInterfaceSdkSuper. The superclass
 * declares none of these methods with that annotation, so these overrides are the ones marked
 * callable from page scripts. Every public method of the superclass has an override here.
 */
package com.velrovio.screen.web;

import android.webkit.JavascriptInterface;

import com.velrovio.screen.base.AIBaseWebActivity;
import com.tencent.smtt.sdk.WebView;

public class AIKbInterfaceSdk extends AIKbInterfaceSdkSuper {

    /**
     * Passes the web view and activity straight through; the superclass keeps the activity only
     * through a weak reference.
     */
    public AIKbInterfaceSdk(WebView webView, AIBaseWebActivity baseActivity) {
        super(webView, baseActivity);
    }

    @Override
    @JavascriptInterface
    public void JSCopy(String data) {
        super.JSCopy(data);
    }

    @Override
    @JavascriptInterface
    public void deleteFile(String path) {
        super.deleteFile(path);
    }

    @Override
    @JavascriptInterface
    public void destroyAudio() {
        super.destroyAudio();
    }

    @Override
    @JavascriptInterface
    public void getAudioFileVoiceTime(String audioUrl) {
        super.getAudioFileVoiceTime(audioUrl);
    }

    @Override
    @JavascriptInterface
    public void getCurrentPosition() {
        super.getCurrentPosition();
    }

    @Override
    @JavascriptInterface
    public void getDuration() {
        super.getDuration();
    }

    @Override
    @JavascriptInterface
    public void openAudioFileDir(String path) {
        super.openAudioFileDir(path);
    }

    @Override
    @JavascriptInterface
    public void pauseAudio() {
        super.pauseAudio();
    }

    /**
     * Five-argument overload; pages must supply exactly five arguments to reach this one rather
     * than the six-argument form further down.
     */
    @Override
    @JavascriptInterface
    public void pmShowPDF(String title, String proNo, String filename, String fileSize, String pdfUrl) {
        super.pmShowPDF(title, proNo, filename, fileSize, pdfUrl);
    }

    @Override
    @JavascriptInterface
    public void resumeAudio() {
        super.resumeAudio();
    }

    @Override
    @JavascriptInterface
    public void sendCopyInfo() {
        super.sendCopyInfo();
    }

    @Override
    @JavascriptInterface
    public void setAudioUrl(String audioUrl) {
        super.setAudioUrl(audioUrl);
    }

    @Override
    @JavascriptInterface
    public void setSeekTo(int seek, String audioUrl) {
        super.setSeekTo(seek, audioUrl);
    }

    @Override
    @JavascriptInterface
    public void startScanLogin() {
        super.startScanLogin();
    }

    @Override
    @JavascriptInterface
    public void stopAudio() {
        super.stopAudio();
    }

    @Override
    @JavascriptInterface
    public void toFinish() {
        super.toFinish();
    }

    /**
     * Six-argument overload, which carries a password that the five-argument form does not.
     */
    @Override
    @JavascriptInterface
    public void pmShowPDF(String name, String password, String folderName, String type, String proNo, String pdfUrl) {
        super.pmShowPDF(name, password, folderName, type, proNo, pdfUrl);
    }

}
