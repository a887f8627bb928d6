/*
 * Base activity that wires a screen into the shared TIC/IM session, user-profile updates, WeChat
 * sharing, runtime permissions and a common set of toasts and confirm dialogs. initViews must run
 * first: it fetches the TICManager from AITICManager, registers this activity as the IM callback,
 * and creates the WeChat API handle that the share methods rely on. IM events arrive through the
 * TIMCallBack methods and are turned into toasts, dialogs or overridable hooks such as
 * onMyGroupDismissed. The record fields (recordId, recordTime, filePath, fileName, isRecordAudio)
 * are filled by subclasses and read when the user is forced offline, so that a running audio
 * recording is reported and stopped before every activity closes.
 */
package com.velrovio.screen.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.AudioRecordResult;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.core_v2.AITIMManagerV2;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.AIGetUserIDAndUserSig;
import com.velrovio.screen.ui.AITICManager;
import com.velrovio.screen.ui.activities.TICClassManagerActivity;
import com.velrovio.screen.ui.listener.FragmentBackListener;
import com.velrovio.screen.utils.Constant;
import com.velrovio.screen.utils.PermissionResultI;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.ScreenUtils;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.velrovio.screen.view.dialog.view.AIScrollDialog;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.trtc.TRTCCloud;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public abstract class AIBaseActivity extends AIIBaseActivity implements AITIMManagerV2.TIMCallBack {
    static final int REQUEST_CODE = 0x01;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected static final String NULL = "";
    public String mUserID;
    protected String mUserSig;
    protected String mPrivateMapKey;
    public int mRoomId;
    public boolean mEnableAudio = true;
    public String mNickName;
    public String mAvatarUrl;
    public int mGender;
    public int mLimitMember;
    public String mTeamId;
    public String mUnionId;
    /**
     * Optional on-screen log view; addLog does nothing while it is null.
     */
    TextView tvLog;
    /**
     * Holds every line passed to addLog, so the whole history is re-rendered each time and the
     * text only grows.
     */
    String logMsg = "";

    protected int recordId;
    protected int recordTime;
    protected int roomTime;
    protected String filePath = "";
    protected String fileName = "";

    protected String mShareUrl;

    protected String isTempUrl;
    protected String coverImage;

    /**
     * Set by subclasses while a TRTC recording runs; onTICForceOffline reads it to decide whether
     * to upload and stop the recording, then clears it.
     */
    protected boolean isRecordAudio = false;

    public TICManager mTicManager;
    public TRTCCloud mTrtcCloud;
    /**
     * One toast shared by both postToast variants, so a new message replaces the text of the one
     * on screen instead of queuing another toast.
     */
    private Toast toastView;
    public FragmentBackListener backListener;
    protected int mShareType;
    public AIConfirmDialog confirmDialog;
    public AIScrollDialog scrollDialog;
    public AppCompatTextView shareScreenBackground;

    /**
     * Created in initViews; shareLinkObject and shareProgramObject call it directly and need
     * initViews to have run first.
     */
    private IWXAPI api;


    @Override
    public void onConnectSuccess() {

    }

    /**
     * Appends the line to logMsg, redraws the whole history, then scrolls so the newest line stays
     * visible. Example: 10 lines of 40 px give 400 px of text in a 300 px view, so it scrolls to y
     * = 100.
     */
    public void addLog(String log) {
        if (tvLog != null) {
            logMsg += "\r\n" + log;
            tvLog.setText(logMsg + "\r\n");
            int viewHeight = tvLog.getLineCount() * tvLog.getLineHeight();
            if (viewHeight > tvLog.getHeight()) {
                tvLog.scrollTo(0, viewHeight - tvLog.getHeight());
            }
        }
    }

    @Override
    public View getLayoutResView() {
        return null;
    }

    @Override
    public void initViews() {
        // mTicManager can be null here; every method that uses it checks for null and returns
        // quietly.
        mTicManager = AITICManager.getInstance().getTICManager();
        if (mTicManager != null) {
            mTicManager.getAITIMManager().setIMCallBack(this);
        }

        // The app id comes from the stored config; both share methods use this handle.
        api = WXAPIFactory.createWXAPI(this, AIGetUserIDAndUserSig.getInstance().getShareAppIdFromConfig(), false);
    }

    /**
     * Writes one custom profile field per entry of Constant.UserProfile, each key prefixed with
     * "Tag_Profile_Custom_" and each value stored as UTF-8 bytes. Only a non-zero result code is
     * reported, as a long centered toast of message and code.
     */
    public void initializeUserProfile() {
        if (mTicManager == null) return;
        HashMap<String, byte[]> customInfo = new HashMap<>(1);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();

        for (Constant.ProfileType type : Constant.UserProfile) {
            customInfo.put("Tag_Profile_Custom_" + type.key, type.value.getBytes(StandardCharsets.UTF_8));
        }
        info.setCustomInfo(customInfo);
        mTicManager.setMemberInfo(info, new AITIMManagerV2.IMCallBack() {
            @Override
            public void onComplete(int code, String msg) {
                if (code != 0) {
                    showCenterLongToast(msg + " :" + code, true);
                }
            }
        });
    }

    public boolean lacksPermissions(String... permissions) {
        return PermissionUtils.getInstance().lacksPermissions(me, permissions);
    }

    @Override
    public void onConnectFailed(int code, String err) {
        showCenterToast("服务连接失败");
    }

    @Override
    public void onConnecting() {
        showCenterToast("服务连接中...");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onGroupDismissed(final String groupId, String userProfile) {
        Log.e("TAG", "收到解散群组消息gId:" + groupId + ";userId:" + userProfile + ";String.valueOf(mRoomId):" + mRoomId);
        // Group ids arrive as strings, so the numeric room id is turned into text before
        // comparing: mRoomId 42 matches only "42". Dismissals of other groups are logged and
        // ignored.
        if (StringUtils.equals(groupId, String.valueOf(mRoomId))) {
            onMyGroupDismissed(groupId, userProfile);
        }
    }

    /**
     * Empty hook that subclasses override to react when their own room's group is dismissed.
     */
    public void onMyGroupDismissed(final String groupId, String userProfile) {

    }

    /**
     * Needs both the user id and the signature to be non-empty. It then overwrites mRoomId with a
     * fixed value before logging in, and onGroupDismissed compares against that value.
     */
    public void onLoginClick(TICManager.TICCallback callback) {
        if (TextUtils.isEmpty(mUserID) || TextUtils.isEmpty(mUserSig)) {
            postToast("请检查账号信息是否正确");
            return;
        }
        if (mTicManager == null) {
            return;
        }
        mRoomId = 123456744;

        Log.e("TAG", "mUserID :" + mUserID);
        mTicManager.login(mUserID, mUserSig, mRoomId, callback);

    }

    public void onLogoutClick() {
        if (mTicManager == null) return;
        // Both outcomes go through postToast. The success case passes false, so it is only logged
        // and added to tvLog, with no toast on screen.
        mTicManager.logout(new TICManager.TICCallback() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                postToast("登出失败, err:" + errCode + " msg: " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                postToast(mUserID + ":登出成功", false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionUtils, which handles the listeners given to the
        // request methods.
        PermissionUtils.getInstance().onRequestPermissionsResult(me, permissions, grantResults);

    }

    @Override
    public void onTIMForceOffline() {
        onTICForceOffline();
    }

    public void onTICForceOffline() {
        // Once the dialog is confirmed: if a recording is active and has a file path, it posts the
        // file URL, record id, duration and name to the audio edit endpoint, shows the saved path,
        // and stops the TRTC recording. In every case it then clears the recording flag, closes
        // the dialog and finishes all activities.
        showTsDialog(getString(R.string.dismiss_kicked_ts), (v, flag) -> {
            if (isRecordAudio && mTrtcCloud != null) {
                if (StringUtils.isNotBlank(filePath)) {
                    ArrayMap<String, Object> param = new ArrayMap<>(1);
                    param.put("fileUrl", filePath);
                    param.put("id", recordId);
                    param.put("duration", recordTime);
                    param.put("fileName", fileName);

                    AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/audio/edit"), param, new NetResultListener<AudioRecordResult>() {
                        @Override
                        public void onFail(String msg, boolean net) {
                            postToast("存储音频错误:" + msg);
                        }

                        @Override
                        public void onNoData() {
                            postToast("存储音频成功无数据返回");
                        }

                        @Override
                        public void onSuccess(AudioRecordResult mData) {
                            postToast("存储音频成功");

                        }
                    }, AudioRecordResult.class);
                    // Shown right after the request is queued, so it appears before the server
                    // answer, which arrives later through the postToast callbacks.
                    showCenterLongToast(getString(R.string.save_ts) + filePath, true);
                    mTrtcCloud.stopAudioRecording();
                }
            }
            isRecordAudio = false;
            if (confirmDialog != null) confirmDialog.dismiss();
            AIAppManager.getInstance().killAllActivity();
        });
    }

    @Override
    public void onTIMUserSigExpired() {
        onTICUserSigExpired();
    }

    public void onTICUserSigExpired() {
        // The true flag makes this one visible as a toast, not only logged.
        postToast("用户签名已过期！", true);
    }

    /**
     * With flag false the message is only logged and appended to tvLog; no toast appears.
     */
    public void postToast(final String msg) {
        postToast(msg, false);
    }

    /**
     * Same as postToast, except that when it creates the shared toast it uses the long duration.
     * The toast is created only once, so its duration stays whatever the first caller chose.
     */
    public void postLongToast(final String msg, boolean flag) {
        Utils.showLogError("TAG", msg);
        // Runs on the UI thread, so worker threads such as network callbacks can call it.
        runOnUiThread(() -> {
            if (flag) {
                try {
                    //加这句后 setText可以覆盖
                    if (toastView == null) {
                        toastView = Toast.makeText(this, "", Toast.LENGTH_LONG);
                    }
                    toastView.setText(msg);
                    toastView.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            addLog(msg);
        });
    }

    /**
     * Always logs the message and appends it to tvLog; only when flag is true does it also show it
     * in the shared toast. Errors from showing the toast are caught and printed, so they never
     * reach the caller.
     */
    public void postToast(final String msg, boolean flag) {
        Utils.showLogError("TAG", msg);
        runOnUiThread(() -> {
            if (flag) {
                try {
                    //加这句后 setText可以覆盖
                    if (toastView == null) {
                        toastView = Toast.makeText(this, "", Toast.LENGTH_SHORT);
                    }
                    toastView.setText(msg);
                    toastView.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            addLog(msg);
        });
    }

    public void registerBackListener(FragmentBackListener backListener) {
        this.backListener = backListener;
    }

    public boolean requestAudioPermissions() {
        return PermissionUtils.getInstance().requestPermissions(me, null, PermissionUtils.REQUEST_AUDIO_CODE, PermissionUtils.RECORD_AUDIO_PERMISSION);
    }

    public boolean requestBluetoothPermissions(PermissionResultI listener) {
        // The runtime Bluetooth permissions this asks for exist only from Android 12, so older
        // devices get true without a request.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PermissionUtils.getInstance().requestPermissions(me, listener, PermissionUtils.REQUEST_BLUETOOTH_CODE, PermissionUtils.BLUETOOTH_CONTACT);
        }
        return true;
    }

    public boolean requestCameraPermissions() {
        return PermissionUtils.getInstance().requestPermissions(me, null, PermissionUtils.REQUEST_CAMERA_CODE, PermissionUtils.CAMERA_PERMISSION);
    }

    public boolean requestSavePermissions() {
        return requestSavePermissions(null);
    }

    public boolean requestVibratePermissions() {
        return PermissionUtils.getInstance().requestPermissions(me, null, PermissionUtils.REQUEST_VINRATE_CODE, PermissionUtils.VINRATE);
    }

    /**
     * Two steps in order: first writes message into the custom profile field named by profile, and
     * only if that succeeds sends the same text as a group message. On failure the error goes to
     * sendCallBack, with profile as the module name, or to a centered toast when no callback was
     * given.
     */
    public void sendMessageOrSetProfile(final String profile, final String message, final TICManager.TICCallback sendCallBack) {
        if (mTicManager == null) return;
        HashMap<String, byte[]> customInfo = new HashMap<>(1);
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        customInfo.put("Tag_Profile_Custom_" + profile, message.getBytes(StandardCharsets.UTF_8));
        info.setCustomInfo(customInfo);
        mTicManager.setMemberInfo(info, new AITIMManagerV2.IMCallBack() {
            @Override
            public void onComplete(int code, String msg) {
                if (code == 0) {
                    mTicManager.sendGroupTextMessage(message, sendCallBack);
                } else {
                    if (sendCallBack != null) {
                        sendCallBack.onError(profile, code, msg);
                    } else {
                        showCenterToast(msg + " :" + code);
                    }
                }
            }
        });
    }

    /**
     * 分享网页链接到微信会话
     *
     * @param webpageUrl  分享页面
     * @param title       分享标题
     * @param description 分享文字
     */
    public void shareLinkObject(String webpageUrl, String title, String description) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        // Sent to a single chat, never to timelines, with the bundled share image as the
        // thumbnail.
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;


        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ai_share);
        msg.thumbData = Utils.bmpToByteArray(bmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void shareProgramObject(String mnyhId, String path, String title,String content) {
        // The WeChat SDK reads miniprogramType 2 as the preview build and 0 as the release build,
        // so debug builds open the preview mini program.
        int debug = AITICManager.getInstance().isDebug() ? 2 : 0;
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // Fallback page the SDK needs for clients that cannot open mini programs.
        miniProgramObject.webpageUrl = "http://www.share-page.example"; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = debug;
        miniProgramObject.userName = mnyhId;     // 小程序原始id
        miniProgramObject.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = title;                    // 小程序消息title
        msg.description = content;               // 小程序消息desc

        msg.thumbData = getThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 请求api调用;
        api.sendReq(req);
    }

    /**
     * Adds the current time in milliseconds to the type so that repeated shares get distinct
     * transaction ids; at time 12345 this gives "webpage12345", or just "12345" for a null type.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Scales the bundled icon to a 300×300 thumbnail and recycles the full-size source as soon as
     * the scaled copy exists.
     */
    private byte[] getThumb() {
        int THUMB_SIZE = 300;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ai_share_icon);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        bmp.recycle();

        return Utils.bmpToByteArray(thumbBmp, true); // 小程序消息封面图片
    }

    /**
     * SINGLE_TOP reuses the manager activity if it is already on top; the user id and signature
     * travel as extras.
     */
    private void launchClassManagerActivity() {
        Intent intent = new Intent(this, TICClassManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("USER_ID", mUserID);
        intent.putExtra("USER_SIG", mUserSig);
        startActivity(intent);
    }


    public void showCenterToast(String msg) {
        showCenterLongToast(msg, false);
    }

    /**
     * Builds a new centered toast with a custom padded text view on every call, so these toasts do
     * not replace each other the way the shared postToast toast does. flag chooses long or short
     * duration. Runs on the UI thread.
     */
    public void showCenterLongToast(String msg, boolean flag) {
        runOnUiThread(() -> {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            AppCompatTextView tv = new AppCompatTextView(me);
            tv.setLayoutParams(lp);

            tv.setPadding(ScreenUtils.dip2px(me, 22), ScreenUtils.dip2px(me, 10), ScreenUtils.dip2px(me, 22), ScreenUtils.dip2px(me, 10));
            tv.setText(msg);
            tv.setTextColor(getResources().getColor(R.color.colorWhite));
            tv.setBackground(ContextCompat.getDrawable(me, R.drawable.ai_toast_shape));

            Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (flag) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setView(tv);
            toast.show();
        });
    }


    /**
     * Modal notice with only a confirm button; confirming closes every activity. If show throws,
     * the error is swallowed and the listener is still attached.
     */
    public void showDialog(String message) {
        confirmDialog = AIConfirmDialog.newInstance("提示", message, "确定", "", 0, 0);
        confirmDialog.setOutCancel(false);
        try {
            confirmDialog.show(getSupportFragmentManager());
        } catch (Exception ignored) {
        }

        confirmDialog.setDialogConfirmListener((v, flag) -> {
            confirmDialog.dismiss();
            AIAppManager.getInstance().killAllActivity();
        });

    }

    public void showDismissTsDialog(boolean isOutCancel, String title, String message, String confirmText, AIConfirmDialog.OnDismissDialogConfirmListener listener, AIConfirmDialog.OnDialogCancelListener cancelListener) {
        // The cancel button gets text only when a cancel listener is given; a null cancel text
        // leaves the dialog with just the confirm button.
        confirmDialog = AIConfirmDialog.newInstance(title, message, confirmText, cancelListener == null ? null : "取消", R.color.black_6, R.color.colorPrimaryDark);
        confirmDialog.setOutCancel(isOutCancel);
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setDismissDialogConfirmListener(listener);
        if (cancelListener != null) {
            confirmDialog.setDialogCancelListener(cancelListener);
        }
    }

    public void showDismissTsDialog(boolean isOutCancel, String title, String message, String confirmText, String cancelText, AIConfirmDialog.OnDismissDialogConfirmListener listener, AIConfirmDialog.OnDialogCancelListener cancelListener) {
        // 没有取消监听时不显示取消按钮，否则缺省文字为“取消”
        if (cancelListener == null) {
            cancelText = null;
        } else if (TextUtils.isEmpty(cancelText)) {
            cancelText = "取消";
        }
        confirmDialog = AIConfirmDialog.newInstance(title, message, confirmText, cancelText, R.color.black_6, R.color.colorPrimaryDark);
        confirmDialog.setOutCancel(isOutCancel);
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setDismissDialogConfirmListener(listener);
        if (cancelListener != null) {
            confirmDialog.setDialogCancelListener(cancelListener);
        }
    }

    /**
     * Shortcut without a cancel button that outside touches cannot close.
     */
    public void showDismissTsDialog(String title, String message, String confirmText, AIConfirmDialog.OnDismissDialogConfirmListener listener) {
        showDismissTsDialog(false, title, message, confirmText, listener, null);
    }

    /**
     * Shows a one-button dialog whose confirm only closes it. As in showDialog, a failure in show
     * is swallowed.
     */
    public void showTimerDialog(String title, String message) {
        confirmDialog = AIConfirmDialog.newInstance(title, message, getString(R.string.confirm), "", 0, 0, true);
        confirmDialog.setOutCancel(false);
        try {
            confirmDialog.show(getSupportFragmentManager());
        } catch (Exception ignored) {
        }

        confirmDialog.setDialogConfirmListener((v, flag) -> confirmDialog.dismiss());
    }

    public void showTsDialog(boolean isOutCancel, String message, AIConfirmDialog.OnDialogConfirmListener listener, AIConfirmDialog.OnDialogCancelListener cancelListener) {
        showTsDialog(isOutCancel, message, getString(R.string.confirm), listener, cancelListener);
    }

    public void showTsDialog(boolean isOutCancel, String message, AIConfirmDialog.OnDialogConfirmListener listener) {
        showTsDialog(isOutCancel, message, listener, null);
    }

    public void showTsDialog(String message, AIConfirmDialog.OnDialogConfirmListener listener, AIConfirmDialog.OnDialogCancelListener cancelListener) {
        showTsDialog(false, message, listener, cancelListener);
    }

    public void showTsDialog(boolean isOutCancel, String message, String confirmText, AIConfirmDialog.OnDialogConfirmListener listener, AIConfirmDialog.OnDialogCancelListener cancelListener) {
        // Title is fixed to "提示". A cancel button appears only when a cancel listener is supplied,
        // and the result is stored in confirmDialog, replacing any earlier reference.
        confirmDialog = AIConfirmDialog.newInstance("提示", message, confirmText, cancelListener == null ? null : "取消", R.color.black_6, R.color.colorPrimaryDark);
        confirmDialog.setOutCancel(isOutCancel);
        confirmDialog.show(getSupportFragmentManager());
        confirmDialog.setDialogConfirmListener(listener);
        if (cancelListener != null) {
            confirmDialog.setDialogCancelListener(cancelListener);
        }
    }

    public void showTsDialog(String message, AIConfirmDialog.OnDialogConfirmListener listener) {
        showTsDialog(message, listener, null);
    }

    public void showTsDismissDialog(String message) {
        // Confirm text is null and the only label goes to the cancel slot. No listener is
        // attached, and outside touches can close the dialog.
        confirmDialog = AIConfirmDialog.newInstance("提示", message, null, "确定", R.color.black_6, R.color.black_6);
        confirmDialog.setOutCancel(true);
        confirmDialog.show(getSupportFragmentManager());

    }

    private void showTsScrollDialog(boolean isOutCancel, String title, String message, String confirmText, AIScrollDialog.OnDialogConfirmListener listener, AIScrollDialog.OnDialogCancelListener cancelListener) {
        // An empty or null title falls back to "提示". The dialog is kept in scrollDialog,
        // separately from confirmDialog.
        scrollDialog = AIScrollDialog.newInstance(StringUtils.isEmpty(title) ? "提示" : title, message, confirmText, cancelListener == null ? null : "取消", R.color.black_6, R.color.colorPrimaryDark);
        scrollDialog.setOutCancel(isOutCancel);
        scrollDialog.show(getSupportFragmentManager());
        scrollDialog.setDialogConfirmListener(listener);
        if (cancelListener != null) {
            scrollDialog.setDialogCancelListener(cancelListener);
        }
    }

    public void showTsScrollDialog(String title, String message, String confirmText, AIScrollDialog.OnDialogConfirmListener listener) {
        showTsScrollDialog(false, title, message, confirmText, listener, null);
    }

    public void showTsScrollDialog(String message, String confirmText, AIScrollDialog.OnDialogConfirmListener listener) {
        showTsScrollDialog(false, null, message, confirmText, listener, null);
    }

    public void unRegisterBackListener(FragmentBackListener backListener) {
        this.backListener = null;
    }

    public boolean requestAudioPermissions(PermissionResultI listener) {
        return PermissionUtils.getInstance().requestPermissions(me, listener, PermissionUtils.REQUEST_AUDIO_CODE, PermissionUtils.RECORD_AUDIO_PERMISSION);
    }

    public boolean requestCameraPermissions(PermissionResultI listener) {
        return PermissionUtils.getInstance().requestPermissions(me, listener, PermissionUtils.REQUEST_CAMERA_CODE, PermissionUtils.CAMERA_PERMISSION);
    }

    /**
     * Chooses the storage permissions by platform level. Up to Android 10 it requests write and
     * read external storage and returns the request's result. On 11–12 it checks read external
     * storage, on 13 READ_MEDIA_IMAGES, and on 14 and above READ_MEDIA_IMAGES with
     * READ_MEDIA_VISUAL_USER_SELECTED. Each of these three asks for what is missing and returns
     * true either way. Example: SDK 33 is not below 33 and not 34 or more, so it reaches the final
     * else.
     */
    public boolean requestSavePermissions(PermissionResultI listener){
        int sdk = android.os.Build.VERSION.SDK_INT;
        boolean flag = false;
        if (sdk <= Build.VERSION_CODES.Q) {
            flag = PermissionUtils.getInstance().requestPermissions(me, listener, PermissionUtils.REQUEST_EXTERNAL_STORAGE_CODE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }else if (sdk < Build.VERSION_CODES.TIRAMISU){
            boolean readPermission = PermissionUtils.getInstance().checkPermissions(me, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (readPermission) {
                return true;
            }else {
                PermissionUtils.getInstance()
                        .requestPermissions(me, listener, PermissionUtils.REQUEST_EXTERNAL_STORAGE_CODE, Manifest.permission.READ_EXTERNAL_STORAGE);
                return true;
            }
        }else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            boolean readSelected = PermissionUtils.getInstance().checkPermissions(me, Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            if (readSelected) {
                return true;
            }else {
                PermissionUtils.getInstance().requestPermissions(me, listener, PermissionUtils.REQUEST_EXTERNAL_STORAGE_CODE,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                return true;
            }
        }
        else{
            boolean readPermission = PermissionUtils.getInstance().checkPermissions(me, Manifest.permission.READ_MEDIA_IMAGES);
            if (readPermission) {
                return true;
            }else {
                PermissionUtils.getInstance()
                        .requestPermissions(me, listener, PermissionUtils.REQUEST_EXTERNAL_STORAGE_CODE, Manifest.permission.READ_MEDIA_IMAGES);
                return true;
            }
        }

        return flag;
    }
}
