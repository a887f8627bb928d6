/*
 * Uploads a file to the server in 1 MiB shards, one at a time. upload computes the shard count,
 * rejects more than 10000, wipes and recreates a shard directory, opens the source file, and
 * starts splitShard at the given index. Each shard is copied into its own file and sent as a
 * multipart request on the io scheduler. The response goes to statusListener, which either reports
 * the remote path, uploads the next shard, or reports an error. shardIndex is shared state: it
 * drives the seek offset, the shard number sent and the progress. cancelUpload nulls both
 * listeners, so later results are dropped and no further shard is split.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.upload;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.beans.upload.VideoUploadResult;
import com.valdenix.net.retorift.RetrofitAPIManager;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VideoOSSUpload {

    /**
     * 分片大小默认1M
     */
    private final long SHARD_SIZE = 1024 * 1024;
    /**
     * 分片文件夹
     */
    private File shardDir;
    /**
     * 需要分片的文件
     */
    private RandomAccessFile sourceFile;
    /**
     * 文件总大小
     */
    private long fileSize;
    /**
     * 总分片数
     */
    private int shardCount;
    /**
     * 当前上传分片数
     */
    private int shardIndex;
    /**
     * 是否已经取消上传操作
     */
    private boolean cancelled;

    private UploadListener listener;

    private UpLoadStatusListener statusListener;

    /**
     * 取消上传
     */
    public void cancelUpload() {
        cancelled = true;
        listener = null;
        statusListener = null;
    }

    /**
     * Example: for a 2.5 MiB file shardCount is 3; at index 2 it seeks to 2097152 and reads
     * 2621440 - 2097152 = 524288 bytes.
     */
    private void splitShard(String uploadId) {
        if (cancelled) {
            return;
        }
        // SHARD_SIZE is long, so the product is computed in long and large offsets do not overflow
        // int.
        long skipByte = shardIndex * SHARD_SIZE;
        //文件总大小减去已经读取过的文件大小就是剩余需要读取的大小
        long readLength = (shardIndex + 1) == shardCount ? fileSize - skipByte : SHARD_SIZE;
        // readLength never exceeds SHARD_SIZE, so the int conversion always fits.
        byte[] buffer = new byte[Long.valueOf(readLength).intValue()];
        try {
            sourceFile.seek(skipByte);
            sourceFile.readFully(buffer, 0, buffer.length);
            //创建分片文件
            File shardFile = new File(shardDir, shardIndex + ".mp4");
            if (shardFile.exists()) {
                shardFile.delete();
            }
            shardFile.createNewFile();
            try (FileOutputStream fis = new FileOutputStream(shardFile)) {
                //从源文件读取的一个分片的数据写到分片文件里
                fis.write(buffer);
            }
            // Incremented before sending, so shardFileNo goes out 1-based: shard 0.mp4 is sent as
            // number 1.
            shardIndex++;
            uploadShardFile(uploadId, readLength, shardIndex, shardFile);
        } catch (IOException e) {
            String errorMsg = e.getMessage();
            errorMsg = TextUtils.isEmpty(errorMsg) ? "文件切割分片异常" : "文件切割分片异常:" + errorMsg;

            if (listener != null) {
                listener.uploadFile(errorMsg);
            }
        }
    }

    private void onUploadSuccess(VideoUploadResult videoUploadResult) throws Throwable {
        if(statusListener != null){
            statusListener.uploadSuccess(videoUploadResult);
        }
    }

    /**
     * Runs on the subscription's thread; a null statusListener silently drops the error.
     */
    private void onUploadError(Throwable throwable) throws Throwable {
        String errorMsg = throwable.getMessage();

        if(statusListener != null){
            errorMsg = TextUtils.isEmpty(errorMsg) ? "上传出现异常，请稍后再试" : errorMsg;
            statusListener.uploadFile(errorMsg);
        }
    }

    private void uploadShardFile(String uploadId, long readLength, int shardFileNo, File shardFile) {
        RequestBody requestBody = RequestBody.create(shardFile,  MediaType.parse("multipart/form-data"));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The server receives the upload id, this shard's byte count, the total shard count and
        // the 1-based shard number with each request.
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("uploadId", uploadId)
                .addFormDataPart("curShardFileSize",  String.valueOf(readLength))
                .addFormDataPart("totalShardNum", String.valueOf(shardCount))
                .addFormDataPart("shardFileNo", String.valueOf(shardFileNo))
                .addFormDataPart("file", shardFile.getName(), requestBody);
        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(ApplicationConf.getInstance().getApplicationContext())
                .videoUpload(builder.build())
                .subscribeOn(Schedulers.io())
                .subscribe(videoUploadResult ->{
                            onUploadSuccess(videoUploadResult);
                         },
                throwable -> {
                    onUploadError(throwable);
                    });
    }

    /**
     * 释放资源
     */
    public void release() {
        // Closes the source file, drops the references and cancels, so pending callbacks stop at
        // the null listener checks.
        shardDir = null;
        if (sourceFile != null) {
            try {
                sourceFile.close();
            } catch (IOException ignored) {
            }
        }
        sourceFile = null;
        cancelUpload();
    }

    public void setUpLoadListener(UploadListener upLoadListener) {
        this.listener = upLoadListener;
    }

    /**
     * Starts the sharded upload of a file from its first shard under the given upload id, with the
     * application context for the shard folder.
     */
    public void uploadVideoFileToServerStart(File file, String uploadId) {
        upload(file, ApplicationConf.getInstance(), uploadId, 0);
    }


    /**
     * @param uploadId       上传id
     * @param shardIndex     开始分片的编号
     */
    public void upload(File file, Context context, String uploadId, int shardIndex) {
        // A nonzero start index lets the caller skip shards already on the server.
        this.shardIndex = shardIndex;
        this.fileSize = file.length();
        // Ceiling division: 2.5 MiB gives 2 whole shards plus 1 for the remainder, so 3. A 0-byte
        // file gives 0 shards, and readFully then throws EOFException, which is reported as a
        // splitting error.
        this.shardCount = (int) (fileSize / SHARD_SIZE);
        if ((fileSize % SHARD_SIZE) != 0) {
            this.shardCount += 1;
        }
        //分片超过10000个作为异常处理
        if (this.shardCount > 10000) {
            if (listener != null) {
                listener.uploadFile("分片数量过多异常：" + shardCount);
            }
            return;
        }

        shardDir = PartStorageUtil.getFileFileDirByExt(context, "mp4");
        shardDir = new File(shardDir, "doubleSplit");
        // Shards from an earlier run are wiped; mkdirs then recreates the directory.
        if (shardDir.exists()) {
            FileUtils.deleteAllFiles(context, shardDir);
        }
        if (!shardDir.exists()) {
            shardDir.mkdirs();
        }

        try {
            sourceFile = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            if (listener != null) {
                listener.uploadFile("获取读写文件异常");
            }
            return;
        }

        // Routes each shard response: the server's completeFlag ends the upload; otherwise the
        // next shard is split and sent.
        this.statusListener = new UpLoadStatusListener() {
            @Override
            public void uploadFile(String errorMsg) {
                if(listener != null){
                    listener.uploadFile(errorMsg);
                }
            }

            @Override
            public void uploadSuccess(VideoUploadResult videoUploadResult) {
                if(videoUploadResult.datas.completeFlag){
                    if(listener != null){
                        listener.uploadSuccess(videoUploadResult.datas.foreignPath);
                    }
                }else {//没完成继续分片上传
                    // Every shard has been sent but the server has not confirmed, so the upload is
                    // reported as failed and cancelled.
                    if(VideoOSSUpload.this.shardIndex >= shardCount) {//接口未返回上传成功信息
                        if(listener != null){
                            listener.uploadFile("视频已经上传完毕，但接口未返回上传成功信息");
                        }
                        cancelUpload();
                    } else {
                        if(listener != null){
                            // Example: after 1 of 3 shards this gives 33, and the remaining size
                            // is estimated as 2 * 1 MiB = 2097152, counting a short last shard as
                            // a full one.
                            int percentF = (int) (VideoOSSUpload.this.shardIndex *1f / shardCount * 100);
                            //计算当前上传百分比百分比
                            listener.uploadProgress(percentF, (int) Math.min((shardCount - VideoOSSUpload.this.shardIndex) * SHARD_SIZE, Integer.MAX_VALUE));
                        }
                        // Continues the chain one request at a time; each response triggers the
                        // next shard.
                        VideoOSSUpload.this.splitShard(uploadId);
                    }
                }
            }
        };

        splitShard(uploadId);
    }

    /**
     * Bridges the network results back into the shard loop.
     */
    public interface UpLoadStatusListener {
        /**
         * 上传视频文件错误
         *
         * @param fileMsg 错误信息
         */
        void uploadFile(String fileMsg);

        /**
         * 上传视频文件成功
         *
         * @param videoUploadResult 成功接口的返回视频信息
         */
        void uploadSuccess(VideoUploadResult videoUploadResult);
    }

    /**
     * Callback for callers; every method is invoked on the network thread.
     */
    public interface UploadListener {

        /**
         * 上传视频文件错误
         *
         * @param fileMsg 错误信息
         */
        void uploadFile(String fileMsg);

        /**
         * @param progress 当前百分比百分比
         * @param shureSize 剩余上传文件的大小
         */
        void uploadProgress(int progress, int shureSize);

        /**
         * 上传视频文件成功
         *
         */
        void uploadSuccess(String remoteUrl);
    }
}
