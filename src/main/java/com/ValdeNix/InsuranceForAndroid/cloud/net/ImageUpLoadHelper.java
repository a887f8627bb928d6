/*
 * Compresses a batch of local images with Luban, fetches OSS credentials for the given carId from
 * PublicNet, uploads each compressed file to OSS, and reports the OSS paths through
 * UploadImageListener. Two counters held in fields join the asynchronous callbacks. selectCount
 * falls once per compression result, and the upload starts when it reaches zero. upLoadCount then
 * falls once per upload result, and the listener fires when it reaches zero. Files that fail
 * compression are not uploaded and appear only in the final message.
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
import com.valdenix.net.beans.oss.OSSScripResult;
import com.valdenix.oss.OSSSimpleUploadImageHelper;
import com.valdenix.oss.OSSSimpleUploadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * des: 主要是用于图片上传
 */

public class ImageUpLoadHelper {
    /**
     * The original path list; its size is the total reported to the listener, even when some files
     * are never uploaded.
     */
    public List<String> uploadImages;
    /**
     * Pending upload results. It is set to the number of compressed files before credentials are
     * requested, and each upload callback counts it down.
     */
    public int upLoadCount;
    //尚未完成压缩的图片个数
    public int selectCount;

    /**
     * 需要先压缩，然后再上传oss
     *
     * @param carId    资料类型
     */
    public void compress(Context content, String carId, List<String> list, UploadImageListener listener) {
        // An empty list returns at once and the listener is never called.
        if (ListUtil.isEmpty(list)) {
            return;
        }
        uploadImages = list;
        selectCount = list.size();
        // Luban leaves files under 800 KB uncompressed through ignoreBy. The filter keeps empty
        // paths and .gif files, in any letter case, out of compression.
        Luban.with(content)
                .load(list).ignoreBy(800)
                .filter(new CompressionPredicate() {//过滤策略，gif不处理
                    @Override
                    public boolean apply(String path) {
                        return (!TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    // Collects compressed files across callbacks; it belongs to this listener
                    // instance, so each compress call starts with an empty list.
                    private List<File> compressed = new ArrayList<>();

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressed.add(file);
                        selectCount--;
                        // The callback that brings selectCount to zero starts the upload. For
                        // example, with 5 paths where 4 succeed and 1 fails, the upload gets 4
                        // files and a compress-failure count of 5 - 4 = 1.
                        if (selectCount == 0) {
                            //所有图片压缩结束后上传oss
                            requestOssAndUpload(content, carId, compressed, uploadImages.size() - compressed.size(), listener);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        selectCount--;
                        if (selectCount == 0) {
                            requestOssAndUpload(content, carId, compressed, uploadImages.size() - compressed.size(), listener);
                        }
                        // The toast is shown once per failed image, after the upload may already
                        // have been started above.
                        ToastUtil.showToastShort(content, "图片压缩出现异常，请重试");
                    }
                }).launch();//启动压缩
    }

    /***
     * 上传图片OSS
     * @param context   上下文
     * @param carId   上传的carId
     * @param compressList  要上传的图片集合
     * @param upLoadListener  上传监听
     * @param compressCount  压缩失败个数
     */
    private void requestOssAndUpload(Context context, String carId, List<File> compressList, int compressCount, UploadImageListener upLoadListener) {
        // Set before the asynchronous credential request, so the upload callbacks count down from
        // the number of files actually sent.
        upLoadCount = compressList.size();
        if (upLoadCount == 0) {
            if (upLoadListener != null) {
                upLoadListener.uploadFinish(0, uploadImages.size(), new ArrayList<>(), "压缩失败个数：" + compressCount + "，上传失败个数：0");
            }
            return;
        }
        /**先获取到OSS配置，上传成功后才从compressFiles里面设置路径信息，然后上传oss。*/
        PublicNet.getInstance().getOSSScrip(context, carId, new OssConfigCallBack() {
            @Override
            public void ossConfig(OSSScripResult.DatasBean bean) {
                // Without credentials nothing is uploaded, and the listener gets zero successes
                // out of the full original count with an empty path list.
                if (bean == null) {
                    if (upLoadListener != null) {
                        upLoadListener.uploadFinish(0, uploadImages.size(), new ArrayList<>(), "无法获取到OSS上传信息");
                    }
                    return;
                }
                uploadImageFiles(context, bean, compressList, compressCount, upLoadListener);
            }
        });
    }

    /***
     * 上传多个图片到 oss
     * @param context
     * @param datasBean  oss配置信息（包括上传地址）
     * @param compressList 要上传的图片集合
     * @param upLoadListener 上传结果接口回调
     * @param compressCount  压缩失败的个数
     */
    private void uploadImageFiles(Context context, OSSScripResult.DatasBean datasBean, List<File> compressList, int compressCount, UploadImageListener upLoadListener) {
        OSSUploadConfig config = new OSSUploadConfig();
        config.accessKeyId = datasBean.accessKeyId;
        config.accessKeySecret = datasBean.accessKeySecret;
        config.securityToken = datasBean.securityToken;
        config.endpoint = datasBean.endpoint;

        OSSImageUploadInfo imageUploadInfo = new OSSImageUploadInfo();
        imageUploadInfo.expiration = datasBean.expiration;
        // One OSS client is built from the temporary credentials and reused for every file in the
        // loop.
        OSS oss = OSSSimpleUploadImageHelper.getInstance().initOSS(context, config);
        List<String> uploadedPaths = new ArrayList<>();
        for (File file : compressList) {
            String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(file.getAbsolutePath());
            // Each object gets a fresh UUID name that keeps the local file's extension, placed
            // under the server-given path prefix.
            String fileName = StringUtil.getUUID().concat(".").concat(fileExt);
            imageUploadInfo.setPath(datasBean.path, fileName);
            imageUploadInfo.bucketName = datasBean.bucketName;
            imageUploadInfo.localFilePath = file.getAbsolutePath();
            // A listener is registered and a put started for each file, and the uploads finish
            // asynchronously in any order.
            OSSSimpleUploadImageHelper.getInstance().setSimpleUploadListener(new OSSSimpleUploadListener() {
                @Override
                public void updateProgress(int currentSize) {

                }

                @Override
                public void uploadComplete(String path) {
                    uploadedPaths.add(path);
                    upLoadCount--;
                    // Whichever result arrives last, success or failure, triggers the report. For
                    // example, with 4 files where 3 complete and 1 fails, the call is
                    // uploadFinish(3, 5, paths, ...) and the upload failures are 4 - 3 = 1.
                    if (upLoadCount == 0) {
                        if (upLoadListener != null) {
                            String msg = "压缩失败个数：" + compressCount + "，上传失败个数：" + (compressList.size() - uploadedPaths.size());
                            upLoadListener.uploadFinish(uploadedPaths.size(), uploadImages.size(), uploadedPaths, msg);
                        }
                    }
                }

                @Override
                public void uploadFail(String progress, String msg) {
                    // A failure adds no path but still counts down, so the listener fires once
                    // every file has reported.
                    upLoadCount--;
                    if (upLoadCount == 0) {
                        if (upLoadListener != null) {
                            String msgR = "压缩失败个数：" + compressCount + "，上传失败个数：" + (compressList.size() - uploadedPaths.size());
                            upLoadListener.uploadFinish(uploadedPaths.size(), uploadImages.size(), uploadedPaths, msgR);
                        }
                    }
                }
            }).asyncPutImage(oss, imageUploadInfo);
        }
    }

}
