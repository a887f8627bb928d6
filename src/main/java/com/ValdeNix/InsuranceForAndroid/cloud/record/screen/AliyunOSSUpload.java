/*
 * Uploads a file in 1 MiB parts, one at a time, by copying each slice into a temporary part file
 * and posting it as multipart form data. upload sizes and checks the job, clears the part
 * directory, opens the source for random reads and sends the first part. Each success then
 * re-enters splitAndUpload through statusListener until partIndex reaches partCount. partIndex is
 * the shared cursor: it names the next part to read and is incremented before posting, so the
 * server sees part numbers starting at 1. cancelUpload ends the chain by dropping both listeners
 * and making later splitAndUpload calls return at once.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.content.Context;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.net.beans.BaseResult;
import com.valdenix.net.retorift.RetrofitAPIManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AliyunOSSUpload {
    public int partIndex;
    public int partCount;
    public long fileSize;
    public File partDir;

    /**
     * 1 MiB; every part except the last has exactly this size.
     */
    public final long partSize = 1024 * 1024;
    public UpLoadStatusListener statusListener;
    public UploadListener listener;

    public RandomAccessFile randomAccessFile;
    public boolean cancelled;

    public AliyunOSSUpload() {
    }

    public interface UploadListener {

        void uploadFile(String msg);

        void uploadProgress(int progress, int residue);

        void uploadSuccess();

    }

    public interface UpLoadStatusListener {
        void uploadFile(String msg);

        void uploadSuccess();
    }

    public void cancelUpload() {
        // Dropping statusListener means a response already in flight no longer triggers the next
        // part.
        cancelled = true;
        closeRandomAccessFile();
        this.listener = null;
        this.statusListener = null;
    }

    public final void splitAndUpload(File srcFile, String id) {
        if (cancelled) {
            return;
        }
        // Byte offset of the part at partIndex. The last part takes whatever remains: a
        // 2,621,440-byte file in 3 parts ends with 2,621,440 − 2 × 1,048,576 = 524,288 bytes.
        long start = partIndex * partSize;
        long size = partIndex + 1 == partCount ? fileSize - start : partSize;
        // Parts never exceed partSize, so the int conversion cannot truncate.
        byte[] bytes = new byte[Long.valueOf(size).intValue()];
        try {
            randomAccessFile.seek(start);

            randomAccessFile.readFully(bytes, 0, Long.valueOf(size).intValue());

            File partFile = new File(partDir, partIndex + ".mp4");
            // Any earlier file for this index is replaced, so the posted part holds only the
            // current slice.
            if (partFile.exists()) {
                partFile.delete();
            }
            partFile.createNewFile();

            try (FileOutputStream outputStream = new FileOutputStream(partFile)) {
                outputStream.write(bytes);
            }
            // partIndex advances before posting; the post is asynchronous, so this returns before
            // the server answers.
            postPart(srcFile, id, size, ++partIndex, partFile);

        } catch (IOException e) {
            String message = e.getMessage();
            message = TextUtils.isEmpty(message) ? "文件切割分片异常" : "文件切割分片异常:" + message;
            closeRandomAccessFile();
            if (AliyunOSSUpload.this.listener != null) {
                AliyunOSSUpload.this.listener.uploadFile(message);
            }
        }
    }

    /**
     * Runs on the IO scheduler's thread; the chain advances only while statusListener is set.
     */
    public final void onPartSuccess(BaseResult s) throws Throwable {
        if (statusListener != null) {
            statusListener.uploadSuccess();
        }


    }

    /**
     * Empty messages get a generic try-again text; no further part is sent after an error.
     */
    public final void onPartError(Throwable e) throws Throwable {
        String message = e.getMessage();
        message = TextUtils.isEmpty(message) ? "上传出现异常，请稍后再试" : message;

        if (statusListener != null) {
            statusListener.uploadFile(message);
        }

    }

    public final void postPart(File srcFile, String id, long partSize, int partIndex, File partFile) {

        String mimeType = "multipart/form-data";

        RequestBody body = RequestBody.Companion.create(partFile, MediaType.parse(mimeType));

        MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
        multiBuilder.setType(MultipartBody.FORM)
                .addFormDataPart("id", id)
                .addFormDataPart("partSize", String.valueOf(partSize))
                .addFormDataPart("fileSize", String.valueOf(fileSize))
                .addFormDataPart("md5", FileUtils.getFileMD5(srcFile))
                .addFormDataPart("partNumber", String.valueOf(partIndex))
                .addFormDataPart("file", partFile.getName(), body);

        RetrofitAPIManager.getInstance()
                .defaultBaseUrl(ApplicationConf.getInstance().getApplicationContext())
                .recordFileUpload(multiBuilder.build())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(s -> onPartSuccess(s), e -> onPartError(e));

    }

    private void closeRandomAccessFile() {
        if (randomAccessFile != null) {
            try {
                randomAccessFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void setUpLoadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(File file, Context context, String id, int partIndex) {

        // A non-zero start index resumes from that part without resending earlier ones.
        this.partIndex = partIndex;

        this.fileSize = file.length();
        // Ceiling division: 2,621,440 bytes gives 2 whole parts plus a remainder, so partCount
        // becomes 3.
        this.partCount = Long.valueOf(fileSize / partSize).intValue();
        if (fileSize % partSize != 0) {
            ++partCount;
        }

        // Jobs over 10,000 parts, or whose start index is already past the last part, are refused
        // with a message before any file work.
        if (partCount > 10000) {
            if (AliyunOSSUpload.this.listener != null) {
                AliyunOSSUpload.this.listener.uploadFile("分片数量过多异常：" + partCount);
            }
            return;
        }
        if (partIndex >= partCount) {
            if (AliyunOSSUpload.this.listener != null) {
                AliyunOSSUpload.this.listener.uploadFile("已经上传完成，请勿重复上传");
            }
            return;
        }


        partDir = PartStorageUtil.getFileFileDirByExt(context, "mp4");
        partDir = new File(partDir, "doubleSplit");

        // Clears parts left from an earlier run before new ones are written.
        if (partDir.exists()) {
            FileUtils.deleteAllFiles(context, partDir);
        }
        if (!partDir.exists()) {
            partDir.mkdirs();
        }
        closeRandomAccessFile();
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
        } catch (FileNotFoundException e) {
            if (AliyunOSSUpload.this.listener != null) {
                AliyunOSSUpload.this.listener.uploadFile("获取读写文件异常");
            }
            return;
        }


        statusListener = new UpLoadStatusListener() {
            @Override
            public void uploadFile(String msg) {
                closeRandomAccessFile();
                if (listener != null) {
                    listener.uploadFile(msg);
                }
            }

            @Override
            public void uploadSuccess() {
                // partIndex was already advanced for the part just confirmed, so reaching
                // partCount means all parts are done.
                if (AliyunOSSUpload.this.partIndex >= partCount) {
                    closeRandomAccessFile();
                    if (listener != null) {
                        listener.uploadSuccess();
                    }

                } else {

                    if (listener != null) {
                        // With 3 parts, after the first succeeds, progress is 1/3 × 100 = 33 and
                        // residue is (3 − 1) × 1,048,576 = 2,097,152 bytes, counted in whole
                        // parts.
                        float percentage = (float) AliyunOSSUpload.this.partIndex / (float) partCount;
                        int progress = Float.valueOf(percentage * 100F).intValue();
                        int residue = (int) ((partCount - AliyunOSSUpload.this.partIndex) * partSize);
                        listener.uploadProgress(progress, residue);
                    }
                    // The next part is requested only after the previous one succeeds, which keeps
                    // a single upload in flight.
                    splitAndUpload(file, id);

                }

            }
        };
        // Sends the first part once the listener that continues the chain is in place.
        splitAndUpload(file, id);
    }

}
