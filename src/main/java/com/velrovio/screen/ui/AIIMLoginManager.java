/*
 * Drives the opening of a shared-screen room as a chain of async steps: check the token, prepare
 * preferences and the SDK, ask the server to create a room, fetch a user sig, log in through
 * TICManager, create the classroom and start AISameScreenActivity. Each step runs inside the
 * previous step's callback and writes into the same AIUserInfoBean, which is finally handed to the
 * activity. One loading dialog and one 20-second timeout runnable are shared by all steps, so
 * every path must end in dismissLoading or rely on the timeout. It also offers entry points for
 * the reception room and the DefinedActivity screen.
 */
package com.velrovio.screen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;

import com.velrovio.screen.R;
import com.velrovio.screen.base.PermissionUtils;
import com.velrovio.screen.bean.AIUserInfoBean;
import com.velrovio.screen.bean.CreateRoomBean;
import com.velrovio.screen.bean.MaterialCacheBean;
import com.velrovio.screen.core.TICManager;
import com.velrovio.screen.http.AIHttpHelper;
import com.velrovio.screen.http.NetResultListener;
import com.velrovio.screen.ui.activities.AIReceptionRoomActivity;
import com.velrovio.screen.ui.activities.AISameScreenActivity;
import com.velrovio.screen.ui.activities.DefinedActivity;
import com.velrovio.screen.ui.listener.AIIMLoginListener;
import com.velrovio.screen.utils.ScreenApi;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.ToastUtils;
import com.velrovio.screen.utils.Utils;
import com.velrovio.screen.utils.cache.PreferenceManager;
import com.velrovio.screen.utils.cache.base.IUserPreferences;
import com.velrovio.screen.view.dialog.view.AIConfirmDialog;
import com.velrovio.screen.view.dialog.view.AILoadingDialog;

public class AIIMLoginManager {

    private static AIIMLoginManager helper;
    /**
     * The single loading dialog; it is set to null on dismissal, so the next showLoading builds a
     * fresh one.
     */
    private AILoadingDialog loadingDialog;
    /**
     * Created on the first showLoading with the calling thread's looper, and used only to schedule
     * and cancel the timeout.
     */
    private Handler mHandler;
    /**
     * Timeout that closes the loading dialog if no callback has dismissed it within 20 seconds;
     * dismissLoading cancels it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            dismissLoading();

        }

    };

    private AIIMLoginManager() {

    }


    /**
     * Lazily creates the single manager with a double check, locking on the AIHttpHelper class
     * object.
     */
    public static AIIMLoginManager getInstance() {
        if (helper == null) {
            synchronized (AIHttpHelper.class) {
                if (helper == null) {
                    helper = new AIIMLoginManager();
                }
            }
        }
        return helper;
    }


    /**
     * 解散群组或者房间
     */
    private void dismissGroupOrRoom(int roomId, String userId) {
        ArrayMap<String, Object> param = new ArrayMap<>(1);
        param.put("roomId", roomId);
        param.put("kbUserId", userId);

        // The listener is null, so the server's reply to the dismiss request is not handled here.
        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/dismiss/group"), param, null, String.class);
    }

    /**
     * 启动教室页面
     *
     * @param userInfoBean 启动页面信息
     */
    private void launcherClassroomLiveActivity(AppCompatActivity activity, AIUserInfoBean userInfoBean, MaterialCacheBean materialCacheBean) {

        Bundle bundle = new Bundle();
        Utils.showLogError("TAG", userInfoBean.toString());

        // The cached material may be null when no cache exists; both values reach
        // AISameScreenActivity under these keys.
        bundle.putParcelable("USER_INFO_INTENT", userInfoBean);
        bundle.putParcelable("MATERIAL_CACHE_INTENT", materialCacheBean);

        try {
            // 进入教室
            Intent intent = new Intent(activity, AISameScreenActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // Starting the activity failed, so the room the user never entered is dismissed on the
            // server.
            dismissGroupOrRoom(userInfoBean.roomId, userInfoBean.userId);
        }

    }

    private void onCreateClsssroomClick(AppCompatActivity activity, AIUserInfoBean userInfoBean, MaterialCacheBean materialCacheBean, AIIMLoginListener loginListener) {

        Utils.showLogError("TAG", "createClass userId :" + userInfoBean.userId);
        Utils.showLogError("TAG", "mRoomId1: " + userInfoBean.roomId);

        // Uses the room id filled in from the room-create response, and both outcomes close the
        // loader before going on.
        AITICManager.getInstance().getTICManager().createClassroom(userInfoBean.roomId, 0, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        dismissLoading();
                        launchClassroomWith(AIIMLoginManager.this, activity, userInfoBean, materialCacheBean);
                        loginListener.onSuccess(userInfoBean.userId);
                    }

                    @Override
                    public void onError(String module, final int errCode, String errMsg) {
                        dismissLoading();
                        //房间已被其他人创建，直接进入房间
                        if (errCode == 10021) {
                            // For 10021 the listener is told to join instead, yet the activity is
                            // still launched with the same bean.
                            loginListener.onFail("kxb",-1,  "该房间已被他人创建，请\"加入房间\"" );
                            launchClassroomWith(AIIMLoginManager.this, activity, userInfoBean, materialCacheBean);
                        } else if (errCode == 10025) {
                            // For 10025 there is only a toast and the failure callback; no
                            // activity is started.
                            ToastUtils.getInstance().toast(activity, "该房间已创建~");
                            loginListener.onFail("kxb",-1,  "该房间已创建，请\"加入房间\"" );
                        } else {
                            // Any other code reports room id, code and message both as a toast and
                            // to the listener.
                            ToastUtils.getInstance().toast(activity, "创建房间失败, 房间号：" + userInfoBean.roomId + " err:" + errCode + " msg:" + errMsg);
                            loginListener.onFail("kxb",-1,  "创建房间失败, 房间号：" + userInfoBean.roomId + " err:" + errCode + " msg:" + errMsg );
                        }

                    }
                }
        );

    }

    /**
     * These static helpers only delegate to the private instance methods; the anonymous callbacks
     * call them with AIIMLoginManager.this.
     */
    public static void launchClassroomWith(AIIMLoginManager manager,AppCompatActivity activity, AIUserInfoBean userInfoBean, MaterialCacheBean materialCacheBean) {
        manager.launcherClassroomLiveActivity(activity, userInfoBean, materialCacheBean);
    }
    public static void dismissGroupOrRoomWith(AIIMLoginManager manager, int roomId, String userId) {
        manager.dismissGroupOrRoom( roomId, userId);
    }

    public static void createClassroomWith(AIIMLoginManager manager,AppCompatActivity activity, AIUserInfoBean userInfoBean, MaterialCacheBean materialCacheBean, AIIMLoginListener loginListener) {
        manager.onCreateClsssroomClick( activity, userInfoBean, materialCacheBean, loginListener);
    }
    /**
     * Does nothing to the dialog when none is open, and also removes every queued copy of the
     * timeout runnable.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
    }


    public void getUserSig(AppCompatActivity activity, AIUserInfoBean userInfoBean, MaterialCacheBean materialCacheBean, AIIMLoginListener loginListener) {
        // Fills the member limit, cover image and sig from the reply into the bean before login,
        // so the launched activity receives them.
        AIHttpHelper.getInstance().postInterface(ScreenApi.getRootUrlWithSubPath("/auth/plus/get/userSig"), userInfoBean.userId, (limitMember, coverImage, userSig, privateMapKey) -> {
                Utils.showLogError("TAG", "mUserID :" + userInfoBean.userId);
                // postInterface reports a failed request with a null sig and the reason last.
                if (userSig == null) {
                    dismissLoading();
                    loginListener.onFail("kxb", limitMember, privateMapKey);
                    return;
                }
                userInfoBean.userSig = userSig;
                userInfoBean.limitMember = limitMember;
                userInfoBean.coverImage = coverImage;
                // On success, login continues to classroom creation; on failure it closes the
                // loader and forwards module, code and message unchanged.
                AITICManager.getInstance().getTICManager().login(userInfoBean.userId, userSig, userInfoBean.roomId, new TICManager.TICCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // 创建房间

                        createClassroomWith(AIIMLoginManager.this, activity, userInfoBean, materialCacheBean,loginListener);
                    }

                    @Override
                    public void onError(final String module, final int errCode, final String errMsg) {

                        dismissLoading();
                        loginListener.onFail(module, errCode,errMsg);
                    }
                });

        });
    }

    /**
     * Sets up with needTc false, so TICManager.init is skipped while the manager reference is
     * still stored. Exceptions raised while launching are only printed.
     */
    public void hktScanLogin( AppCompatActivity activity,  AIUserInfoBean userInfoBean) {
        boolean sdkReady = initHKTSdk(activity, userInfoBean.kxbToken,false);

        if (!sdkReady) {
            ToastUtils.getInstance().toast(activity, "发起会客失败，重启示例应用后再试~");

            return;
        }
        Bundle bundle = new Bundle();
        try {


            bundle.putParcelable("USER_INFO_INTENT", userInfoBean);

            Intent intent = new Intent(activity, DefinedActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Token-less variant: preferences and the SDK are prepared, but no token is stored.
     */
    public void initHKTSdk(Context context) {
        initHKTSdk(context, null);
    }

    /**
     * 打开会客
     *
     * @param activity       当前页面上下文
     * @param userInfoBean   入会必要参数
     * @param loginListener 入会失败回调
     */
    public void openOnlineWorkspace(AppCompatActivity activity, AIUserInfoBean userInfoBean, AIIMLoginListener loginListener) {
        // Both a bean and a non-empty token are required before anything else runs.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.kxbToken)) {
            ToastUtils.getInstance().toast(activity, "发起会客失败，请退出重试~");
            return;
        }

        // Proceeds only when Utils.isFastClick() returns true; otherwise it returns silently with
        // no toast.
        if (!Utils.isFastClick()) {
            return;
        }

        boolean sdkReady = initHKTSdk(activity, userInfoBean.kxbToken);

        if (!sdkReady) {
            ToastUtils.getInstance().toast(activity, "发起会客失败，重启示例应用后再试~");

            return;
        }

        // The literal text "undefined" in teamId becomes an empty string before the bean is used.
        if (StringUtils.equals(userInfoBean.teamId, "undefined")) userInfoBean.teamId = "";

        showLoading(activity);
        //生成房间号 创建房间
        final String kbUserId = PreferenceManager.getInstance().getUserPreferences().getUserId();
        String unionId = PreferenceManager.getInstance().getUserPreferences().getUnionId();

        // 生成房间
        ArrayMap<String, Object> param = new ArrayMap<>(1);
        // The user id and union id come from stored preferences, not from the bean.
        param.put("kbUserId", kbUserId);
        param.put("unionId", unionId);
        param.put("loginDevice", "android");

        AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/room/create"), param, new NetResultListener<CreateRoomBean>() {
            @Override
            public void onSuccess(CreateRoomBean createRoomBean) {
                dismissLoading();
                // The create response fills the bean, and userId is replaced by the preference
                // user id, so the later sig and login requests use that id.
                userInfoBean.roomId = createRoomBean.id;
                userInfoBean.avatarUrl = createRoomBean.icon;
                userInfoBean.nickName = createRoomBean.name;
                userInfoBean.unionId = createRoomBean.unionId;
                userInfoBean.privateMapKey = createRoomBean.privateMapKey;
                userInfoBean.userId = kbUserId;
                userInfoBean.shareType = createRoomBean.shareType;
                userInfoBean.shareUrl = createRoomBean.shareUrl;
                userInfoBean.isTempUrl = createRoomBean.isTempUrl;
                // Status 0 goes straight to the sig and login chain with no cached material. Any
                // other status asks whether to enter the existing room or to dismiss it.
                if (createRoomBean.status == 0) {
                    //房间状态正常
                    getUserSig(activity, userInfoBean, null, loginListener);
                } else {
                    //老房间 待解散
                    String leaveTime = createRoomBean.availableTime;

                    AIConfirmDialog dialog = AIConfirmDialog.newInstance("提示",
                            "存在未解散的房间是否进入？" + (StringUtils.isNotEmpty(leaveTime) ? ("距离会客结束:" + leaveTime) : ""),
                            "进入", "解散", R.color.colorPrimaryDark, R.color.black_9);
                    // Touching outside cannot close the dialog, so one of the two buttons decides
                    // what happens.
                    dialog.setOutCancel(false);
                    dialog.show(activity.getSupportFragmentManager());
                    // Entering shows the loader again and loads the room's cached material. With
                    // no data the chain continues without material, and on failure it stops with a
                    // toast.
                    dialog.setDismissDialogConfirmListener((v, isCancel) -> {
                            showLoading(activity);
                            //点击进入老房间
                            ArrayMap<String, Object> param = new ArrayMap<>(1);
                            param.put("roomId", userInfoBean.roomId);

                            AIHttpHelper.getInstance().post(ScreenApi.getRootUrlWithSubPath("/mr/room/cache/info/detail/get"), param, new NetResultListener<MaterialCacheBean>() {

                                @Override
                                public void onFail(String msg, boolean isOtherExit) {
                                    dismissLoading();
                                    ToastUtils.getInstance().toast(activity, msg);
                                }

                                @Override
                                public void onNoData() {
                                    dismissLoading();
                                    getUserSig(activity, userInfoBean, null, loginListener);
                                }

                                @Override
                                public void onSuccess(MaterialCacheBean materialCacheBean) {

                                    // The loader stays up here; it is closed by the
                                    // classroom-creation callbacks or by the timeout.
                                    getUserSig(activity, userInfoBean, materialCacheBean, loginListener);
                                }
                            }, MaterialCacheBean.class);
                    });
                    dialog.setDialogCancelListener((v -> {
                        // Dismissing only asks the server to dismiss the room; no sig request or
                        // login follows.
                        dismissGroupOrRoomWith(AIIMLoginManager.this, userInfoBean.roomId, kbUserId);
                    }));

                }
            }

            @Override
            public void onFail(String msg, boolean isOtherExit) {
                // A failed or empty create reply ends the flow with a toast, and the login
                // listener is not called.
                dismissLoading();
                ToastUtils.getInstance().toast(activity, msg);
            }

            @Override
            public void onNoData() {
                dismissLoading();
                ToastUtils.getInstance().toast(activity, "创建房间失败，请稍后重试~");
            }
        }, CreateRoomBean.class);

    }

    public void openReception(AppCompatActivity activity, String kxbToken,String pageSourceId) {
        // The permission result is read first, but the SDK is prepared either way. The reception
        // screen opens only when requestPermissions returned true.
        boolean hasCameraPermission = PermissionUtils.getInstance()
                .requestPermissions(activity, null, PermissionUtils.REQUEST_CAMERA_CODE, PermissionUtils.CAMERA_PERMISSION);

        boolean sdkReady = initHKTSdk(activity, kxbToken);

        if (!sdkReady) {
            ToastUtils.getInstance().toast(activity, "发起会客失败，重启示例应用后再试~");
            return;
        }

        if (hasCameraPermission) {
            Bundle bundle = new Bundle();
            try {
                // Only the page source id goes into the intent; the token was stored in user
                // preferences by initHKTSdk.
                bundle.putString("pageSourceId",pageSourceId);

                Intent intent = new Intent(activity, AIReceptionRoomActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void showLoading(AppCompatActivity activity) {
        showLoading(activity, "加载中...");
    }

    public void showLoading(AppCompatActivity activity, String title) {
        // Reuses an existing dialog and closes it first if it is showing; the title only takes
        // effect when a new dialog is created.
        if (loadingDialog == null) {
            loadingDialog = AILoadingDialog.newInstance(title);
        } else if (loadingDialog.getDialog() != null && loadingDialog.getDialog().isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.setOutCancel(false);
        loadingDialog.show(activity.getSupportFragmentManager());

        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each call queues another timeout: two calls 5 seconds apart post two runnables, and
        // dismissLoading cancels both.
        mHandler.postDelayed(runnable, 20 * 1000);

    }

    /**
     * @param context 上下文
     * @param token  登录令牌
     * @return 用户配置是否可用
     */

    public boolean initHKTSdk(Context context, String token) {
        return initHKTSdk(context, token, true);
    }

    /**
     * Returns whether user preferences exist after setup; needTc is passed to initSDk and decides
     * whether TICManager.init runs.
     */
    public boolean initHKTSdk(Context context, String token, boolean needTc) {
        // Preferences are initialized first, so the null check below reflects this context.
        PreferenceManager.init(context);
        IUserPreferences userPreferences = PreferenceManager.getInstance().getUserPreferences();
        //未初始化或缺少用户配置时重新初始化SDK
        if (!AITICManager.getInstance().isInitialized() || AITICManager.getInstance().getConfig() == null || userPreferences == null) {
            // Any one of the three missing pieces triggers a full initialization with the
            // application context.
            AITICManager.getInstance().initSDk(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", needTc);
        }

        // Read again because initSDk also initializes preferences; still null means the caller
        // must abort.
        if (PreferenceManager.getInstance().getUserPreferences() == null) {
            return false;
        }

        if (StringUtils.isNotEmpty(token)) {
            // A null or empty token leaves the previously stored token in place.
            PreferenceManager.getInstance().getUserPreferences().setKxbToken(token);
        }

        return true;
    }
}
