/*
 * Requests Android runtime permissions one group at a time through RxPermissions, showing an
 * explanation dialog while a request is still pending and a settings dialog after a denial.
 * requestEachCombined and requestWithCallbacks first move to the main thread, then
 * requestPermissions picks the first group with a denied permission and requests it. A
 * PermissionResultConsumer passes the result to checkPermissionResult. A grant re-enters
 * requestPermissions, so groups are asked in order until all are granted (onSuccess) or one is
 * denied (onFail). The weak activity reference, the RxPermissions instance and the shared dialog
 * are state set by init or updateActivity.
 */
package com.valdenix.baselibrary.utils.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.baselibrary.views.dialog.NotificationDialog_V2;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Every subscribe() here discards its returned Disposable, which the CheckResult lint would
 * otherwise flag.
 */
@SuppressLint("CheckResult")
public class BasePermissionUtils {
    /** 权限说明弹窗 */
    public NotificationDialog_V2 dialog;
    /** 当前界面的弱引用 */
    public WeakReference<FragmentActivity> activityRef;
    public RxPermissions rxPermissions;
    /**
     * 权限被拒绝  计数器
     */
    public int deniedCount = 0;
    public ActivityResultLauncher<Intent> tosystemLauncher;

    public BasePermissionUtils(FragmentActivity activity) {
        init(activity);
    }

    /**
     * Returns true only if every given permission counts as granted after the API-level mappings
     * below, and an empty argument list returns true. Example: on API 31 with the camera granted,
     * isGranted(CAMERA, WRITE_EXTERNAL_STORAGE) is true because the write permission is skipped.
     */
    public boolean isGranted(String...permis){
        for (String permi:permis) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, READ_EXTERNAL_STORAGE is judged by the READ_MEDIA_* permissions:
                // holding any one of images, video or audio counts as holding it.
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permi)) {
                    boolean isHas = rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
                            || rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                            || rxPermissions.isGranted(Manifest.permission.READ_MEDIA_AUDIO);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // From API 34, partial media access (READ_MEDIA_VISUAL_USER_SELECTED) also
                        // satisfies it.
                        isHas = isHas || rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                    }
                    if (!isHas) {
                        return false;
                    }
                    continue;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (Manifest.permission.READ_MEDIA_IMAGES.equals(permi)
                        || Manifest.permission.READ_MEDIA_VIDEO.equals(permi))) {
                    // On API 34+, images or video pass when either the permission itself or
                    // partial selected-media access is held; with only VISUAL_USER_SELECTED
                    // granted, READ_MEDIA_IMAGES still passes.
                    if (!rxPermissions.isGranted(permi) && !rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                        return false;
                    }
                    continue;
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permi)) {
                    // From API 30, on this branch and the next, WRITE_EXTERNAL_STORAGE is not
                    // checked at all, so it never makes the result false there.
                    continue;
                }
            } else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permi)) {
                    continue;
                }
            }
            // Every other permission, and every permission below API 30, is checked as it is.
            if(!rxPermissions.isGranted(permi)){
                return false;
            }
        }
        return true;
    }

    /**
     * 查询第一个还有权限没有同意的权限组枚举，并累计没有同意的权限数
     * @return null 就是都同意了所有权限
     */
    public BasePermissionsEnum isGrantedByEnum(BasePermissionsEnum...perEnums){
        // Holds the first group found with a denied permission; later groups are still scanned so
        // that deniedCount covers them all.
        BasePermissionsEnum deniedType = null;
        for (BasePermissionsEnum it: perEnums) {
            String[] per = it.getPermissionName();
            for (String p:per) {
                if(!isGranted(p)){//找到没权限
                    if(deniedType==null){//且是第一个
                        deniedType = it;
                    }
                    // Adds one for each denied permission across every group and does not reset
                    // the count here. Example: group A with one denied and group B with two denied
                    // returns A and adds 3.
                    deniedCount++;
                }
            }
        }
        return deniedType;//最后返回第1个枚举，找不到就null
    }


    /**
     * 申请权限(可以一次申请一组权限)
     * 申请权限，根据《权限配置枚举》去申请,不是获取权限就申请权限
     * (调用前记得先初始化权限)
     * xml里面也要写入对应的权限
     * @param perNs 是设置的权限保护枚举
     */
    public void request(BasePermissionsEnum[] perNs) {
        // Emits a single dummy value observed on the main thread, so the body, which touches the
        // activity, the dialogs and RxPermissions, runs on the UI thread whichever thread calls
        // request.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String aBoolean) {
                        FragmentActivity activity = activityRef.get();
                        // A collected or finishing activity ends the request silently, because
                        // this variant has no callback to notify.
                        if (activity==null||activity.isFinishing()) {
                            return;
                        }
                        List<String> perNameList = new ArrayList<>();//需要申请的权限参数
                        // Fills perNameList with the Android permission names for every given
                        // group; aBoolean is always the empty string here, so the message has no
                        // prefix.
                        buildMessageForRequest(aBoolean,perNs,perNameList);
                        String[] perNames = perNameList.toArray(new String[]{});//直接转成需要申请的数组
                        // Only this first denied group is requested below; the remaining denied
                        // groups are not asked for by this method.
                        BasePermissionsEnum deniedType = isGrantedByEnum(perNs);//只是用来获得第一个被拒绝的
                        if (deniedType == null) {
                            return;//如果是没有 就直接退出吧
                        }
                        /**初始化dialog*/
                        if (dialog == null) {
                            // Created once and reused across requests until init or updateActivity
                            // clears it.
                            dialog = new NotificationDialog_V2(activity);
                        }
                        // A one-element array lets the result lambda and the delayed runnable
                        // share the flag and change it.
                        final boolean[] isShowPermission = {true};
                        String pt = activity.getString(deniedType.getPermissionTitle());
                        String messageTitle = pt;
                        String messageMsg = activity.getString(deniedType.getPermissionMessage());
                        String.format("isShowPermission%s", deniedType.getPerType());
                        //region 申请权限
                        rxPermissions.request(deniedType.getPermissionName()).subscribe(
                                granted -> {
                                    isShowPermission[0] = false;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    if (!granted) {
                                        // RxPermissions.request emits true only when every
                                        // requested permission is granted; on a denial the
                                        // settings dialog is offered with no cancel callback.
                                        showRationaleDialog(activity, pt, messageMsg, null);
                                    }
                                }
                        );
                        // If no result has arrived 400 ms later, the explanation dialog is shown
                        // while the request is still pending; a faster result skips it.
                        new Handler().postDelayed(() -> {
                            if (isShowPermission[0]) {
                                dialog.setTitle(messageTitle + "：").setContent(messageMsg).show();
                            }
                        }, 400L);
                        //endregion
                    }
                }, e -> handleRequestError(e));
    }

    /** 忽略申请过程中的错误 */
    private void handleRequestError(Throwable e) throws Throwable {
    }

    /**
     * 申请权限-传递回调接口
     * (调用前记得先初始化权限)
     * xml里面也要写入对应的权限
     *
     * @param callback 回调接口
     * @param permissionEnums 是设置的权限保护枚举
     */
    public void requestEachCombined(BasePermissionsEnum[] permissionEnums, BasePermissionResultI callback) {
        requestWithCallbacks(permissionEnums, callback, null);
    }

    public void requestEachCombined(BasePermissionsEnum[] permissionEnums, BasePermissionResultI callback, PermissionDialogResult dialogResult) {
        requestWithCallbacks(permissionEnums, callback, dialogResult);
    }

    public final void requestWithCallbacks(final BasePermissionsEnum[] permissionEnums, final BasePermissionResultI callback, final PermissionDialogResult dialogResult) {
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        FragmentActivity activity = activityRef.get();
                        if (activity==null||activity.isFinishing()) {
                            // Unlike request, a collected or finishing activity reports failure to
                            // the callback.
                            if(callback!=null){
                                callback.onFail();
                            }
                            return;
                        }
                        if (dialog == null) {
                            dialog = new NotificationDialog_V2(activity);
                        }
                        BasePermissionUtils.this.requestPermissions(activity,permissionEnums, callback, dialogResult);
                    }
                }, e -> handleError(e));
    }

    /** 忽略申请过程中的错误 */
    private void handleError(Throwable e) throws Throwable {
    }

    public final void requestPermissions(FragmentActivity activity, BasePermissionsEnum[] permissionEnums, final BasePermissionResultI callback, PermissionDialogResult dialogResult) {
        // Cleared on each pass so that deniedCount counts only the permissions still denied at
        // this point.
        deniedCount = 0;
        BasePermissionsEnum permissionEnum = isGrantedByEnum(permissionEnums);//只是用来获得第一个被拒绝的
        // Reached with nothing denied, either on the first call or after the last group was
        // granted, which ends the chain with onSuccess.
        if (permissionEnum == null) {
            //权限都已同意就回调成功
            if (callback != null)callback.onSuccess();
            return;
        }
        // These flags are shared with PermissionResultConsumer and showDelayedDialog. isCancel
        // marks that the explanation dialog was shown, isShowPermission stays true until a result
        // arrives, and isRequestPermission lets only the first result be handled.
        final boolean[] isCancel = {false};
        final boolean[] isShowPermission = {true};
        final boolean[] isRequestPermission = {false};
        // The dialog texts come from the string resources of the first denied group only.
        String messageTitle = activity.getString(permissionEnum.getPermissionTitle());
        String messageMsg = activity.getString(permissionEnum.getPermissionMessage());
        String[] perNames = permissionEnum.getPermissionName();//需要申请的权限数组
        if(perNames==null|| perNames.length ==0){
            requestPermissions(activity, permissionEnums, callback, dialogResult);
            return;
        }
        //region 申请权限
        rxPermissions.requestEachCombined(perNames).subscribe(new PermissionResultConsumer(this,
                isRequestPermission, isShowPermission,
                perNames,
                activity, permissionEnums, callback, dialogResult,
                isCancel, messageTitle, messageMsg));
        // The explanation dialog appears only if no result arrives within 300 ms. A result that
        // comes back sooner leaves isCancel false, so a denial then leads to the settings dialog
        // instead of onCancel.
        new Handler().postDelayed(() -> showDelayedDialog(isShowPermission, isCancel, messageTitle, messageMsg), 300L);
        //endregion
    }

    public final void showDelayedDialog(boolean[] isShowPermission, boolean[] isCancel, String messageTitle, String messageMsg) {
        //结果还没返回时显示权限说明弹窗，并记录已显示过
        if (isShowPermission[0]) {
            // Recording that the dialog appeared makes a later denial call dialogResult.onCancel
            // rather than open the settings dialog.
            isCancel[0] = true;
            dialog.setTitle(messageTitle + "：").setContent(messageMsg).show();
        }
    }

    /**
     * Offers to open this app's system settings page after a denial. The left (forbid) button only
     * notifies dialogResult when it is given, and the right (agree) button launches the settings
     * screen.
     */
    public final void showRationaleDialog(FragmentActivity activity,String messageTitle,String messageMsg,PermissionDialogResult dialogResult){
        new MessageConfirmBtnDialogV(activity)
                .setTextViewTitle(messageTitle)
                .setTextViewMessage(messageMsg)
                .setLeftBtnText(activity.getApplicationContext().getString(R.string.forbid))
                .setRightBtnText(activity.getApplicationContext().getString(R.string.agree))
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnLeftClick() {
                        if (dialogResult != null) {
                            dialogResult.onCancel();
                        }
                    }

                    @Override
                    public void btnRightClick() {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Targets the Settings app's installed-app details screen explicitly,
                            // with a package: URI for this app. If that component is missing,
                            // the same action is started again without the explicit component.
                            ComponentName comp = new ComponentName("com.android.settings",
                                    "com.android.settings.applications.InstalledAppDetails");
                            intent.setComponent(comp);
                            intent.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                fallback.setData(Uri.parse("package:" + activity.getApplicationContext().getPackageName()));
                                activity.startActivity(fallback);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Maps each group's type to the Android permissions behind it and appends them to the caller's
     * perNameList, which is not cleared first. It also adds a label for each group not fully
     * granted. Example: with an empty prefix and the camera denied, a CAMERA group gives
     * "(相机)权限，请您授权后使用".
     */
    public final String buildMessageForRequest(String aBoolean,BasePermissionsEnum[] permissionEnums,List<String> perNameList){
        StringBuilder pMessage = new StringBuilder(aBoolean);//需要申请的权限提示文本
        for (BasePermissionsEnum it : permissionEnums) {
            // Groups are matched by comparing getPerType() values with equals; a type that matches
            // none of the branches adds nothing.
            if (BasePermissionsEnum.CAMERA.getPerType().equals(it.getPerType())) {
                perNameList.add(Manifest.permission.CAMERA);
                if (!isGranted(Manifest.permission.CAMERA)) {
                    pMessage.append("(相机)");
                }
            } else if (BasePermissionsEnum.WRITE_EXTERNAL_STORAGE.getPerType().equals(it.getPerType())) {
                // From API 33 the storage group adds neither names nor a label.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 33及以上不用申请
                } else {
                    // On API 30 to 32 only READ_EXTERNAL_STORAGE is listed, matching isGranted,
                    // which ignores WRITE_EXTERNAL_STORAGE from API 30.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        perNameList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {//如果没有权限就添加媒体管理文本提示
                            pMessage.append("(媒体管理)");
                        }
                    } else {
                        perNameList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        perNameList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {//如果有权限没同意就添加媒体管理文本提示
                            pMessage.append("(媒体管理)");
                        }
                    }
                }
            } else if (BasePermissionsEnum.RECORD_AUDIO.getPerType().equals(it.getPerType())) {
                perNameList.add(Manifest.permission.RECORD_AUDIO);
                perNameList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                if (!isGranted(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {//如果有权限没同意就添加麦克风文本提示
                    pMessage.append("(麦克风)");
                }
            }
            else if (BasePermissionsEnum.ACCESS_COARSE_LOCATION.getPerType().equals(it.getPerType())) {
                perNameList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                perNameList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (!isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {//如果有权限没同意就添加定位文本提示
                    pMessage.append("(定位)");
                }
            } else if (BasePermissionsEnum.WRITE_CALENDAR.getPerType().equals(it.getPerType())) {
                perNameList.add(Manifest.permission.READ_CALENDAR);
                perNameList.add(Manifest.permission.WRITE_CALENDAR);
                if (!isGranted(
                        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {//如果有权限没同意就添加日历文本提示
                    pMessage.append("(日历)");
                }
            } else if (BasePermissionsEnum.READ_PHONE_STATE.getPerType().equals(it.getPerType())) {
                perNameList.add(Manifest.permission.READ_PHONE_STATE);
                if (!isGranted(
                        Manifest.permission.READ_PHONE_STATE)) {//如果没有权限就添加手机状态文本提示
                    pMessage.append("(手机状态)");
                }
            }
        }
        // The suffix is always appended, so with no groups the result is just the prefix followed
        // by "权限，请您授权后使用".
        pMessage.append("权限，请您授权后使用");//自己设置成申请权限的文本合并提示被拒绝的权限文本
        return pMessage.toString();
    }
    /**
     * Uses the same mapping as buildMessageForRequest, but each entry is a raw value compared
     * through getPerType().equals(it), so it matches only when the enum's type equals that string.
     */
    @Deprecated
    public final String buildPermissionMessageByType(String aBoolean, String[] perNs, List<String> perNameList){
        StringBuilder pMessage = new StringBuilder(aBoolean);//需要申请的权限提示文本
        for (String it : perNs) {
            if (BasePermissionsEnum.CAMERA.getPerType().equals(it)) {
                perNameList.add(Manifest.permission.CAMERA);
                if (!isGranted(Manifest.permission.CAMERA)) {
                    pMessage.append("(相机)");
                }
            } else if (BasePermissionsEnum.WRITE_EXTERNAL_STORAGE.getPerType().equals(it)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R) {
                        perNameList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {//如果没有权限就添加媒体管理文本提示
                            pMessage.append("(媒体管理)");
                        }
                    }else {
                        perNameList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        perNameList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)) {//如果有权限没同意就添加媒体管理文本提示
                            pMessage.append("(媒体管理)");
                        }
                    }
                }
            } else if (BasePermissionsEnum.RECORD_AUDIO.getPerType().equals(it)) {
                perNameList.add(Manifest.permission.RECORD_AUDIO);
                perNameList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                if (!isGranted(
                        Manifest.permission.RECORD_AUDIO,Manifest.permission.MODIFY_AUDIO_SETTINGS)){//如果有权限没同意就添加麦克风文本提示
                    pMessage.append("(麦克风)");
                }
            }
            else if (BasePermissionsEnum.ACCESS_COARSE_LOCATION.getPerType().equals(it)) {
                perNameList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                perNameList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                if (!isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){//如果有权限没同意就添加定位文本提示
                    pMessage.append("(定位)");
                }
            }
            else if (BasePermissionsEnum.WRITE_CALENDAR.getPerType().equals(it)) {
                perNameList.add(Manifest.permission.READ_CALENDAR);
                perNameList.add(Manifest.permission.WRITE_CALENDAR);
                if (!isGranted(
                        Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR)){//如果有权限没同意就添加日历文本提示
                    pMessage.append("(日历)");
                }
            }
            else if (BasePermissionsEnum.READ_PHONE_STATE.getPerType().equals(it)) {
                perNameList.add(Manifest.permission.READ_PHONE_STATE);
                if (!isGranted(
                        Manifest.permission.READ_PHONE_STATE)){//如果没有权限就添加手机状态文本提示
                    pMessage.append("(手机状态)");
                }
            }
        }
        pMessage.append("权限，请您授权后使用");//自己设置成申请权限的文本合并提示被拒绝的权限文本
        return pMessage.toString();
    }

    /**
     * Handles the combined result for one group. A grant moves on to the next denied group, and a
     * denial ends the chain with onFail after either the settings dialog or dialogResult.onCancel.
     */
    public final void checkPermissionResult(boolean[] isRequestPermission, boolean[] isShowPermission, String[] perNames,
                                         FragmentActivity activity, BasePermissionsEnum[] permissionEnums, BasePermissionResultI callback,
                                       PermissionDialogResult dialogResult, boolean[] isCancel, String messageTitle, String messageMsg,
                                       Permission permission) throws Throwable {
        // Guards against handling a second emission for the same request, which would restart the
        // chain a second time.
        if (isRequestPermission[0]) return;//已处理过结果就不再执行
        isRequestPermission[0] = true;//已经执行
        // Stops the delayed runnable from showing the explanation dialog; if it already showed, it
        // is closed next.
        isShowPermission[0] = false;//显示弹窗的定时器不继续
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // The isGranted check also accepts the group when the raw result is a denial but the
        // API-level mappings count it as held, for example READ_EXTERNAL_STORAGE on API 33+ with a
        // READ_MEDIA_* permission granted.
        if (permission.granted || isGranted(perNames)) {//已同意就继续检查剩余的权限组
            requestPermissions(activity,permissionEnums, callback, dialogResult);
        } else {
            // If isCancel is false, the explanation dialog never appeared before the result, so
            // the user is offered the settings page; otherwise only dialogResult.onCancel runs.
            // onFail follows in both cases without waiting for the dialog.
            if (!isCancel[0]) {
                //如果不是第一次请求，则弹框提示手动授权
                //left不同意 right同意  显示dialog
                showRationaleDialog(activity, messageTitle, messageMsg, dialogResult);
            } else {
                if (dialogResult != null) {
                    dialogResult.onCancel();
                }
            }
            //回调失败
            if (callback != null)callback.onFail();
        }
    }

    /**
     * Holds the activity weakly so this helper does not keep it alive, and drops any dialog built
     * for an earlier activity.
     */
    public final void init(FragmentActivity activity){
        activityRef = new WeakReference<>(activity);
        dialog = null;
        // RxPermissions is created only on the first init; later init calls keep the instance
        // bound to the first activity, while updateActivity always replaces it.
        if(rxPermissions==null){
            rxPermissions = new RxPermissions(activity);
        }
    }

    /**
     * Rebinds to another activity; a null activity leaves everything unchanged.
     */
    public void updateActivity(FragmentActivity activity) {
        if(activity==null){
            return;
        }
        activityRef = new WeakReference<>(activity);
        rxPermissions = new RxPermissions(activity);
        // The old dialog was built for the previous activity, so it is closed and dropped; the
        // next request creates a fresh one on demand.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dialog = null;
    }
}
