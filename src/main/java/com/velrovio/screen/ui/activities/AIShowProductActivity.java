/*
 * Runs a screen-sharing session through the TRTC cloud taken from the TIC manager and, once
 * capture has started, shows a web page with a drawing canvas laid over it. initData asks the user
 * to begin and then requests overlay permission through TRTCShareScreen, and the TIC capture
 * callbacks drive the rest. On start, the user profile is updated, the views are built and the
 * page is loaded. On stop, the profile is switched back and local video is unmuted. The
 * screenShareStatus field, shared by the callbacks and the lifecycle methods, decides whether pause
 * and resume apply. floatViewListener lets the floating toolbar switch between pen, eraser and
 * microphone.
 */
package com.velrovio.screen.ui.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.velrovio.screen.R;
import com.velrovio.screen.base.AIAppManager;
import com.velrovio.screen.base.AIBaseWebActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.ui.activities.utils.TRTCShareScreen;
import com.velrovio.screen.ui.activities.view.AIFloatView;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.view.AICanvasView;
import com.velrovio.screen.view.AIFloatingView;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏展示互动白板
 */
public class AIShowProductActivity extends AIBaseWebActivity implements TICManager.TICEventListener {

    private static final String TAG = "TXScreenCaptureAssistantActivity";

    private static final int OVERLAY_PERMISSION_REQ_CODE = 1234;
    private static final int OVERLAY_PERMISSION_SHARE_REQ_CODE = 1235;

    private static final int REQUEST_CODE = 1230;

    /**
     * Created in initData; it handles the overlay-permission request, dismisses the floating view
     * on a confirmed stop, and unbinds its service in onDestroy.
     */
    private TRTCShareScreen trtcShareScreen;
    private Intent intent;
    AICanvasView boardView;
    FrameLayout mBoardContainer;
    public TEduBoardController mBoard;
    private ServiceConnection serviceConnection;
    private boolean isBind;

    private MediaProjectionManager mMediaProjectionManager;
    private AIFloatingView mFloatingView;
    private String webViewUrl;
    /**
     * Current microphone state: toggled from the toolbar, applied by enableAudioCapture and handed
     * back to the caller by exitScreenUI.
     */
    private boolean isStartMicPhone;
    /**
     * When true, enableAudioCapture also starts microphone capture and volume evaluation; when
     * false it only changes the mute state.
     */
    private boolean audioFlag;

    @Override
    public int getLayoutResId() {
        return R.layout.ai_activity_h5_show;
    }

    @Override
    public void initData(JumpParameter parameter) {
        AIAppManager.getInstance().pushActivity(this);
        mUserID = parameter.getString("USER_ID");
        mUserSig = parameter.getString("USER_SIG");
        mRoomId = parameter.getInt("USER_ROOM", 0);
        isStartMicPhone = parameter.getBoolean("IS_START_MIC_PHONE", false);
        audioFlag = parameter.getBoolean("audio_flag", false);
        webViewUrl = parameter.getString("webViewUrl", "");
        String webTitle = parameter.getString("webTitle", "");
        if (null != titleDesc){
            titleDesc.setText(webTitle);
        }
        // Every later use of mTrtcCloud is null-checked, so if this returns null, the capture and
        // audio calls silently do nothing.
        mTrtcCloud = mTicManager.getTRTCClound();
        trtcShareScreen = new TRTCShareScreen(this);
        // Capture is not started here. Confirming only asks for overlay permission through
        // trtcShareScreen, while cancelling closes the activity.
        showDismissTsDialog(false,
                getString(R.string.screen_title),
                getString(R.string.click_start_screen),
                getString(R.string.confirm), (view, str) -> {
                    //请求悬浮窗权限
                    if (null != trtcShareScreen){
                        trtcShareScreen.applyOverDraw(false,this);
                    }
                }, new AIConfirmDialog.OnDialogCancelListener() {
                    @Override
                    public void dOnClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The listener is removed first, so callbacks caused by the stop below are not handled by
        // this activity while it is being torn down.
        mTicManager.removeEventListener(this);
        if (null != mTrtcCloud){
            mTrtcCloud.stopScreenCapture();
        }
        if (null != trtcShareScreen) {
            trtcShareScreen.unBindService();
        }
        super.onDestroy();
    }

    @Override
    public void setEvents() {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        // Only this warning code is handled; every other warning is ignored.
        if (warningCode == 1207) {
            showTsDialog(getString(R.string.bluetooth_link_fail),
                    (view, s) -> {
                        if (null != confirmDialog){
                            confirmDialog.dismiss();
                        }
                    });
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        // This code closes the activity directly, bypassing exitScreenUI, so no microphone state
        // is returned; the listed codes show the failure dialog, and any other code is ignored.
        if (errCode == -1308) {
            finish();
        }else if (errCode == -1309 || errCode == -102015 || errCode ==-102016 || errCode ==-7001) {
            shareScreenFail(getString(R.string.share_screen_fail)
                    + " "+getString(R.string.error_code)+errCode);
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        // The views are built only after the profile update succeeds; if it fails, the user gets
        // the failure dialog and the page is never loaded.
        sendMessageOrSetProfile(Constant.UserProfile[0].key, "aux-kbao", new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // This must run before enableAudioCapture, because initDefaultView assigns
                // floatView, which enableAudioCapture dereferences.
                initDefaultView();
                showCenterToast(getString(R.string.start_screen));
                screenShareStatus = 1;
                initWebView(webViewUrl);
                // Audio is applied twice: once inside initDefaultView and again after 3000 ms. The
                // delayed call reads isStartMicPhone at that moment, so a toolbar toggle made in
                // between is kept.
                new Handler().postDelayed(() -> {
                    //延迟3秒再设置音频采集
                    enableAudioCapture(isStartMicPhone);
                }, 3000);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                shareScreenFail(getString(R.string.share_screen_fail)
                        + " "+getString(R.string.error_code)+errCode);
            }
        });
    }

    @Override
    public void onLocalRecordBegin(int errCode, String storagePath) {
    }

    @Override
    public void onLocalRecordComplete(int errCode, String errMsg) {
    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        // Both outcomes run the same unmute of local video, so it is restored even when switching
        // the profile back fails.
        sendMessageOrSetProfile(Constant.UserProfile[0].key, "main-kbao", new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                if (null != mTrtcCloud){
                    mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,false);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (null != mTrtcCloud){
                    mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,false);
                }
            }
        });
        showCenterToast(getString(R.string.stop_screen));
    }

    /**
     * The failure path always ends in exitScreenUI once the dialog is confirmed, which stops
     * capture and returns the microphone state.
     */
    public void shareScreenFail(String msg) {
        postToast("同屏失败  ："+msg);
        showTsDialog(msg,
                (view, s) -> {
                    if (null != confirmDialog){
                        confirmDialog.dismiss();
                    }
                    exitScreenUI();
                }, null);
    }

    @Override
    public void onScreenCapturePaused() {
        showCenterToast(getString(R.string.pause_screen));
        // State 3 is still greater than 0, so the lifecycle methods keep pausing and resuming
        // capture while in it.
        screenShareStatus = 3;
    }

    @Override
    public void onScreenCaptureResumed() {
        showCenterToast(getString(R.string.review_screen));
        screenShareStatus = 2;
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.titleBack) {
            onBackPressed();
        }
    }

    /**
     * Capture is paused and the canvas is cleared and hidden before the question is asked.
     * Cancelling only resumes capture, so the canvas stays hidden until the pen is chosen again
     * from the toolbar.
     */
    @Override
    public void webToFinish() {
        if (null != mTrtcCloud){
            mTrtcCloud.pauseScreenCapture();
        }
        if (null != boardView) {
            floatView.closePen();
            boardView.clear();
            mBoardContainer.setVisibility(View.GONE);
        }
        showTsDialog(getString(R.string.is_stop_screen),
                (view, str) -> {
                    if (null != confirmDialog){
                        confirmDialog.dismiss();
                    }
                    if (null != trtcShareScreen){
                        trtcShareScreen.dismissFloatingView();
                    }
                    exitScreenUI();
        }, view -> {
            if (null != mTrtcCloud){
                mTrtcCloud.resumeScreenCapture();
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // screenShareStatus becomes non-zero only in onScreenCaptureStarted, so before that the
        // lifecycle leaves capture alone. onPause and onStop both pause, so leaving the screen
        // pauses twice.
        if (null != mTrtcCloud && screenShareStatus > 0){
            mTrtcCloud.pauseScreenCapture();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mTrtcCloud && screenShareStatus > 0){
            mTrtcCloud.pauseScreenCapture();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes on every return to the foreground once capture has started, including after a
        // pause that came from onScreenCapturePaused.
        if (null != mTrtcCloud && screenShareStatus > 0){
            mTrtcCloud.resumeScreenCapture();
        }
    }

    @Override
    public void webToBack() {
        if (null != boardView) {
            boardView.clear();
        }
    }

    /**
     * The common exit path stops capture, then passes IS_START_MICPHONE back through
     * returnParameter before finishing, so the caller learns the last microphone state.
     */
    private void exitScreenUI() {
        if (null != mTrtcCloud){
            mTrtcCloud.stopScreenCapture();
        }
        JumpParameter parameter = new JumpParameter();
        parameter.put("IS_START_MIC_PHONE", isStartMicPhone);
        returnParameter(parameter);
        finish();
    }

    private void initDefaultView() {
        // The web view and the canvas share these full-size params, so the canvas covers the page
        // exactly and strokes are drawn over it.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT
                , FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout webViewContainer = findViewById(R.id.webview_container);
        webViewContainer.addView(mWebView, param);
        mBoardContainer = findViewById(R.id.board_view_container);
        boardView = new AICanvasView(this);
        mBoardContainer.addView(boardView, param);
        boardView.setMode(AICanvasView.MODE_PEN);//设置画笔
        // The stored thickness is divided by 10 before use; for example, a stored 50 gives a brush
        // of 5.
        boardView.setBrushThin(PreferenceManager.getInstance().
                getKxbDataPreference().getBrushThin() / 10);//设置画笔粗细
        findLayoutId(R.id.titleBack, true);
        floatView = findLayoutId(R.id.floatView);
        floatView.setFloatViewListener(floatViewListener);
        enableAudioCapture(isStartMicPhone);
    }

    /**
     * 开启关闭音频采集
     * @param enable  是否开启音频
     */
    private void enableAudioCapture(boolean enable) {
        // With audioFlag set, every call restarts volume evaluation at a 300 ms interval and calls
        // startLocalAudio again. The mute below is the inverse of enable, so enable true unmutes.
        if (null != mTrtcCloud){
            if (audioFlag){
                TRTCCloudDef.TRTCAudioVolumeEvaluateParams params = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
                // 设置音量大小提示的回调时间间隔，单位为毫秒
                params.interval = 300;
                // 设置是否开启音频检测功能
                params.enableVadDetection = true;
                // 设置是否启用音高计算功能
                params.enablePitchCalculation = false;
                // 设置是否启用音量频谱计算功能
                params.enableSpectrumCalculation = false;
                mTrtcCloud.enableAudioVolumeEvaluation(true, params);
                //启动麦克风采集
                mTrtcCloud.startLocalAudio(0);
            }
            //设置麦克风静音或开启
            mTrtcCloud.muteLocalAudio(!enable);
            // The indicator shows isStartMicPhone rather than enable; every caller passes
            // isStartMicPhone, so the two match.
            floatView.setMicrophoneStatus(isStartMicPhone);
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {

    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {
    }

    @Override
    public void onTICMemberJoin(List<String> userList) {
    }

    @Override
    public void onTICMemberQuit(List<String> userList) {
    }

    @Override
    public void onTICClassroomDestroy() {
    }

    @Override
    public void onTICSendOfflineRecordInfo(int errCode, String errMsg) {
    }

    @Override
    public void onMyGroupDismissed(String groupId, String groupName) {
        // A dissolved group ends the session with finish only, without exitScreenUI, so no
        // microphone state is returned.
        showTsDialog(getString(R.string.dismiss_group_ts), (view, str) -> {
            finish();
        });
    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean isVideoAvailable) {
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean isSubVideoAvailable) {
    }
    @Override
    public void onTICUserAudioAvailable(String userId, boolean isAudioAvailable) {
    }

    /**
     * Only 1, 2 and 3 are ever assigned here; stopping capture does not reset the value to 0.
     */
    private int screenShareStatus = 0; //投屏状态：0未开始，1已开始，2已恢复，3已暂停
    private AIFloatView floatView;

    private final AIFloatView.FloatViewListener floatViewListener = new AIFloatView.FloatViewListener() {

        @Override
        public void drawEraser(boolean isNormal) {
            // isNormal true selects the pen; false selects the eraser.
            if (isNormal){
                setDrawPen();
            }else{
                setEraser();
            }
        }

        @Override
        public void drawPen(boolean isNormal) {
            // One statistics request is posted on every pen tap, before the mode is changed.
            AIHttpHelper.getInstance().postStatistical(ScreenApi.getRootUrlWithSubPath("/mr/brush/click/count/incr"));
            // isNormal true closes drawing: strokes are cleared and the canvas is hidden so the
            // page below can be used.
            if (isNormal){
                boardView.clear();
                mBoardContainer.setVisibility(View.GONE);
            }else {
                setDrawPen();
            }
        }

        @Override
        public void microphoneSwitch(View v) {
            // The state is flipped first, so enableAudioCapture both mutes or unmutes and updates
            // the toolbar icon from the new value.
            isStartMicPhone = !isStartMicPhone;
            enableAudioCapture(isStartMicPhone);
        }

        @Override
        public void stopScreen() {
            // Stopping from the toolbar takes the same back path as the title back button.
            onBackPressed();
        }
    };

    /**
     * Modes 1 and 2 are the pen and the eraser; both make the canvas container visible again after
     * drawPen or webToFinish hid it.
     */
    private void setDrawPen() {
        boardView.setMode(AICanvasView.MODE_PEN);//设置画笔
        mBoardContainer.setVisibility(View.VISIBLE);
    }

    private void setEraser() {
        boardView.setMode(AICanvasView.MODE_ERASER);//设置橡皮
        mBoardContainer.setVisibility(View.VISIBLE);
    }

}
