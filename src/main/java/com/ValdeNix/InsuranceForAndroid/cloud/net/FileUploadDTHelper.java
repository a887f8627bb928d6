/*
 * Uploads one file given by content Uri. It fetches temporary STS credentials from PublicNet, puts
 * the file into OSS under a random UUID name, then sends the resulting OSS path with bizNo to the
 * server and reports through UploadDTFileListener. Each step continues from the previous step's
 * asynchronous callback. bizNo is kept in a field because the later save step reads it from there.
 * Every failure path ends in uploadFinish with code "1".
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.sdk.android.oss.OSS;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.bean.OSSFileUploadInfo;
import com.valdenix.bean.OSSUploadConfig;
import com.valdenix.net.beans.oss.DTSaveFileResult;
import com.valdenix.net.beans.oss.RecordOSSScripResult;
import com.valdenix.oss.OSSSimpleUploadDTFileHelper;
import com.valdenix.oss.OSSSimpleUploadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 单个文件上传，先传 oss，然后再请求接口告知接口oss存储文件信息
 */
public class FileUploadDTHelper {
    public Uri uri;
    /**
     * Set by upload before any request starts, and read by saveFilePath when the server is told
     * about the uploaded file.
     */
    public String bizNo;

    /**
     * @param context      上下文
     * @param uri          文件的uri，此方法只支持单张上传
     * @param bizNo        上传的保全编号或者索赔编号
     * @param fileListener 上传结果
     */
    public void upload(Context context, Uri uri, String bizNo, UploadDTFileListener fileListener) {
        // A null uri returns at once without calling the listener.
        if (uri == null) {
            return;
        }
        this.uri = uri;
        this.bizNo = bizNo;
        getTokenAndUpload(context, uri, fileListener);
    }

    /**
     * 获取上传图片用的凭证信息
     */
    private void getTokenAndUpload(Context context, Uri uri, UploadDTFileListener fileListener) {
        PublicNet.getInstance().getDtStsToken(context, new RecordOssConfigCallBack() {
            @Override
            public void ossConfig(RecordOSSScripResult.DatasBean bean, String message) {
                // A null bean means no credentials were obtained, so the listener gets code "1"
                // with the request's message and no upload is attempted.
                if (bean == null) {
                    if (fileListener != null) {
                        fileListener.uploadFinish(null, "1", message);
                    }
                } else {
                    uploadToOss(context, bean, uri, fileListener);
                }

            }
        });
    }

    /***
     * 上传至oss，上传完之后会调用给服务端带着oss 信息
     */
    private void uploadToOss(Context context, RecordOSSScripResult.DatasBean bean, Uri localFileUri, UploadDTFileListener fileListener) {
        OSSUploadConfig config = new OSSUploadConfig();
        config.accessKeyId = bean.accessKeyId;
        config.accessKeySecret = bean.accessKeySecret;
        config.securityToken = bean.securityToken;
        config.endpoint = bean.endpoint;

        OSSFileUploadInfo imageUploadInfo = new OSSFileUploadInfo();
        imageUploadInfo.expiration = bean.expiration;
        OSS oss = OSSSimpleUploadDTFileHelper.getInstance().initOSS(context, config);
        String uuid = StringUtil.getUUID();
        ContentResolver cR = context.getContentResolver();
        // The extension comes from the content resolver's MIME type, so for example image/jpeg
        // gives jpg and the object name becomes a UUID followed by .jpg.
        String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(cR.getType(localFileUri));
        if (extensionFromMimeType == null) {
            if (fileListener != null) {
                fileListener.uploadFinish(null, "1", "上传OSS失败");
            }
            return;
        }
        String fileName = uuid.concat(".").concat(extensionFromMimeType);
        // The OSS object key is built from the server-given path prefix plus this generated name.
        imageUploadInfo.setPath(bean.path, fileName);
        imageUploadInfo.bucketName = bean.bucketName;
        imageUploadInfo.localFileUri = localFileUri;
        // The listener is registered on the shared helper first, and the put is then started on
        // the object that call returns; progress updates are ignored.
        OSSSimpleUploadDTFileHelper.getInstance().setUploadImageListener(new OSSSimpleUploadListener() {
            @Override
            public void updateProgress(int currentSize) {

            }

            @Override
            public void uploadComplete(String path) {
                saveFilePath(context, path, fileListener);
            }

            @Override
            public void uploadFail(String progress, String msg) {
                // A failed put is passed on with a null path, so saveFilePath reports the OSS
                // failure to the listener.
                saveFilePath(context, null, fileListener);
            }
        }).asyncPutImage(oss, imageUploadInfo);
    }

    /***
     * 保存 oss 路径到 服务端
     */
    private void saveFilePath(Context context, String filePath, UploadDTFileListener listener) {
        // A null or empty path means the OSS step failed, so code "1" is reported without
        // contacting the server.
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.uploadFinish(null, "1", "上传OSS失败");
            }
            return;
        }
        // The save request takes a list, so the single path is wrapped in a one-element list.
        List<String> list = new ArrayList<>();
        list.add(filePath);
        PublicNet.getInstance().saveStsFileList(context, list, bizNo, new UploadDTImageOssCallBack() {
            @Override
            public void resultCallBack(List<DTSaveFileResult.DatasBean> datasBeans, String errMsg) {
                if (listener != null) {
                    // Success is judged by whether the server returned records: non-null gives "0"
                    // and null gives "1". The server message is passed through either way.
                    listener.uploadFinish(datasBeans, datasBeans == null ? "1" : "0", errMsg);
                }
            }
        });
    }

}
