/*
 * Base activity that gives every screen a fixed startup order, a loading dialog, a weak-network
 * warning dialog, title and list helpers, login and identity-status gates, and a family of share
 * entry points. Each share entry point checks storage permission and shows a platform-picker
 * dialog. The picked item dismisses the dialog and usually calls shareWithShortUrl, which asks the
 * server for a short link and then shares through UmengShareNew. Results come back to the shared
 * umShareListener. That listener uses the shareUrl and shareSource fields stored by setParams or
 * setNoShortParams to fire the success listener and the server callbacks.
 */
package com.ValdeNix.InsuranceForAndroid.base;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.BasePublicBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.BasePublicFuncI;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ShareNotUMSuccessCallBack;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.receiver.manager.ListenerManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.utils.shares.UmengShareNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.IShareMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareMusicMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.share_media.ShareUrlMediaNew;
import com.ValdeNix.InsuranceForAndroid.utils.shares.util.UMSHARE_MEDIA;
import com.ValdeNix.InsuranceForAndroid.view.dialog.NormalDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.zoomexit.ZoomOutExit;
import com.ValdeNix.InsuranceForAndroid.view.dialog.zoomenter.ZoomInEnter;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ShareCustomDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialogfragments.ShareDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.AuthIngDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.ProfessionAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.media.MediaManager;
import com.ValdeNix.InsuranceForAndroid.view.systembar.ImmersionBar;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.RecyclerViewItemDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionUtils;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.net.beans.result.ShortUrlResult;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.umeng.socialize.Config;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses must implement findViewById and setListener; onCreate calls them after setView and
 * oncreate have run. The class also serves as the View.OnClickListener for subclass views, and its
 * RxAppCompatActivity base supplies the lifecycle events that cancel short-link requests on
 * DESTROY.
 */
abstract public class IBaseActivity extends RxAppCompatActivity implements View.OnClickListener, BasePublicFuncI, LifecycleProvider<ActivityEvent> {
    protected static final  String   TAG = BaseActivity.class.getSimpleName ();
    /**
     * Created in onCreate before any subclass hook runs, so subclasses can use it from setView
     * onward.
     */
    public RxPermissions       rxPermissions;
    /**
     * Backs the storage and audio permission checks below; it is built with this activity in
     * onCreate.
     */
    public BasePermissionUtils permissionUtils;
    /**
     * The share fields are written by setParams and setNoShortParams; the other share entry points
     * reset shareUrl and shareSource. umShareListener reads shareUrl and shareSource from here, not
     * from the media object that was actually shared.
     */
    protected String shareTitle;
    protected String shareSource;
    protected String shareImgPath;
    /**
     * Zero means no drawable was supplied; the share builders then fall back to the default share
     * icon.
     */
    protected int    shareDrawable;
    protected String shareUrl;
    protected String shareContent;
    protected Bitmap shareBitmap;
    /**
     * Copied into the media's qrcodeUrl when the share is built.
     */
    protected String qrCode;
    /**
     * One loading dialog is shared by dialogShow, dialogShow_no and dialogDismiss, so whichever
     * created it first decides its style until dialogDismiss nulls it.
     */
    protected Dialog dialog_loading;
    /**
     * Never created here; onDestroy destroys it only if a subclass has assigned it.
     */
    protected ImmersionBar      mImmersionBar;
    /**
     * Assigned in onCreate only after oncreate returns, so it is still null inside a subclass's
     * setView or oncreate on first creation.
     */
    protected HttpForOkHttp     forOkHttp;
    protected PreferenceUtil    preferenceUtil;
    /**
     * Always this activity once onCreate has started. It is used wherever a Context is needed,
     * including dialog creation.
     */
    protected Context           context;
    /**
     * onDestroy clears every pending callback and message on this handler, so anything a subclass
     * posts here is dropped when the activity is destroyed.
     */
    protected Handler           mHandler;
    protected Handler           handler;
    protected TextView          textView_loadingclick;
    protected LinearLayout      linear_loading;
    protected LinearLayout      linear_loading_too;
    /**
     * Filled by the setTitles overloads; it stays null until one of them has been called.
     */
    protected TextView          titleCenter;
    /**
     * Created lazily by show4GDialog on first use and reused afterwards, so the weak-network
     * prompt is built at most once per activity.
     */
    private   NormalDialog      dialog_4g;
    /**
     * Created once in onResume and registered with the HTTP singleton on every resume; onDestroy
     * drops the reference.
     */
    private   OpenWifiNetwork   openWifiNetwork;
    /**
     * Optional hook that umShareListener.onResult calls with the stored shareUrl and the platform
     * after a successful share.
     */
    private   ShareSuccessListener shareSuccessListener;

    /**
     * Static accessor so code holding only an IBaseActivity can read the listener without touching
     * the private field.
     */
    public static ShareSuccessListener getShareSuccessListener(IBaseActivity iBaseActivity) {
        return iBaseActivity.shareSuccessListener;
    }

    /**
     * Static bridge used from umShareListener to post the business-card share callback for this
     * activity.
     */
    public static void invokeShareCallback(IBaseActivity iBaseActivity) {
        iBaseActivity.postShareCallback();
    }

    /**
     * Static bridge used from umShareListener to report a coupon share to the server.
     */
    public static void invokeCouponShareSuccess(IBaseActivity iBaseActivity) {
        iBaseActivity.postCouponShareSuccess();
    }

    /**
     * Static bridge used by the network-monitor callback created in onResume.
     */
    public static void invokeShow4GDialog(IBaseActivity iBaseActivity) {
        iBaseActivity.show4GDialog();
    }

    /**
     * Called from onCreate inside a try block, after setView and oncreate, so views inflated there
     * can be looked up here.
     */
    public abstract void  findViewById();

    /**
     * Runs right after findViewById in the same try block; if findViewById throws, this is
     * skipped.
     */
    public abstract void  setListener();


    /**
     * A later call replaces the earlier listener, and there is only one per activity.
     */
    public void setShareSuccessListener(ShareSuccessListener shareSuccessListener) {
        this.shareSuccessListener = shareSuccessListener;
    }

    private void resetShareSource(IShareMediaNew media) {
        this.shareUrl = media != null ? media.getUrl () : null;
        this.shareSource = null;
    }

    /**
     * The order of steps is: permission helpers, context, setView (layout), oncreate (subclass
     * logic), preference and HTTP singletons, then findViewById and setListener. Subclass code in
     * setView or oncreate therefore sees preferenceUtil and forOkHttp still unset on first
     * creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        rxPermissions = new RxPermissions (this);
        permissionUtils = new BasePermissionUtils (this);
        context = this;
        setView ();
        oncreate (savedInstanceState);
        preferenceUtil = PreferenceUtil.getInstance (context);
        forOkHttp = HttpForOkHttp.getHttpInstance ();
        // Exceptions from the subclass view hooks are printed and swallowed, so a failing lookup
        // leaves the screen half-wired instead of crashing.
        try {
            findViewById ();
            setListener ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * 自我定义布局文件
     */
    public void  setView() {

    }

    /**
     * 具体的生命周期方法在这里写
     */
    public void oncreate(Bundle savedInstanceState) {

    }

    /*关闭4G提示dialog、沉浸式状态栏和Handler消息，并释放分享资源
     * */
    @Override
    public void onDestroy() {
        // Cleanup steps are wrapped together, so an exception in one (for example dismissing a
        // dialog) skips the later ones in this block. The loading-dialog dismissal and share-SDK
        // release below still run.
        try {
            openWifiNetwork = null;
            if (dialog_4g != null && dialog_4g.isShowing ()) {
                dialog_4g.dismiss ();
                dialog_4g = null;
            }
            if (mImmersionBar != null) {
                mImmersionBar.destroy ();
            }
            // Passing null removes every callback and message queued on this handler, not just one
            // kind.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages (null);
            }
        } catch (Exception e) {

        }
        super.onDestroy ();
        // Runs after super.onDestroy; dialogDismiss itself catches any failure from dismissing on
        // a window that is going away.
        dialogDismiss ();
        // Releases the share SDK's hold on this activity so it does not outlive the screen.
        UMShareAPI.get (this).release ();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState (outState);
    }

    /**
     * Each resume re-registers this activity's monitor with the HTTP singleton. The most recently
     * resumed activity then receives the weak-network callbacks.
     */
    @Override
    public void onResume() {
        super.onResume ();
        // The monitor is built once and reused across resumes; onDestroy clears it.
        if (openWifiNetwork == null) {
            openWifiNetwork = new OpenWifiNetwork (new OpenNetworkDialogI () {

                @Override
                public void openDialog(String message) {

                }

                @Override
                public void openDialog() {
                    try {
                        invokeShow4GDialog (IBaseActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }
            });
        }
        HttpForOkHttp.getHttpInstance (context).setOnNetworkMonitoringListener (openWifiNetwork);
    }

    /**
     * 显示4G弹窗
     */
    public final void show4GDialog() {
        // Three cases: if no dialog exists and the activity is alive, build it with a single
        // confirm button; if it exists and is showing, do nothing; if it exists but is hidden,
        // show it again. Errors are printed, not thrown.
        try {
            String[] titles = {"确定"};
            // One color per button title; the arrays must stay the same length because the single
            // confirm button uses the first entry.
            int[] colors = {(context.getResources ().getColor (com.ValdeNix.InsuranceForAndroid.R.color.button_red))};
            if (dialog_4g == null && !isDestroyed ()) {
                dialog_4g = MyDialog.promptDialog (context, "网络提示", "当前网络不佳，建议打开4G网络", ZoomInEnter.class, ZoomOutExit.class, titles, colors, 1);
                // The confirm button only hides the dialog and keeps the instance, so the next
                // call can reshow it.
                dialog_4g.setOnBtnClickL (this::dismiss4GDialog);
            } else if (dialog_4g.isShowing ()) {
                return;
            } else if (!isDestroyed ()) {
                dialog_4g.show ();
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * dialog4G关闭
     */
    public final void  dismiss4GDialog() {
        // Hides the weak-network dialog but keeps it for reuse; calling it when nothing was
        // created is a no-op.
        if (dialog_4g != null) {
            if (dialog_4g.isShowing ()) {
                dialog_4g.dismiss ();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause ();
    }

    @Override
    public void onStop() {
        super.onStop ();
    }

    /**
     * Playback from MediaManager is stopped before the default back handling, so leaving the
     * screen always silences audio. Exceptions from the framework back handling are swallowed.
     */
    @Override
    public void onBackPressed() {
        // 停止播放
        MediaManager.stop ();
        try {
            super.onBackPressed ();
        } catch (Exception e) {
        }
    }

    /**
     * ActionBar Or TitleBar 实现
     */
    @SensorsDataInstrumented
    public final void  onTitleLeftClick(View view) {
        // The keyboard is hidden first so it does not linger over the previous screen; a failure
        // only logs.
        try {
            Util.hideSystemKeyBoard (context, this);
        } catch (Exception e) {
            showLogError ("Tag", "父类隐藏键盘异常");
        }
        onBackPressed ();
        // Reports the click to the analytics helper after back handling, matching the
        // @SensorsDataInstrumented marker on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick (view);
    }

    /**
     * 直接分享
     */
    public void setParams(String url, String content, String title, String imgPath, Bitmap bitmap,
                                   int drawable, String qrCode, String source) {
        // Same as the nine-argument form, with no non-share-SDK callback.
        this.setParams (url, content, title, imgPath, bitmap, drawable, qrCode, source, null);
    }

    public void  setParams(String url, String content, String title, String imgPath, Bitmap bitmap,
                               int drawable, String qrCode, String source, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack) {
        // verifyStoragePermissions only asks for the permission. If verifyHasStoragePermissions
        // still reports it missing, the whole share is abandoned without a dialog, and the caller
        // must trigger the share again once the user grants it. On API 29 and above both checks
        // pass at once.
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        // Stored so that umShareListener can later report shareUrl and branch on shareSource after
        // the share finishes.
        this.shareUrl = url;
        this.shareContent = content;
        this.shareTitle = title;
        this.shareImgPath = imgPath;
        this.shareBitmap = bitmap;
        this.shareDrawable = drawable;
        this.shareSource = source;
        this.qrCode = qrCode;
        Config.isJumptoAppStore = true;

        // The picker is shown first and its item listener attached right after. The lambda
        // captures the method arguments, so the share uses these values even if the fields change
        // later.
        ShareDialog shareDialog = ShareDialog.with ();
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) ->
                this.dismissAndShareUrlWithCallback (shareDialog, imgPath, title, content, url,
                        bitmap, drawable, source, qrCode, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Picks the thumbnail in priority order: non-empty image path, then bitmap, then non-zero
     * drawable, then the default share icon. For example, imgPath "" with bitmap null and drawable
     * 0 falls through to the default icon. The media then goes through the short-link request
     * before it is shared.
     */
    public final void dismissAndShareUrlWithCallback(ShareDialog shareDialog, String shareImgPath, String shareTitle, String shareContent, String shareUrl, Bitmap shareBitmap, int shareDrawable, String shareSource, String qrCode, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        ShareUrlMediaNew knowledgeShareMedia;
        if (!TextUtils.isEmpty (shareImgPath)) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareImgPath);
        } else if (shareBitmap != null) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareBitmap);
        } else if (shareDrawable != 0) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareDrawable);
        } else {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, com.ValdeNix.InsuranceForAndroid.R.drawable.valdenix_share_icon);
        }
        // The source string is copied into isPDFUrl, so setPdfParams's "pdfActivity" reaches the
        // share layer through this field.
        knowledgeShareMedia.isPDFUrl = shareSource;
        knowledgeShareMedia.qrcodeUrl = qrCode;
        shareWithShortUrl (knowledgeShareMedia, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * PDF shares pass an empty image path, a null bitmap and an empty QR code, so the thumbnail is
     * the given drawable, or the default icon when that is 0.
     */
    public void setPdfParams(String url, String content, String title, int drawable) {
        setParams (url, content, title, "", null, drawable, "", "pdfActivity", null);
    }

    /**
     * Works like shareMediaUrl, but the picker shows the caller's own names and icons, and the
     * caller has already built the media object.
     */
    public void shareMediaUrl(ShareUrlMediaNew shareUrlMedia, int[] imageId, String[] name, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        Config.isJumptoAppStore = true;
        // The name and icon arrays are handed to the dialog together, so one index is meant to
        // give one platform's label and image.
        ShareDialog shareDialog = ShareDialog.with (name, imageId);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareUrlBackItem (shareDialog, shareUrlMedia, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Item handler for the custom-icon picker: it closes the picker and shares through the
     * short-link path.
     */
    public final void dismissAndShareUrlBackItem(ShareDialog shareDialog, ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMedia, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * Education variant: the picker takes its labels from the edu_share_platform_name resource and
     * its icons from eduImageIds, under the given title.
     */
    public  void  eduShareMediaUrl(ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, String name) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with (name,
                context.getResources ().getStringArray (com.ValdeNix.InsuranceForAndroid.R.array.edu_share_platform_name),
                eduImageIds);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareUrlItem (shareDialog, shareUrlMedia, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Item handler for the education picker; the same short-link share as the other pickers.
     */
    public final void dismissAndShareUrlItem(ShareDialog shareDialog, ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMedia, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * Education variant whose picker is built from a content name and a second title instead of
     * icon arrays.
     */
    public  void  eduShareMediaUrl(ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack,
                                   String contentName, String youxueTitle) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with (contentName, youxueTitle);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareUrlTitledItem (shareDialog, shareUrlMedia, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Item handler for the titled education picker; it dismisses and shares through the short
     * link.
     */
    public final void dismissAndShareUrlTitledItem(ShareDialog shareDialog, ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMedia, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * Default picker with a media object the caller has already built; shareUrl is taken from the
     * media and shareSource is cleared before the picker opens.
     */
    public  void  shareMediaUrl(ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with ();
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareUrlBack (shareDialog, shareUrlMedia, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Item handler for the default picker used by shareMediaUrl.
     */
    public final void dismissAndShareUrlBack(ShareDialog shareDialog, ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMedia, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * One listener shared by every share path in this class. Its success branch reads the
     * activity's current shareUrl and shareSource fields, which every share entry point sets or
     * resets.
     */
    private UMShareListener umShareListener = new UMShareListener () {
        @Override
        public void onStart(SHARE_MEDIA media) {
            Util.showLogError ("TAG", "onStart " + media);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享成功回调
            Util.showLogError ("TAG", "onResult  " + platform);
            // The success listener is called first, and then the server callback chosen by
            // shareSource.
            if (shareSuccessListener != null) {
                shareSuccessListener.shareSuccess (shareUrl, platform);
            }
            //分享成功之后调接口
            if (!TextUtils.isEmpty (shareSource)) {
                if (TextUtils.equals ("fromAgentCard", shareSource)) {
                    invokeShareCallback (IBaseActivity.this);

                } else if (TextUtils.equals ("couponshare", shareSource)) {

                    invokeCouponShareSuccess (IBaseActivity.this);

                }
            }
        }

        // The not-installed toast is only shown when the SDK reports the target app missing; other
        // errors are only logged.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //分享失败回调
            if (!UMShareAPI.get (context).isInstall (IBaseActivity.this, platform)) {
                showShortToast ("未安装该应用");
            }
            Util.showLogError ("TAG", "onError  " + platform);
            if (t != null) {
                Util.showLogError ("TAG", "throw:" + t.getMessage ());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            //分享取消
            Util.showLogError ("TAG", "onCancel  " + platform);
        }
    };

    /**
     * Audio share with the education picker (resource labels plus eduImageIds); the music media
     * goes through the same short-link path as URL shares.
     */
    public void eduShareAudio(ShareMusicMediaNew shareUrlMusic, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, String name) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMusic);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with (name,
                context.getResources ().getStringArray (com.ValdeNix.InsuranceForAndroid.R.array.edu_share_platform_name),
                eduImageIds);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareAudio (shareDialog, shareUrlMusic, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }


    /**
     * 教育分享音频
     */
    public void  eduShareAudio(ShareMusicMediaNew shareUrlMusic, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack,
                                   String contentName, String youxueTitle) {
        // Audio share whose picker is built from a content name and a second title.
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMusic);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with (contentName, youxueTitle);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareAudioTitled (shareDialog, shareUrlMusic, shareNotUMSuccessCallBack, o, snsPlatform, position));
    }

    /**
     * Item handler for the icon-based audio picker.
     */
    public final void dismissAndShareAudio(ShareDialog shareDialog, ShareMusicMediaNew shareUrlMusic, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMusic, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    /**
     * Item handler for the titled audio picker.
     */
    public final void dismissAndShareAudioTitled(ShareDialog shareDialog, ShareMusicMediaNew shareUrlMusic, ShareNotUMSuccessCallBack shareNotUMSuccessCallBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMusic, snsPlatform, umShareListener, shareNotUMSuccessCallBack);
    }

    //直接分享本地图片
    public void setParamsPic(Bitmap bitmap, int image[], String name[]) {
        // Unlike the other entry points, this one does no storage-permission check and sets
        // only shareBitmap among the share fields, clearing shareUrl and shareSource.
        this.shareBitmap = bitmap;
        resetShareSource (null);
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with (name, image);
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> {
            this.dismissAndSharePic (shareDialog, bitmap, o, snsPlatform, position);
        });
    }

    /**
     * Local images skip the short-link request and go straight to shareLocalPic, because there is
     * no URL to shorten.
     */
    public final void dismissAndSharePic(ShareDialog shareDialog, Bitmap bitmap, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        UmengShareNew.getInstance ().shareLocalPic (IBaseActivity.this, snsPlatform, new ShareUrlMediaNew (bitmap), umShareListener);
    }

    @Override
    public void finish() {
        super.finish ();
    }
    //分享自己定义样式

    public void  shareCustomChannel(ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack callBack,
                                        String channel1, String channel2, String shareContent) {
        // The media's bitmap decides the route: with a bitmap the pick shares a local image,
        // without one it shares a URL through the short link. The picker shows two caller-named
        // channels and the share text.
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        if (shareUrlMedia.shareBitmap != null) {
            ShareCustomDialog shareDialog = new ShareCustomDialog ();
            shareDialog.setCustomChannels (channel1, channel2, shareContent);
            shareDialog.show (getSupportFragmentManager ());
            shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissCustomAndShareLocalPic (shareDialog, shareUrlMedia, o, snsPlatform, position));
        } else {
            ShareCustomDialog shareDialog = new ShareCustomDialog ();
            shareDialog.setCustomChannels (channel1, channel2, shareContent);
            shareDialog.show (getSupportFragmentManager ());
            shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissCustomAndShareUrl (shareDialog, shareUrlMedia, callBack, o, snsPlatform, position));
        }
        // The share text is copied to the system clipboard as soon as the picker opens, whether or
        // not the user then picks a channel, so it can be pasted into the target app.
        if (!TextUtils.isEmpty (shareContent)) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService (Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText ("Label", shareContent);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip (mClipData);
        }
    }
     //分享但是没有弹出dialog

    public  void  shareCustomNoPager(ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack callBack,
                                         String snsPlatform) {
        // Shares to one named platform with no picker. The name is mapped by getShareChannel, and
        // an unknown name shows a toast and stops.
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        resetShareSource (shareUrlMedia);
        UMSHARE_MEDIA share_media = getShareChannel (snsPlatform);
        if (share_media == null) {
            ToastUtil.showToastShort (context, "不支持的分享类型");
            return;
        }
        // As in shareCustomChannel, a bitmap means a local-image share and its absence means a
        // short-link URL share.
        if (shareUrlMedia.shareBitmap != null) {
            UmengShareNew.getInstance ().shareLocalPic (IBaseActivity.this, share_media, shareUrlMedia, umShareListener);
        } else {
            shareWithShortUrl (shareUrlMedia, share_media, umShareListener, callBack);
        }
    }

    /**
     * Custom-picker handler for URL media.
     */
    public final void dismissCustomAndShareUrl(ShareCustomDialog shareDialog, ShareUrlMediaNew shareUrlMedia, ShareNotUMSuccessCallBack callBack, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        shareWithShortUrl (shareUrlMedia, snsPlatform, umShareListener, callBack);
    }

    /**
     * Custom-picker handler for bitmap media; no short link is requested.
     */
    public final void dismissCustomAndShareLocalPic(ShareCustomDialog shareDialog, ShareUrlMediaNew shareUrlMedia, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        UmengShareNew.getInstance ().shareLocalPic (IBaseActivity.this, snsPlatform, shareUrlMedia, umShareListener);
    }

    /**
     * Maps the string names used by callers, for example "Wechat" or "Poster", to share targets.
     * Matching is exact and case-sensitive, so "wechat" or any unlisted name returns null. A null
     * name throws from the string switch.
     */
    public UMSHARE_MEDIA getShareChannel(String snsPlatform) {
        UMSHARE_MEDIA shareMedia = null;
        switch (snsPlatform) {
            case "Copy":
                shareMedia = UMSHARE_MEDIA.COPY_URL;
                break;
            case "QQFriend":
                shareMedia = UMSHARE_MEDIA.QQ_;
                break;
            case "Wechat":
                shareMedia = UMSHARE_MEDIA.WEIXIN_;
                break;
            case "WechatTimeline":
                shareMedia = UMSHARE_MEDIA.WEIXIN_CIRCLE_;
                break;
            case "QZone":
                shareMedia = UMSHARE_MEDIA.QZONE_;
                break;
            case "Poster":
                shareMedia = UMSHARE_MEDIA.QRCODE_POST;
                break;
            case "SMS":
                shareMedia = UMSHARE_MEDIA.SMS_;
                break;
            case "Mail":
                shareMedia = UMSHARE_MEDIA.EMAIL_;
                break;
            case "DingDing":
                shareMedia = UMSHARE_MEDIA.DINGTALK_;
                break;
            case "WXWork":
                shareMedia = UMSHARE_MEDIA.WXWORK_;
                break;
        }
        return shareMedia;
    }

    /**
     * Eight icons used with the edu_share_platform_name labels by the education pickers.
     */
    public final int eduImageIds[] = {
            R.drawable.icon_share_wechat,
            R.drawable.icon_share_qq,
            R.drawable.icon_share_ding,
            R.drawable.icon_share_qzone,

            R.drawable.icon_share_mail,
            R.drawable.icon_share_sms,
            R.drawable.icon_share_link,
            R.drawable.icon_share_poster,
    };
    /**
     * Seven-icon set exposed for subclasses that build their own pickers through shareMediaUrl.
     */
    public final int imageIds[] = {
            R.drawable.icon_share_wechat,
            R.drawable.icon_share_wecircle,
            R.drawable.icon_share_qq,
            R.drawable.icon_share_ding,
            R.drawable.icon_share_qzone,
            R.drawable.icon_share_mail,
            R.drawable.icon_share_sms,
    };

    //转场动画
    public void  transitionBottom() {
        // Must be called right after startActivity or finish to take effect, since it only
        // overrides the next pending transition.
        this.overridePendingTransition (com.ValdeNix.InsuranceForAndroid.R.anim.push_bottom_in, com.ValdeNix.InsuranceForAndroid.R.anim.push_bottom_out);
    }

    public void  transitionTop() {
        this.overridePendingTransition (com.ValdeNix.InsuranceForAndroid.R.anim.push_top_in, com.ValdeNix.InsuranceForAndroid.R.anim.push_top_out);
    }

    public void  transitionRight() {
        this.overridePendingTransition (com.ValdeNix.InsuranceForAndroid.R.anim.push_right_in, com.ValdeNix.InsuranceForAndroid.R.anim.push_right_out);
    }

    /**
     * finish comes first so the right-slide animation applies to this screen closing.
     */
    public void  finishActivity() {
        finish ();
        transitionRight ();
    }

    /**
     * Below API 29 this asks for write storage; from 29 onward it asks for nothing, and
     * verifyHasStoragePermissions matches that by returning true there.
     */
    public void  verifyStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        BasePermissionsEnum[] basePermissionsEnum = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        permissionUtils.request (basePermissionsEnum);
    }

    /**
     * Checks without asking. The storage permission varies with the SDK level: from 33 audio-media
     * read, from 29 external read, below 29 both read and write. Record audio and modify audio
     * settings are checked on every level.
     */
    public  boolean  verifyAudioPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return permissionUtils.isGranted (Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_MEDIA_AUDIO);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return permissionUtils.isGranted (Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            return permissionUtils.isGranted (Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Only below API 29 does this check anything; it needs both read and write external storage to
     * return true.
     */
    public boolean verifyHasStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        } else {
            return permissionUtils.isGranted (Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Same steps as setParams, but the pick shares the original URL directly, with no short-link
     * request and no non-share-SDK callback.
     */
    public  void  setNoShortParams(String url, String content, String title, String imgPath, Bitmap bitmap,
                                       int drawable, String qrCode, String source) {
        verifyStoragePermissions ();
        if (!verifyHasStoragePermissions ()) {
            return;
        }
        this.shareUrl = url;
        this.shareContent = content;
        this.shareTitle = title;
        this.shareImgPath = imgPath;
        this.shareBitmap = bitmap;
        this.shareDrawable = drawable;
        this.shareSource = source;
        this.qrCode = qrCode;
        Config.isJumptoAppStore = true;
        ShareDialog shareDialog = ShareDialog.with ();
        shareDialog.show (getSupportFragmentManager ());
        shareDialog.setDialogItemCLickListener ((o, snsPlatform, position) -> this.dismissAndShareUrlDirect (shareDialog, imgPath, title, content, url,
                bitmap, drawable, source, qrCode, o, snsPlatform, position));
    }

    /**
     * Chooses the thumbnail in the same priority as dismissAndShareUrlWithCallback, then shares at
     * once with a null statistics callback.
     */
    public final void dismissAndShareUrlDirect(ShareDialog shareDialog, String shareImgPath, String shareTitle, String shareContent, String shareUrl, Bitmap shareBitmap, int shareDrawable, String shareSource, String qrCode, Object o, UMSHARE_MEDIA snsPlatform, int position) {
        shareDialog.dismissAllowingStateLoss ();
        ShareUrlMediaNew knowledgeShareMedia;
        if (!TextUtils.isEmpty (shareImgPath)) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareImgPath);
        } else if (shareBitmap != null) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareBitmap);
        } else if (shareDrawable != 0) {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, shareDrawable);
        } else {
            knowledgeShareMedia = new ShareUrlMediaNew (shareTitle, shareContent, shareUrl, com.ValdeNix.InsuranceForAndroid.R.drawable.valdenix_share_icon);
        }
        knowledgeShareMedia.isPDFUrl = shareSource;
        knowledgeShareMedia.qrcodeUrl = qrCode;
        UmengShareNew.getInstance ().share (IBaseActivity.this, snsPlatform, knowledgeShareMedia,
                umShareListener, null);
    }

    public  void  tsDialog(String content) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        MyDialog.showTsDialog (context, "" + content);
    }

    public void  addItemHeight(XRecyclerView recyclerView, int left, int right, int top, int bottom) {
        // Index -1 appends the decoration after any already added, so repeated calls stack
        // spacing.
        recyclerView.addItemDecoration (new RecyclerViewItemDecoration (left, right, top, bottom), -1);
    }

    public void  addItemDecoration(XRecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration (decoration, -1);
    }

    /**
     * 显示加载dialog
     */
    public  void  dialogShow_no() {
        // Reuses the existing loading dialog if there is one and shows it only when hidden.
        // Otherwise it builds the plain variant with no owning activity.
        try {
            if (dialog_loading != null) {
                if (!dialog_loading.isShowing ())
                    dialog_loading.show ();
            } else {
                dialog_loading = MyDialog.showProgressBarDialog (context, null, true);
                dialog_loading.show ();
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * The dialog is only nulled when it was showing, so a hidden instance is kept and reused by
     * the next show call.
     */
    public void dialogDismiss() {
        try {
            if (null != dialog_loading && dialog_loading.isShowing ()) {
                dialog_loading.dismiss ();
                dialog_loading = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the variant tied to this activity and swaps in the custom progress layout. The layout
     * is set after show, once the dialog's window exists.
     */
    public  void  dialogShow() {
        try {
            if (dialog_loading != null) {
                if (!dialog_loading.isShowing ())
                    dialog_loading.show ();
            } else {
                dialog_loading = MyDialog.showProgressBarDialog (context, IBaseActivity.this, false);
                dialog_loading.show ();
                dialog_loading.setContentView (com.ValdeNix.InsuranceForAndroid.R.layout.customprogressdialog);
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    /**
     * Plain start with no extras.
     */
    public  void  openActivity(Class<?> clazz) {
        this.openActivity (clazz, null);
    }

    /**
     * Extras are copied only when a bundle is given, so a null bundle starts the activity with an
     * empty intent.
     */
    public  void  openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent (this, clazz);
        if (bundle != null) {
            intent.putExtras (bundle);
        }
        startActivity (intent);
    }

    /**
     * The result comes back through onActivityResult below, which also forwards it to the share
     * SDK.
     */
    public  void  openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent (this, clazz);
        if (bundle != null) {
            intent.putExtras (bundle);
        }
        startActivityForResult (intent, requestCode);
    }

    public  void  openActivityForResult(Class<?> clazz, int requestCode) {
        openActivityForResult (clazz, null, requestCode);
    }

    //设置recycleView
    public  void  setRecycleView(XRecyclerView recyclerView) {
        // Vertical list with the pull-down arrow icon that XRecyclerView shows during refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager (this);
        layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager (layoutManager);
        recyclerView.setArrowImageView (com.ValdeNix.InsuranceForAndroid.R.drawable.iconfont_downgrey);

    }

    /**
     * Same vertical layout for a plain RecyclerView, without the refresh arrow.
     */
    public  void  setRecycleView(RecyclerView rlv) {
        LinearLayoutManager layoutManager = new LinearLayoutManager (this);
        layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager (layoutManager);
    }

    //设置标题

    public  void  setTitles(String str) {
        // The layout must contain a view with id titleCenter; otherwise the lookup returns null
        // and setText throws.
        titleCenter = (TextView) findViewById (com.ValdeNix.InsuranceForAndroid.R.id.titleCenter);
        titleCenter.setText (str);
    }

    public  void  setTitles(@StringRes int resID, @ColorRes int color_id) {
        titleCenter = (TextView) findViewById (com.ValdeNix.InsuranceForAndroid.R.id.titleCenter);
        titleCenter.setText (resID);
        // This overload also forces a normal weight and applies the color resource; the other
        // overloads leave style and color as the layout sets them.
        titleCenter.setTypeface (Typeface.defaultFromStyle (Typeface.NORMAL));
        titleCenter.setTextColor (ContextCompat.getColor (this, color_id));

    }

    public  void  setTitles(int resID) {
        titleCenter = (TextView) findViewById (com.ValdeNix.InsuranceForAndroid.R.id.titleCenter);
        titleCenter.setText (resID);
    }

    /**
     * Uses the application context so the toast does not hold this activity.
     */
    public  void  showShortToast(int resID) {
        ToastUtil.showToastShort (getApplicationContext (), resID);
    }

    public  void  showShortToast(String msg) {
        ToastUtil.showToastShort (getApplicationContext (), msg);
    }

    public  void  showLogError(String tag, String errorMessage) {
        Util.showLogError (tag, errorMessage);
    }

    /**
     * 标题栏返回按钮点击
     */
    public  void  setOnBackPress() {
        // Wires the layout's titleLeft view to onTitleLeftClick, so the back arrow hides the
        // keyboard, goes back and is tracked.
        findViewById (com.ValdeNix.InsuranceForAndroid.R.id.titleLeft).setOnClickListener (this::onTitleLeftClick);
    }

    /**
     * 短链接获取失败时用原链接分享
     */
    public final void onShortUrlFailure(UMSHARE_MEDIA snsPlatform, IShareMediaNew knowledgeShareMedia, UMShareListener umShareListener, ShareNotUMSuccessCallBack shareModuleStatistical, Throwable throwable) throws Throwable {
        // Fallback when the short-link request fails: the media still holds its original URL, so
        // it is shared unchanged, and a toast reports the failure.
        UmengShareNew.getInstance ().share (IBaseActivity.this, snsPlatform, knowledgeShareMedia, umShareListener, shareModuleStatistical);
        ToastUtil.showToastShort (context, "短链接获取失败");
    }

    public final void  shareWithShortUrl(IShareMediaNew knowledgeShareMedia, UMSHARE_MEDIA snsPlatform, UMShareListener umShareListener, ShareNotUMSuccessCallBack shareModuleStatistical) {
        // The share event is reported before the network request, so it is counted even if the
        // short link fails.
        PublicNet.getInstance ().shareSensor (context);
        Map<String, String> param = new ArrayMap<> ();
        param.put ("url", knowledgeShareMedia.getUrl ());
        // The creator is the logged-in user id, or "sys" when that id is empty.
        param.put ("creator", TextUtils.isEmpty (UserInfoDataManager.getInstance (context).getUserId ()) ? "sys" :
                UserInfoDataManager.getInstance (context).getUserId ());

        // The user parameters sit under userParam next to fixed appCode and tenantId values in the
        // request body.
        Map<String, Object> parma = new HashMap<> ();
        parma.put ("appCode", "orgApp");
        parma.put ("tenantId", "T0001");
        parma.put ("userParam", param);
        // The request is cancelled on DESTROY, runs on the IO scheduler, and delivers on the main
        // thread, where both outcomes start the actual share. A destroyed activity therefore
        // shares nothing.
        RetrofitAPIManager.getInstance ().defaultBaseUrl (getApplicationContext ()).getShortUrl (RequestBodyUtil.toAddNoInfoRequest (parma))
                .compose (bindUntilEvent (ActivityEvent.DESTROY))
                .subscribeOn (Schedulers.io ())
                .observeOn (AndroidSchedulers.mainThread ())
                .subscribe (
                        s -> {
                            onShortUrlSuccess (knowledgeShareMedia, snsPlatform, umShareListener, shareModuleStatistical, s);
                        }, t -> {
                            onShortUrlFailure (snsPlatform, knowledgeShareMedia, umShareListener, shareModuleStatistical, t);
                        });
    }

    public final void postCouponShareSuccess() {
        // The coupon id comes from the stored "couponCode" preference, or is empty if none was
        // saved.
        ArrayMap arrayMap = new ArrayMap ();
        arrayMap.put ("couponId", PreferenceUtil.getInstance (context).getString ("couponCode", ""));
        HttpForOkHttp_V2.getHttpInstance ().post (DTapi.getUri ("/coupon/shareSucess"), arrayMap, new MyNetSuccessState (this, null) {
            @Override
            public void noData() {

            }

            @Override
            public void Success(Object data) {
                // On server success, a "sharesuccess" broadcast goes out through ListenerManager
                // so other listening screens can react; failure and no-data are ignored.
                ListenerManager.getInstance ().sendBroadCast (new WebBackBean ("sharesuccess", true));
            }

            @Override
            public void Failure(String msg) {
            }
        });
    }

    public final void  postShareCallback() {
        // Sends no parameters and ignores both outcomes; it only tells the server that a
        // business-card share happened.
        HttpForOkHttp.getHttpInstance ().post (DTapi.getUCenterUri ("/user/bizcard/share/callback"),
                null, new NetSuccessState () {

                    @Override
                    public void onSuccess(String response) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    public final void  onShortUrlSuccess(IShareMediaNew knowledgeShareMedia, UMSHARE_MEDIA snsPlatform, UMShareListener umShareListener, ShareNotUMSuccessCallBack shareModuleStatistical, ShortUrlResult shortUrlResult) throws Throwable {
        // The short link from the response replaces the media's URL in place before sharing, so
        // the same media object now carries the short link.
        knowledgeShareMedia.setUrl (shortUrlResult.datas);
        UmengShareNew.getInstance ().share (IBaseActivity.this, snsPlatform, knowledgeShareMedia, umShareListener, shareModuleStatistical);
    }

    /*
     * 判断是否登录，未登录则跳转登录页 */

    public  boolean  isLogin() {
        // When logged out, this opens the web login page with isBackAction=1, plays the top
        // transition and returns false. Callers should stop their action on false.
        boolean isLogin = UserInfoDataManager.getInstance (context).isLogin ();
        if (!isLogin) {
            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/login" + "?isBackAction=1"), true);
            transitionTop ();
            return false;
        }
        return true;
    }

    /**
     * Goes through isLogin, so a logged-out user is sent to login and false comes back. For status
     * "0", "1" or "3" it shows the matching dialog and returns true; any other status returns
     * false with no dialog.
     */
    public  boolean  isRealPersonAuth() {
        boolean isRealPersonAuth = false;
        if (isLogin ()) {
            String authMessage = UserInfoDataManager.getInstance (context).getAuthStatus ();
            switch (authMessage) {
                case "0":
                    isRealPersonAuth = true;
                    com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.NotAuthDialog notAuthDialog = new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.NotAuthDialog (IBaseActivity.this);
                    notAuthDialog.setClickListener (new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.NotAuthDialog.AuthNotClickListener () {
                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context.getApplicationContext (), "ucs/progress"), true);
                        }

                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/userAuth"), true);
                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }

                        @Override
                        public void tvNotAuth() {

                        }
                    });
                    notAuthDialog.show ();
                    break;
                case "1":
                    isRealPersonAuth = true;
                    com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.ProfessionAuthDialog professionAuthDialog = new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.ProfessionAuthDialog (IBaseActivity.this);
                    professionAuthDialog.setClickListener (new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.ProfessionAuthDialog.ProfessionClickListener () {
                        @Override
                        public void btnNoProfession() {

                        }

                        @Override
                        public void btnAddValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context.getApplicationContext (), "ucs/progress"), true);
                        }

                        @Override
                        public void btnHasProfession() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/occupAuth"), true);
                        }

                        @Override
                        public void btnSetting() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }
                    });
                    professionAuthDialog.show ();
                    break;
                case "3":
                    isRealPersonAuth = true;
                    com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AuthIngDialog authIngDialog = new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AuthIngDialog (IBaseActivity.this);
                    authIngDialog.setClickListener (new com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AuthIngDialog.AuthIngClickListener () {
                        @Override
                        public void btnCancelClick() {

                        }

                        @Override
                        public void btnSettingClick() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }
                    });
                    authIngDialog.show ();
                    break;
            }
        }
        return isRealPersonAuth;
    }

    /**
     * True only for status "3" or "4". Status "0", "1" and "2" show the not-authenticated,
     * in-progress or profession dialog and return false. Other values return false with nothing
     * shown, and a logged-out user is sent to login. For example, status "2" shows the profession
     * dialog and returns false.
     */
    public  boolean  isAuthorzation() {
        boolean isAuth = false;
        if (isLogin ()) {
            String authMessage = UserInfoDataManager.getInstance (context).getAuthStatus ();
            switch (authMessage) {
                case "0":
                    NotAuthDialog notAuthDialog = new NotAuthDialog (IBaseActivity.this);
                    notAuthDialog.setClickListener (new NotAuthDialog.AuthNotClickListener () {
                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context.getApplicationContext (), "ucs/progress"), true);
                        }

                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/userAuth"), true);
                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }

                        @Override
                        public void tvNotAuth() {

                        }
                    });
                    notAuthDialog.show ();
                    break;
                case "1":
                    AuthIngDialog authIngDialog = new AuthIngDialog (IBaseActivity.this);
                    authIngDialog.setClickListener (new AuthIngDialog.AuthIngClickListener () {
                        @Override
                        public void btnCancelClick() {

                        }

                        @Override
                        public void btnSettingClick() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }
                    });
                    authIngDialog.show ();
                    break;
                case "2":
                    ProfessionAuthDialog professionAuthDialog = new ProfessionAuthDialog (IBaseActivity.this);
                    professionAuthDialog.setClickListener (new ProfessionAuthDialog.ProfessionClickListener () {
                        @Override
                        public void btnNoProfession() {

                        }

                        @Override
                        public void btnAddValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context.getApplicationContext (), "ucs/progress"), true);
                        }

                        @Override
                        public void btnHasProfession() {
                            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/occupAuth"), true);
                        }

                        @Override
                        public void btnSetting() {
                            // Here context is passed where the other handlers pass
                            // IBaseActivity.this; both are this activity, since onCreate sets
                            // context = this.
                            ActivityJumpUtil.openCommonWebActivity (context, UrlManager.appendBaseDefaultUrl (context, "ucs/setting"), true);
                        }
                    });
                    professionAuthDialog.show ();
                    break;
                case "3":
                case "4":
                    isAuth = true;
                    break;

            }
        }
        return isAuth;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        try {
            // Forwards results to the share SDK so that platforms returning through an activity
            // result, such as QQ, can finish their callbacks; failures are ignored.
            UMShareAPI.get (this).onActivityResult (requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    @Override
    public  void  setBasePublicParam(BasePublicBean basePublicBean) {
        dealwithBasePublicParam (basePublicBean);
    }

    /**
     * A login request takes priority: if isStartLoginActivity is set, the login page opens and
     * open4G is not looked at.
     */
    public  void  dealwithBasePublicParam(BasePublicBean basePublicBean) {
        if (basePublicBean.isStartLoginActivity) {
            ActivityJumpUtil.openCommonWebActivity (IBaseActivity.this, UrlManager.appendBaseDefaultUrl (context, "ucs/login" + "?isBackAction=1"), true);
        } else if (basePublicBean.open4G) {
            try {
                show4GDialog ();
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }
    }

    /**
     * Receives the URL stored by the last share entry point, which may differ from the short link
     * actually shared.
     */
    public interface ShareSuccessListener {
        void shareSuccess(String url, SHARE_MEDIA platform);
    }
}
