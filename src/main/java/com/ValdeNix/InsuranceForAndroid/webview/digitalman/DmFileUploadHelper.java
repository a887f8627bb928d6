/*
 * Uploads a recorded audio file in two steps. getUploadToken signs a request with a nonce, a
 * timestamp in seconds and an MD5 sign, then posts type=audio to the token endpoint under
 * RELEASE_URL. On success it passes the returned data on to uploadRecordAudio. That method sends
 * the file as a multipart form to UPLOAD_FILE_URL through Retrofit, working on an IO thread and
 * delivering results on the main thread, and reports domain/key to the UploadFileListener as the
 * file URL. The activity is held weakly and re-read at each step; each request shows a blocking
 * dialog that every callback dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.webview.digitalman;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.ValdeNix.InsuranceForAndroid.base.IBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.DmNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.MD5Utils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.net.beans.dm.DmUploadTokenResult;
import com.valdenix.net.retorift.RetrofitAPIManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 数字人文件上传
 */
@SuppressLint("CheckResult")
public class DmFileUploadHelper {
    /**
     * activity
     */
    WeakReference<IBaseActivity> mActivityRef;

    /**
     * 初始化
     *
     * @param activity activity
     */
    public DmFileUploadHelper(IBaseActivity activity) {
        // Held only weakly, so a pending upload does not keep the activity alive; each step
        // reports a failure once the reference has been cleared.
        this.mActivityRef = new WeakReference<>(activity);
    }

    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    public void getUploadToken(final String filePath, final UploadFileListener fileListener) {
        // fileListener must not be null, because this check and every token callback call onFail
        // on it directly.
        IBaseActivity baseActivity = mActivityRef.get();
        if (baseActivity == null) {
            fileListener.onFail("程序发生错误");
            return;
        }

        baseActivity.dialogShow_no();

        int timestamp = (int) (System.currentTimeMillis() / 1000);
        String nonce = Util.get16UUID();
        Map<String, Object> signMap = new HashMap<>();
        signMap.put("nostr", nonce);
        signMap.put("timestamp", timestamp);
        // signParams is hashed before &sign= is appended, so the MD5 covers only the nostr and
        // timestamp pairs, in the order the HashMap yields them.
        StringBuilder signParams = getParams(signMap);
        String sign = MD5Utils.getStringMD5(signParams.toString());
        signParams.append("&sign=").append(sign);
        // Builds RELEASE_URL + "/upload/token?" + the signed query; the request body is just
        // type=audio.
        String token = MessageFormat.format("{0}/upload/token?{1}", DMUrlConstant.RELEASE_URL, signParams.toString());
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "audio");
        StringBuilder param = getParams(paramsMap);
        HttpForOkHttp_V2.getHttpInstance().dmPost(token, param.toString(), new DmNetSuccessState(baseActivity.getApplicationContext(), DmUploadTokenResult.class) {
            @Override
            public void Success(Object object) {
                baseActivity.dialogDismiss();
                // Only a DmUploadTokenResult with non-null data moves on to the upload; anything
                // else reports 获取token失败.
                if (object instanceof DmUploadTokenResult) {
                    DmUploadTokenResult result = (DmUploadTokenResult) object;
                    if (result.data != null) {
                        uploadWithToken(DmFileUploadHelper.this, result.data, filePath, fileListener);
                    } else {
                        fileListener.onFail("获取token失败");
                    }
                } else {
                    fileListener.onFail("获取token失败");
                }
            }

            @Override
            public void Failure(String msg) {
                baseActivity.dialogDismiss();
                fileListener.onFail(MessageFormat.format("获取token失败{0}", msg));
            }

            @Override
            public void noData() {
                baseActivity.dialogDismiss();
                fileListener.onFail("获取token失败");
            }
        });
    }

    public static void uploadWithToken(DmFileUploadHelper fileUploadHelper, DmUploadTokenResult.DataBean result, String filePath, UploadFileListener fileListener) {
        fileUploadHelper.uploadRecordAudio(result, filePath, fileListener);
    }

    /**
     * Joins entries as key=value with & between them. A null value writes the bare key, so
     * {a=null, b=2} gives a&b=2, in map iteration order. An empty map gives an empty builder.
     */
    private StringBuilder getParams(Map<String, Object> params) {
        StringBuilder paramsStr = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (paramsStr.length() != 0) {
                paramsStr.append('&');
            }
            paramsStr.append(key);
            if (value != null) {
                paramsStr.append('=').append(value);
            }
        }
        return paramsStr;
    }

    private void uploadRecordAudio(DmUploadTokenResult.DataBean result, final String filepath, final UploadFileListener uploadFileListener) {
        IBaseActivity baseActivity = mActivityRef.get();
        if (baseActivity == null) {
            uploadFileListener.onFail("上传文件时程序发生错误");
            return;
        }
        // An empty path shows a toast and returns before the dialog opens, without calling the
        // listener.
        if (TextUtils.isEmpty(filepath)) {
            ToastUtil.showToastShort(baseActivity, "尚未录制音频");
            return;
        }

        baseActivity.dialogShow_no();
        File file = new File(filepath);
        String contentType = "multipart/form-data";
        MediaType mediaType = MediaType.parse(contentType);
        RequestBody fileBody = RequestBody.create(mediaType, file);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", file.getName(), fileBody);
        // The token from the first step goes into the form. key is prefix plus fileName, so prefix
        // p/ and fileName N.mp3 give key p/N.mp3.
        builder.addFormDataPart("token", result.token);

        // fileName joins the current time in seconds, Util.get16UUID() and an .mp3 suffix.
        String fileName = MessageFormat.format("{0}{1}.mp3", String.valueOf((int) (System.currentTimeMillis() / 1000)), Util.get16UUID());
        builder.addFormDataPart("fileName", fileName);
        builder.addFormDataPart("key", result.prefix + fileName);
        builder.setType(MultipartBody.FORM);

        RetrofitAPIManager.getInstance().init(baseActivity, DMUrlConstant.UPLOAD_FILE_URL)
                .dmUploadFile(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    baseActivity.dialogDismiss();
                    if (r != null) {
                        String audioUrl = MessageFormat.format("{0}/{1}", result.domain, r.key);
                        if (uploadFileListener != null) {
                            uploadFileListener.onSuccess(audioUrl);
                        }
                        Log.e("TAG", MessageFormat.format("上传后文件:{0}", audioUrl));
                    } else {
                        ToastUtil.showToastShort(baseActivity, "上传失败");
                        if (uploadFileListener != null) {
                            uploadFileListener.onFail("上传失败");
                        }
                    }
                }, e -> {
                    // The toast falls back to 上传失败 when the error has no message. A non-null
                    // listener gets 上传失败 followed by the message.
                    baseActivity.dialogDismiss();
                    String errorMsg = e.getMessage();
                    ToastUtil.showToastShort(baseActivity, TextUtils.isEmpty(errorMsg) ? "上传失败" : errorMsg);
                    if (uploadFileListener != null) {
                        uploadFileListener.onFail(MessageFormat.format("上传失败{0}", errorMsg));
                    }
                });


    }


}
