/*
 * Drives screen sharing for an AIBaseActivity through that activity's TRTC cloud and TIC manager.
 * A caller starts with applyOverDraw, which registers a TIC event listener and then either starts
 * capture at once or first checks the overlay permission, shows a floating stop control and starts
 * capture. When that permission is missing, the user is sent to the system settings, and the
 * result callback registered at construction picks the same path back up. Capture callbacks then
 * toggle the activity's share background, the system audio loopback and a user profile value, and
 * keep AIScreenCaptureService (the foreground service screen capture needs) bound while it runs.
 * Failures remove the listener and show a dialog that stops capture. The activity is held weakly,
 * so every entry point quietly returns once it has been collected.
 */
package com.velrovio.screen.ui.activities.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.base.AIBaseActivity;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.ui.activities.AIShowProductActivity;
import com.velrovio.screen.ui.service.AIScreenCaptureService;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.view.AIFloatingView;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.tencent.trtc.TRTCCloudDef;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

//录屏类
public class TRTCShareScreen implements TICManager.TICEventListener {

    public static final String TAG = "TAG";
    /**
     * Held weakly so this helper does not keep the activity alive; each method reads it again and
     * gives up on null.
     */
    WeakReference<AIBaseActivity> mActivityRef;
    /**
     * Created only once overlay permission is confirmed and stays null when sharing runs without
     * the floating window, so every use is null-checked.
     */
    private AIFloatingView mFloatingView;
    private MediaProjectionManager mMediaProjectionManager;
    /**
     * Registered in initScreen during construction, because the AndroidX result API requires
     * registration before the activity is started; it opens the overlay permission settings
     * screen.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private ServiceConnection serviceConnection;
    private boolean isBind;
    private static final int REQUEST_CODE = 1230;
    /**
     * Put as an extra on the overlay settings intent and compared in the launcher callback to
     * recognise that result.
     */
    private static final int REQUEST_CODE_OVERLAY = 1240;
    private static final int REQUEST_CODE_PRODUCT = 1250;

    /**
     * Construction registers the activity result launcher, so an instance has to be created while
     * the activity is still being set up, not after it has started.
     */
    public TRTCShareScreen(AIBaseActivity activity) {
        initScreen(activity);
    }


    private void initFloatingView(AIBaseActivity activityEx) {
        // Built on the application context rather than on the activity itself.
        mFloatingView = new AIFloatingView(activityEx.getApplicationContext(), R.layout.ai_floating_pop_layout);
        mFloatingView.setStopScreenCallBack(new AIFloatingView.StopScreenCallBack() {
            @Override
            public void stopScreen() {
                // AIShowProductActivity handles the stop request itself through webToFinish; any
                // other activity stops capture here and removes the floating window directly.
                if (activityEx instanceof AIShowProductActivity) {
                    ((AIShowProductActivity) activityEx).webToFinish();
                } else {
                    stopScreenCapture();
                    if (TRTCShareScreen.this.mFloatingView != null) {
                        TRTCShareScreen.this.mFloatingView.dismiss();
                    }
                }
            }

            @Override
            public void switchBackAudio(boolean isBackAuido) {//切换回调
                // The floating view's audio toggle maps straight onto system audio loopback, on or
                // off.
                if (isBackAuido) {
                    startSystemAudioLoopback(activityEx);
                } else {
                    stopSystemAudioLoopback(activityEx);
                }
            }
        });
    }


    private void initScreen(AIBaseActivity activity) {
        mActivityRef = new WeakReference<>(activity);
        // resultCode is read but never checked. The overlay settings screen returns no data, and
        // this launcher opens only that screen, so a result without the extra counts as its own.
        intentActivityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            int resultCode = result.getResultCode();
            Intent data = result.getData();
            int requestCode = data == null ? REQUEST_CODE_OVERLAY : data.getIntExtra("requestCode", REQUEST_CODE_OVERLAY);
            if (REQUEST_CODE_OVERLAY == requestCode) {
                if (activity.confirmDialog != null) {
                    activity.confirmDialog.dismiss();
                }
                // Permission is checked again instead of being assumed, because the settings
                // screen can be left without granting it; on success the flow continues like the
                // granted branch of applyOverDraw.
                if (Settings.canDrawOverlays(activity)) {
                    initFloatingView(activity);
                    startScreenShare();
                } else {
                    activity.showTsDialog(true, activity.getString(R.string.please_open_alert), new AIConfirmDialog.OnDialogConfirmListener() {
                        @Override
                        public void dOnClick(View v, boolean isLeft) {
                            if (activity.confirmDialog != null) {
                                activity.confirmDialog.dismiss();
                            }
                        }
                    });
                }
            }

        });
    }

    private void startScreenShare() {
        // ismIsShowing keeps a second call from showing the floating view again while it is
        // already visible.
        if (mFloatingView != null && !mFloatingView.ismIsShowing()) {
            mFloatingView.show();
        }
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        // params keeps its default values; only the encoder settings are customised.
        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
        TRTCCloudDef.TRTCVideoEncParam encParams = new TRTCCloudDef.TRTCVideoEncParam();
        // Resolution adjustment is turned off so the encoder keeps the fixed resolution, 8 fps and
        // bitrate 2000 set below, in portrait mode.
        encParams.enableAdjustRes = false;
        encParams.videoResolution = 114;
        encParams.videoFps = 8;
        encParams.videoBitrate = 2000;
        encParams.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;

        activity.mTrtcCloud.setGravitySensorAdaptiveMode(2);
        // This call does not report success or failure itself; the outcome arrives later through
        // the listener callbacks below, such as onScreenCaptureStarted or onError.
        activity.mTrtcCloud.startScreenCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, encParams, params);
    }

    private void startSystemAudioLoopback(AIBaseActivity activity) {
        // Loopback is only attempted on Android 10 (Q) and later; on older versions both loopback
        // methods return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (activity.mTrtcCloud != null) {
            activity.mTrtcCloud.startSystemAudioLoopback();
        }
    }

    private void stopSystemAudioLoopback(AIBaseActivity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (activity.mTrtcCloud != null) {
            activity.mTrtcCloud.stopSystemAudioLoopback();
        }
    }

    /**
     * Looks up a field declared on the target's own class by reflection and sets it only when the
     * value's runtime type fits the field type. Inherited fields are not found, and any failure,
     * such as a missing field or an access error, is swallowed, which leaves the target unchanged.
     */
    private static void trySetFieldIfAssignable(Object target, String fieldName, Object value) {
        if (target == null || value == null) return;
        try {
            Field f = target.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            if (f.getType().isAssignableFrom(value.getClass())) {
                f.set(target, value);
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Default entry: registers this object for TIC events and uses the floating window.
     */
    public void applyOverDraw() {
        applyOverDraw(true, null);
    }

    /**
     * 移除悬浮窗
     */
    public void dismissFloatingView() {
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
    }

    /**
     * 退群通知
     */
    public void exitGroupNotify() {
        // The floating window is dismissed even if the activity is gone; listener removal and
        // stopping loopback need the activity, so they are skipped in that case.
        if (mFloatingView != null) {
            mFloatingView.dismiss();
        }
        unBindService();
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        unBindService();
        removeEventListener();
        stopSystemAudioLoopback(activity);
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        // Only these codes end sharing with a failure dialog. For example, -7001 yields the
        // share-fail text, a space, the error-code label and then -7001. Any other code is
        // ignored.
        switch (errorCode) {
            case -1309://屏幕共享异常
            case -102015:
            case -102016:
            case -7001:
                unBindService();
                shareScreenFail(activity, activity.getString(R.string.share_screen_fail) + " " + activity.getString(R.string.error_code) + errorCode);
                break;
        }
    }

    @Override
    public void onScreenCaptureStarted() {
        AIBaseActivity activityEx = mActivityRef.get();
        if (activityEx == null) return;
        if (activityEx.shareScreenBackground != null) {
            activityEx.shareScreenBackground.setVisibility(View.VISIBLE);
        }
        bindService(activityEx);
        // Loopback starts together with capture, so system audio is shared by default until the
        // floating toggle turns it off.
        startSystemAudioLoopback(activityEx);
        //发送自定义消息到房间
        activityEx.sendMessageOrSetProfile(Constant.UserProfile[0].key, "aux-kbao", new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.e(TAG, "---开始共享");
                activityEx.showCenterToast(activityEx.getString(R.string.start_screen));

            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                shareScreenFail(activityEx, activityEx.getString(R.string.share_screen_fail) + " " + activityEx.getString(R.string.error_code) + errId);
            }
        });

    }

    @Override
    public void onScreenCapturePaused() {
    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        AIBaseActivity activityEx = mActivityRef.get();
        if (activityEx == null) return;
        // Whenever capture stops, this listener is also removed, so the next share has to go
        // through applyOverDraw again to register it.
        unBindService();
        removeEventListener();
        if (activityEx.shareScreenBackground != null) {
            activityEx.shareScreenBackground.setVisibility(View.GONE);
        }
        stopSystemAudioLoopback(activityEx);
        // The big video stream is unmuted whether the profile update succeeds or fails, so local
        // video comes back either way.
        activityEx.sendMessageOrSetProfile(Constant.UserProfile[0].key, "main-kbao", new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                activityEx.mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false);
            }

            @Override
            public void onError(String module, int errId, String errMsg) {
                activityEx.mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false);
            }
        });
        // Shown at once, without waiting for the profile update above.
        activityEx.showCenterToast(activityEx.getString(R.string.stop_screen));
    }

    @Override
    public void onLocalRecordBegin(int errCode, String storagePath) {

    }

    @Override
    public void onLocalRecordComplete(int errCode, String recordPath) {

    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String desc) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        // Only warning 1207 gets a dialog, and that dialog just closes itself; capture keeps
        // running.
        switch (warningCode) {
            case 1207://蓝牙冲突
                activity.showTsDialog(true, activity.getString(R.string.bluetooth_link_fail), (v, isLeft) -> {
                    if (activity.confirmDialog != null) {
                        activity.confirmDialog.dismiss();
                    }
                });
                break;
        }

    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {

    }

    @Override
    public void onTICClassroomDestroy() {

    }

    @Override
    public void onTICMemberJoin(List<String> userList) {

    }

    @Override
    public void onTICMemberQuit(List<String> userList) {

    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean isVideoAvailable) {

    }

    @Override
    public void onTICVideoDisconnect(int errorCode, String errorMsg) {

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {

    }


    @Override
    public void onRemoteUserEnterRoom(String userId) {

    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {

    }

    public void pauseScreenCapture() {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        if (activity.mTrtcCloud != null) {
            activity.mTrtcCloud.pauseScreenCapture();
        }
    }

    /**
     * Removes only this object; a custom listener passed to applyOverDraw stays registered.
     */
    public void removeEventListener() {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        activity.mTicManager.removeEventListener(this);
    }

    public void resumeScreenCapture() {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        if (activity.mTrtcCloud != null) {
            activity.mTrtcCloud.resumeScreenCapture();
        }
    }

    /**
     * 录屏失败
     */
    public void shareScreenFail(AIBaseActivity activity, String title) {
        // Listeners are removed before the dialog appears, but capture is stopped and the floating
        // window removed only after the user answers the dialog.
        removeEventListener();
        unBindService();
        activity.showTsDialog(title, (v, isLeft) -> {
            if (activity.confirmDialog != null) {
                activity.confirmDialog.dismiss();
            }
            if (activity.mTrtcCloud != null) {
                activity.mTrtcCloud.stopScreenCapture();
                activity.mTrtcCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, false);
            }
            if (activity.shareScreenBackground != null) {
                activity.shareScreenBackground.setVisibility(View.GONE);
            }
            stopSystemAudioLoopback(activity);
            if (this.mFloatingView != null) {
                this.mFloatingView.dismiss();
            }
        }, null);
    }

    public void stopScreenCapture() {
        AIBaseActivity activity = mActivityRef.get();
        if (activity == null) return;
        if (activity.mTrtcCloud != null) {
            activity.mTrtcCloud.stopScreenCapture();
        }
    }

    /**
     * Starts AIScreenCaptureService in the foreground and binds it for as long as capture runs.
     */
    private void bindService(AIBaseActivity activity) {
        if (isBind) {
            return;
        }
        Intent intent = new Intent(activity, AIScreenCaptureService.class);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        ContextCompat.startForegroundService(activity, intent);
        isBind = activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unBindService() {
        AIBaseActivity activity = mActivityRef.get();
        if (!isBind || activity == null) {
            return;
        }
        isBind = false;
        activity.unbindService(serviceConnection);
        activity.stopService(new Intent(activity, AIScreenCaptureService.class));
    }

    /**
     * @param isFloat 是否以悬浮窗方式
     */
    public void applyOverDraw(boolean isFloat, TICManager.TICEventListener iticEventListener) {
        AIBaseActivity activityEx = mActivityRef.get();
        if (activityEx == null) return;
        // When a custom listener is passed, this object is not registered, so its own capture
        // callbacks, including failure handling, will not run.
        if (iticEventListener == null) {//未设置
            //将录屏相关的回调添加到listener列表里
            activityEx.mTicManager.addEventListener(this);
        } else {//设置有则使用设置的
            activityEx.mTicManager.addEventListener(iticEventListener);
        }
        // Without the floating window, capture starts right away and no overlay permission is
        // needed.
        if (!isFloat) {
            startScreenShare();
            return;//不需要悬浮窗
        }
        if (Settings.canDrawOverlays(activityEx.me)) {
            initFloatingView(activityEx);
            startScreenShare();
        } else {
            activityEx.showTsDialog(true, activityEx.getString(R.string.please_open_alert), new AIConfirmDialog.OnDialogConfirmListener() {
                @Override
                public void dOnClick(View v, boolean isLeft) {
                    if (activityEx.confirmDialog != null) {
                        activityEx.confirmDialog.dismiss();
                    }
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // Before Android O the settings intent targets this package directly; from O
                    // on, the general overlay settings screen opens.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        intent.setData(Uri.parse("package:" + activityEx.me.getPackageName()));
                    }
                    // This extra is what the launcher callback checks to resume sharing once the
                    // user returns from settings.
                    intent.putExtra("requestCode", REQUEST_CODE_OVERLAY);
                    intentActivityResultLauncher.launch(intent);
                }
            });
        }

    }
}
