/*
 * Shared backend calls used by many screens: adverts, device and security settings, storage
 * credentials and saved-file records, message-queue settings, user info, tenant configuration,
 * badges, log whitelist, share and renewal notices. Each method sends one request through
 * RetrofitAPIManager on an IO thread and reports the answer on the main thread through the
 * callback interfaces of this package; fire-and-forget calls (shareSensor, refreshOrderList,
 * getStsCert, requestTenantInfo) only log failures.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.trello.rxlifecycle4.LifecycleTransformer;
import com.valdenix.baselibrary.utils.LogUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.net.beans.home.MessageCountResult;
import com.valdenix.net.beans.record.screen.UploadOSSInfoBean;
import com.valdenix.net.beans.user.TenantInfoResult;
import com.valdenix.net.retorift.HttpRequestManager;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.utils.GsonTransformUtil;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UserInfoDataManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

@SuppressLint("CheckResult")
@SuppressWarnings("unchecked")
public class PublicNet {

    private static volatile PublicNet instance;

    public static PublicNet getInstance() {
        if (instance == null) {
            synchronized (PublicNet.class) {
                if (instance == null) {
                    instance = new PublicNet();
                }
            }
        }
        return instance;
    }

    private static HttpRequestManager api(Context context) {
        return RetrofitAPIManager.getInstance().defaultBaseUrl(context);
    }

    private static <T> Observable<T> io(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String message(Throwable throwable) {
        return TextUtils.isEmpty(throwable.getMessage()) ? "网络异常，请稍后再试" : throwable.getMessage();
    }

    /**
     * Start-up adverts (splash "3", home pop-up "4").
     */
    public void loadAdImage(Context context, AdRequestCallBack callBack) {
        io(api(context).requestAdInfo(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(callBack::adCallBack, throwable -> LogUtil.e("loadAdImage", message(throwable)));
    }

    /**
     * Whether this device is the account's main device: "true" or "false".
     */
    public void getIsMainDevice(Context context, BaseNetCallback callback) {
        io(api(context).userDeviceMain(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> callback.onSuccess(result.datas), throwable -> callback.onFail(message(throwable)));
    }

    /**
     * The user's security settings: the whole reply text, whose "datas" maps page keys to flags.
     */
    public void getUserConfig(Context context, BaseNetCallback callback) {
        io(api(context).getUserConfig(RequestBodyUtil.toAddDefaultRequest(context, null)).map(ResponseBody::string))
                .subscribe(callback::onSuccess, throwable -> callback.onFail(message(throwable)));
    }

    /**
     * The address behind a scanned short code.
     */
    public void getOriginalAddress(Context context, String code, OriginalAddressCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", code);
        io(api(context).getOriginalAddress(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.addressResult(result.datas), throwable -> callBack.getAddressFail(message(throwable)));
    }

    /**
     * Temporary storage credentials for document uploads.
     */
    public void getDtStsToken(Context context, RecordOssConfigCallBack callBack) {
        io(api(context).getStsToken(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> callBack.ossConfig(result.datas, result.resp_msg), throwable -> callBack.ossConfig(null, message(throwable)));
    }

    /**
     * Records uploaded files (their storage paths) under a business number.
     */
    public void saveStsFileList(Context context, List<String> paths, String bizNo, UploadDTImageOssCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pathList", paths);
        params.put("bizNo", bizNo);
        io(api(context).saveStsFileList(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.resultCallBack(result.datas, result.resp_msg), throwable -> callBack.resultCallBack(null, message(throwable)));
    }

    /**
     * Storage credentials for the pictures of one car (carId).
     */
    public void getOSSScrip(Context context, String carId, OssConfigCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("carId", carId);
        io(api(context).getOSSScrip(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.ossConfig(result.datas), throwable -> callBack.ossConfig(null));
    }

    /**
     * Storage credentials of the public bucket for an app code.
     */
    public void getCommonFileOSSScrip(Context context, String appCode, CommonOssConfigCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", appCode);
        io(api(context).getStsCertByCode(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.ossConfig(result.datas, result.resp_msg), throwable -> callBack.ossConfig(null, message(throwable)));
    }

    /**
     * Storage credentials of the private bucket for an app code.
     */
    public void getPrivateOSSScrip(Context context, String appCode, OssConfigCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", appCode);
        io(api(context).getPrivateOSSScrip(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.ossConfig(result.datas), throwable -> callBack.ossConfig(null));
    }

    /**
     * A time-limited address of a private file.
     */
    public void getPrivateOSSPath(Context context, String path, String expire, OssPathConfigCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        params.put("expire", expire);
        io(api(context).getPrivateOSSPath(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.ossConfig(result.datas), throwable -> callBack.ossConfig(null));
    }

    /**
     * Storage credentials for a recording of an order; finished "1" when it is already stored.
     */
    public void getRecordVideoOSSScrip(Context context, String orderCode, String parentId, String uploadId, RecordOssConfigCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("parentId", parentId);
        params.put("uploadId", uploadId);
        io(api(context).getRecordVideoOSSScrip(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.ossConfig(result.datas, result.resp_msg), throwable -> callBack.ossConfig(null, message(throwable)));
    }

    /**
     * Records a stored recording file.
     */
    public void savaStsFile(Context context, UploadOSSInfoBean info, SaveFilePathCallBack callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("uploadId", info.uploadId);
        params.put("orderCode", info.orderCode);
        params.put("parentId", info.parentId);
        params.put("fileMD5", info.fileMD5);
        params.put("fileSize", info.fileSize);
        params.put("serverPath", info.serverPath);
        io(api(context).savaStsFile(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callBack.savePathStatue(true, result.resp_msg), throwable -> callBack.savePathStatue(false, message(throwable)));
    }

    /**
     * Records a file stored in the private bucket; success gives the saved file's address.
     */
    public void saveCommonFile(Context context, String appCode, String url, BaseNetCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appCode", appCode);
        params.put("url", url);
        io(api(context).privateSaveFile(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> callback.onSuccess(result.datas), throwable -> callback.onFail(message(throwable)));
    }

    /**
     * Connection data of the message queue.
     */
    public void mqConfigInfo(Context context, IMQConfigCallBack callBack) {
        io(api(context).mqConfigInfo(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> {
                    if (result.datas != null) {
                        callBack.mqData(result.datas);
                    }
                }, throwable -> LogUtil.e("mqConfigInfo", message(throwable)));
    }

    /**
     * The logged-in user's profile as JSON text (the reply's datas).
     */
    public void getUserInfo(Context context, IOnFreshUserInfoCallBack callBack) {
        io(api(context).getUserInfo(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> {
                    if (result.datas != null) {
                        callBack.userInfoCallBack(result.datas.toString());
                    }
                }, throwable -> LogUtil.e("getUserInfo", message(throwable)));
    }

    /**
     * Effect-resource configuration, encrypted for the key of JniUtils.hsKey2PK.
     */
    public void getHSSource(Context context, BaseNetCallback callback) {
        io(api(context).bytedanceConfigGet(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> callback.onSuccess(result.datas), throwable -> callback.onFail(message(throwable)));
    }

    /**
     * Whether this user's logs are collected: the reply text, whose "datas" is true or false.
     */
    public void checkUploadLogs(Context context, BaseNetCallback callback) {
        io(api(context).checkUploadLogs(RequestBodyUtil.toAddDefaultRequest(context, null)).map(ResponseBody::string))
                .subscribe(callback::onSuccess, throwable -> callback.onFail(message(throwable)));
    }

    /**
     * Asks for the log-upload credentials; the backend starts collecting this user's logs.
     */
    public void getStsCert(Context context) {
        io(api(context).getStsCert(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> LogUtil.d("getStsCert", result.resp_msg), throwable -> LogUtil.e("getStsCert", message(throwable)));
    }

    /**
     * Tells the task centre that the user shared something.
     */
    public void shareSensor(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "share");
        io(api(context).shareSensor(RequestBodyUtil.toAddDefaultRequest(context, params)))
                .subscribe(result -> LogUtil.d("shareSensor", result.resp_msg), throwable -> LogUtil.e("shareSensor", message(throwable)));
    }

    /**
     * Asks the backend to refresh the user's renewal orders.
     */
    public void refreshOrderList(Context context) {
        io(api(context).refreshOrderList(RequestBodyUtil.toAddDefaultRequest(context, null)))
                .subscribe(result -> LogUtil.d("refreshOrderList", result.resp_msg), throwable -> LogUtil.e("refreshOrderList", message(throwable)));
    }

    /**
     * Fills a badge from a page item's data source: type "2" a count (over 99 shows "99+"),
     * "3" a text, "4" a dot; an empty or "0" answer hides the badge.
     */
    public void getMessageData(LifecycleTransformer transformer, String type, String infUrl, String infParam, TextView textView) {
        if (textView == null || TextUtils.isEmpty(infUrl)) {
            return;
        }
        Context context = textView.getContext();
        Map<String, Object> params = TextUtils.isEmpty(infParam) ? null : GsonTransformUtil.getInstance().stringToBean(infParam, HashMap.class);
        Observable<MessageCountResult> observable = io(api(context).postDynamicUrl(infUrl, RequestBodyUtil.toAddDefaultRequest(context, params)));
        if (transformer != null) {
            observable = observable.compose((LifecycleTransformer<MessageCountResult>) transformer);
        }
        observable.subscribe(result -> {
            String value = result.datas;
            if (TextUtils.isEmpty(value) || TextUtils.equals("0", value)) {
                textView.setVisibility(View.INVISIBLE);
                return;
            }
            textView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("2", type)) {
                int count = parseCount(value);
                textView.setText(count > 99 ? "99+" : value);
            } else if (TextUtils.equals("3", type)) {
                textView.setText(value);
            } else {
                textView.setText("");
            }
        }, throwable -> LogUtil.e("getMessageData", message(throwable)));
    }

    /**
     * The tenant's configuration: its datas are kept as text under "tenantInfo" for the web pages
     * (getTenantInfo), its logo and loading image in the user data (the share icon).
     */
    public void requestTenantInfo(Context context) {
        io(api(context).requestTenantInfo(RequestBodyUtil.toAddDefaultRequest(context, null)).map(ResponseBody::string))
                .subscribe(text -> {
                    TenantInfoResult result = GsonTransformUtil.getInstance().stringToBean(text, TenantInfoResult.class);
                    if (result == null || result.resp_code != 0 || result.datas == null || result.datas.tenantInfo == null) {
                        return;
                    }
                    PreferenceNotClearUtil.getInstance(context).saveString("tenantInfo", GsonTransformUtil.getInstance().beanToString(result.datas));
                    UserInfoDataManager.getInstance(context).updateTenantInfo(context, text);
                }, throwable -> LogUtil.e("requestTenantInfo", message(throwable)));
    }

    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
