/*
 * Compresses a batch of images with Luban, fetches STS credentials from PublicNet, and uploads
 * each compressed file to OSS. It then sends all uploaded OSS paths with bizNo to the server and
 * reports the server's records through UploadDTImageListener. Asynchronous callbacks are joined by
 * counters held in fields. selectCount reaches zero when every image has a compression result, and
 * upLoadCount reaches zero when every upload has a result; only then is the save request sent.
 * bizNo is kept in a field for that last request.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.bean.OSSImageUploadInfo;
import com.valdenix.bean.OSSUploadConfig;
import com.valdenix.net.beans.oss.DTSaveFileResult;
import com.valdenix.net.beans.oss.RecordOSSScripResult;
import com.valdenix.oss.OSSSimpleUploadDTImageHelper;
import com.valdenix.oss.OSSSimpleUploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @function 多文件上传，压缩，然后上传oss，最后上传文件信息到服务端
 */
public class ImageUploadDTHelper {
    /**
     * Original path list; its size is the total passed to the listener.
     */
    public List<String> uploadImages;
    /**
     * Compression results still pending; it counts down to zero from the list size.
     */
    public int selectCount;
    public String bizNo;
    /**
     * Original list size, left unchanged so compression failures can be computed after selectCount
     * has run down.
     */
    public int finalSelectCount;
    /**
     * Upload results still pending; set to the number of compressed files.
     */
    public int upLoadCount;

    /**
     * @param context       上下文
     * @param list          要压缩的集合
     * @param bizNo         上传的业务编号
     * @param uploadListener 上传结果监听
     */
    public void compress(Context context, List<String> list, String bizNo, UploadDTImageListener uploadListener) {
        // An empty list returns at once without calling the listener.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        uploadImages = list;
        this.bizNo = bizNo;
        selectCount = list.size();
        finalSelectCount = list.size();
        // Files below 400 KB are left uncompressed by Luban's ignoreBy. The filter keeps empty
        // paths and .gif files, in any letter case, out of compression.
        Luban.with(context)
                .load(list).ignoreBy(400)
                .filter(new CompressionPredicate() {//过滤策略，gif不处理
                    @Override
                    public boolean apply(String path) {
                        return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    private List<File> compressed = new ArrayList<>();

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressed.add(file);
                        selectCount--;
                        // The callback that brings selectCount to zero starts the credential
                        // request. For example, 3 paths with 2 compressed and 1 error pass on 2
                        // files and 3 - 2 = 1 compress failure.
                        if (selectCount == 0) {
                            //所有图片压缩结束后上传oss
                            requestDtTokenAndUpload(context, compressed, finalSelectCount - compressed.size(), uploadListener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectCount--;
                        if (selectCount == 0) {
                            requestDtTokenAndUpload(context, compressed, finalSelectCount - compressed.size(), uploadListener);
                        }
                        // Shown once per failed image, after the upload may already have been
                        // started above.
                        ToastUtil.showToastShort(context, "图片压缩出现异常，请重试");
                    }
                }).launch();
    }

    /***
     * 获取oss需要的凭证信息
     */
    private void requestDtTokenAndUpload(Context context, List<File> compressList, int compressCount, UploadDTImageListener upLoadListener) {
        // Set before the credential request, so upload callbacks count down from the number of
        // files sent.
        upLoadCount = compressList.size();
        if (compressList.isEmpty()) {
            if (upLoadListener != null) {
                upLoadListener.uploadFinish(0, uploadImages.size(), new ArrayList<>(), "压缩失败个数：" + compressCount + "，上传失败个数：0");
            }
            return;
        }
        PublicNet.getInstance().getDtStsToken(context, new RecordOssConfigCallBack() {
            @Override
            public void ossConfig(RecordOSSScripResult.DatasBean datasBean, String message) {
                // With no credentials, the listener gets zero successes out of the original count,
                // an empty list and the request's message, and nothing is saved.
                if (datasBean == null) {
                    if (upLoadListener != null) {
                        upLoadListener.uploadFinish(0, uploadImages.size(), new ArrayList<>(), message);
                    }
                    return;
                }
                uploadImageFilesToDt(context, datasBean, compressList, compressCount, upLoadListener);
            }
        });
    }

    /***
     * 上传图片到oss
     */
    private void uploadImageFilesToDt(Context context, RecordOSSScripResult.DatasBean datasBean, List<File> compressList, int compressCount, UploadDTImageListener upLoadListener) {
        OSSUploadConfig config = new OSSUploadConfig();
        config.accessKeyId = datasBean.accessKeyId;
        config.accessKeySecret = datasBean.accessKeySecret;
        config.securityToken = datasBean.securityToken;
        config.endpoint = datasBean.endpoint;

        OSSImageUploadInfo imageUploadInfo = new OSSImageUploadInfo();
        imageUploadInfo.expiration = datasBean.expiration;
        // One OSS client built from the STS credentials is shared by every upload in the loop.
        OSS oss = OSSSimpleUploadDTImageHelper.getInstance().initOSS(context, config);
        List<String> uploadedPaths = new ArrayList<>();
        for (File file : compressList) {
            String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(file.getAbsolutePath());
            // Each object is named by a new UUID plus the local file's extension, placed under the
            // server's path prefix.
            String fileName = StringUtil.getUUID().concat(".").concat(fileExt);
            imageUploadInfo.setPath(datasBean.path, fileName);
            imageUploadInfo.bucketName = datasBean.bucketName;
            imageUploadInfo.localFilePath = file.getAbsolutePath();
            OSSSimpleUploadDTImageHelper.getInstance().setSimpleUploadListener(new OSSSimpleUploadListener() {
                @Override
                public void updateProgress(int currentSize) {

                }

                @Override
                public void uploadComplete(String path) {
                    uploadedPaths.add(path);
                    upLoadCount--;
                    // When the last upload reports, all collected paths go to the server in one
                    // save request.
                    if (upLoadCount == 0) {
                        if (upLoadListener != null) {
                            // For example, 2 files with 1 failed upload give an upload-failure
                            // count of 2 - 1 = 1.
                            String msg = "压缩失败个数：" + compressCount + "，上传失败个数：" + (compressList.size() - uploadedPaths.size());
                            saveDtFileList(context,uploadedPaths,upLoadListener,msg);
                        }
                    }
                }

                @Override
                public void uploadFail(String progress, String msg) {
                    // A failed upload adds no path but still counts down, so the save still
                    // happens when some uploads failed.
                    upLoadCount--;
                    if (upLoadCount == 0) {
                        if (upLoadListener != null) {
                            String msgR = "压缩失败个数：" + compressCount + "，上传失败个数：" + (compressList.size() - uploadedPaths.size());
                            saveDtFileList(context,uploadedPaths,upLoadListener,msgR);
                        }
                    }
                }
            }).asyncPutImage(oss, imageUploadInfo);
        }
    }

    /***
     * 保存 文件信息到服务端
     */
    private void saveDtFileList(Context context, List<String> list, UploadDTImageListener upLoadListener, String message) {
        // Only reached with a non-null listener, so the listener is called unchecked. The success
        // count is the number of paths sent and the total is the original list size; records and
        // message come from the server.
        PublicNet.getInstance().saveStsFileList(context, list, bizNo, new UploadDTImageOssCallBack() {
            @Override
            public void resultCallBack(List<DTSaveFileResult.DatasBean> datasBeans, String errMsg) {
                upLoadListener.uploadFinish(list.size(), uploadImages.size(), datasBeans, errMsg);
            }
        });
    }
}
