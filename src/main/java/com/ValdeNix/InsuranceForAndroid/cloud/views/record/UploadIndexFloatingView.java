/*
 * Drives one resumable upload of a local recording to OSS and reflects it in a floating drag view.
 * initData binds an upload id, checks that the video file exists, and shows the stored progress in
 * a paused state. startUpload reads the database row for that id and may finish at once, skip
 * straight to the server save, or fetch temporary OSS credentials and start the transfer. The
 * shared listener registered by addUploadListener writes every outcome to RecordUploadSQLHelper
 * and forwards it to MemorySaveManager's page listener. It also posts the matching drag-view
 * change to the main thread. A completed transfer triggers the server save, whose result is the
 * final state.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.record;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.UploadRecordBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.net.RecordOssConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.SaveFilePathCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewUploadIndexFloatingBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordUploadSQLHelper;
import com.alibaba.sdk.android.oss.OSS;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.bean.OSSResumeConfig;
import com.valdenix.bean.OSSResumeUploadInfo;
import com.valdenix.net.beans.oss.RecordOSSScripResult;
import com.valdenix.net.beans.record.screen.UploadOSSInfoBean;
import com.valdenix.oss.OSSResumeUploadHelper;
import com.valdenix.oss.OSSResumeUploadListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public class UploadIndexFloatingView extends FrameLayout {
    /**
     * Created once and reused, so repeated addUploadListener calls register the same instance with
     * the upload helper.
     */
    private OSSResumeUploadListener resumeUploadListener;
    private ViewUploadIndexFloatingBinding mViewBinding;
    /**
     * All database writes and callbacks use the current value. updataUploadId can change it after
     * initData.
     */
    private String uploadId;
    private ClickCallBack clickCallBack;
    /**
     * Holds the message from the most recent uploadFail callback.
     */
    private String errorMsg;

    public UploadIndexFloatingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UploadIndexFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadIndexFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mViewBinding = ViewUploadIndexFloatingBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());
    }

    /**
     * Call this before startUpload. Otherwise progress and completion never reach this view, and
     * the null-datasBean path in startUpload skips the listener's failure handling.
     */
    public void addUploadListener() {
        if (resumeUploadListener == null) {
            resumeUploadListener = new OSSResumeUploadListener() {
                @Override
                public void uploadComplete(String fileUrl) {
                    // Stores status 2 together with the server URL before the save request. If
                    // that request fails, startUpload can later find status 2 with a serverPath
                    // and retry only the save.
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(2, uploadId, fileUrl);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.updateProgress(100, 0);
                    }
                    requestUploadSuccess(fileUrl);
                }

                @Override
                public void uploadSuccess() {

                }

                @Override
                public void uploadFail(String code, String msg) {
                    // Database and page-listener updates run on the callback's own thread; only
                    // the drag-view change is posted to the main thread.
                    errorMsg = msg;
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadError(0, uploadId,msg);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.uploadFail(code, msg);
                    }
                    // Emits one dummy item on the main thread so the view can be touched from a
                    // callback that may arrive on another thread.
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            mViewBinding.dragView.setError();
                        }
                    });
                }

                @Override
                public void uploadCancel() {
                    // Stores status 3 and switches the drag view to its paused look, not its error
                    // look.
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(3, uploadId);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.uploadCancel();
                    }
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            mViewBinding.dragView.setPause();
                        }
                    });
                }

                @Override
                public void updateProgress(int progress, int allSize) {
                    // Progress is saved to the database on every tick, so initData can restore the
                    // ring to the last reported value.
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadProgress(progress, uploadId);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.updateProgress(progress, allSize);
                    }
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            setProgress(progress);
                        }
                    });
                }
            };
        }
        OSSResumeUploadHelper.getInstance().addUploadResumeListener(resumeUploadListener);
    }

    /**
     * Sends the finished upload to the server, with the local file's MD5 and size, and lets the
     * response set the final status. This relies on a database row existing for uploadId.
     */
    private void requestUploadSuccess(String fileUrl) {
        UploadOSSInfoBean infoBean = new UploadOSSInfoBean();
        UploadRecordBean uploadRecordBean = RecordUploadSQLHelper.getInstance(getContext()).findByUploadId(uploadId);
        File localRecordFile = PartStorageUtil.getDoubleRecordFile(getContext(), uploadRecordBean.orderCode, uploadRecordBean.parentId);
        File recordFile = new File(localRecordFile, uploadRecordBean.orderCode + ".mp4");
        infoBean.orderCode = uploadRecordBean.orderCode;
        infoBean.parentId = uploadRecordBean.parentId;
        infoBean.uploadId = uploadRecordBean.uploadId;
        // The file is located from the row's orderCode and parentId, the same way initData and
        // startUpload find it.
        infoBean.fileMD5 = FileUtils.getFileMD5(recordFile);
        infoBean.fileSize = String.valueOf(recordFile.length());
        infoBean.serverPath = fileUrl;
        PublicNet.getInstance().savaStsFile(getContext(), infoBean, new SaveFilePathCallBack() {
            @Override
            public void savePathStatue(boolean success, String msg) {
                // Status 1 is written only when the server accepts the saved path. A failure
                // stores error code 0 with the server's message and reports "clientError" to the
                // page.
                if (success) {
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(1, uploadId);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.uploadSuccess();
                    }
                    ToastUtil.showToastShort(getContext(), msg);
                } else {
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadError(0, uploadId,msg);
                    if (MemorySaveManager.getInstance().uploadPageListener != null) {
                        MemorySaveManager.getInstance().uploadPageListener.uploadFail("clientError", msg);
                    }
                }
                // The success or error look is applied on the main thread after the database and
                // page listener have been updated.
                Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        if (success) {
                            mViewBinding.dragView.setSuccess();
                        } else {
                            mViewBinding.dragView.setError();

                        }
                    }
                });
            }
        });

    }

    /**
     * Calls the helper's no-argument removal only when a listener was ever created. The field
     * keeps the instance for a later addUploadListener.
     */
    public void removeUploadListener() {
        if (resumeUploadListener != null) {
            OSSResumeUploadHelper.getInstance().removeUploadResumeListener();
        }
    }

    public void cancelUpload() {
        OSSResumeUploadHelper.getInstance().cancelUpload();
    }

    /**
     * The click listener is attached before the file check, so clicks still reach the callback
     * when the video is missing.
     */
    public void initData(String uploadId, ClickCallBack clickCallBack) {
        this.uploadId = uploadId;
        this.clickCallBack = clickCallBack;
        mViewBinding.dragView.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (clickCallBack != null) {
                    // Reads the field at click time, so after updataUploadId the callback gets the
                    // new id, not the one passed here.
                    clickCallBack.onClickCallBack(UploadIndexFloatingView.this.uploadId);
                }
            }
        });
        UploadRecordBean uploadRecordBean = RecordUploadSQLHelper.getInstance(getContext()).findByUploadId(uploadId);
        if (uploadRecordBean == null) {
            return;
        }
        File localRecordFile = PartStorageUtil.getDoubleRecordFile(getContext(), uploadRecordBean.orderCode, uploadRecordBean.parentId);
        File recordFile = new File(localRecordFile, uploadRecordBean.orderCode + ".mp4");
        // A missing file shows a toast and returns early, leaving the thumbnail, stored error and
        // progress untouched.
        if (!recordFile.exists()) {
            ToastUtil.showToastShort(getContext(), "视频不存在");
            return;
        }
        setVideoViewPath(recordFile.getPath());

        // Overwrites the row's error with code 3 and an empty message each time the view is bound
        // to an existing file.
        RecordUploadSQLHelper.getInstance(getContext()).updataUploadError(3, uploadId,"");

        // Restores the saved percentage on the ring, then shows the paused icon and text.
        mViewBinding.dragView.initProgress(uploadRecordBean.progress);
        mViewBinding.dragView.setPause();
    }

    public void updataUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setVideoViewPath(String path) {
        mViewBinding.dragView.setVideoViewPath(path);
    }

    public void setProgress(int progress) {
        mViewBinding.dragView.setProgress(progress);
    }

    /**
     * Each call re-reads the row, so the stored status decides the path. A missing row only shows
     * a toast.
     */
    public void startUpload() {
        UploadRecordBean uploadRecordBean = RecordUploadSQLHelper.getInstance(getContext()).findByUploadId(uploadId);
        if (uploadRecordBean == null) {
            ToastUtil.showToastShort(getContext(), "启动任务失败，请到详情页操作");
            return;
        }
        // Status 1 means the server save already succeeded, so no network call is made.
        if (uploadRecordBean.status == 1) {
            ToastUtil.showToastShort(getContext(), "视频已经上传完成，请勿重复上传");
            RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(1, uploadId);
            mViewBinding.dragView.setSuccess();
            return;
        }
        // Status 2 alone does not skip the transfer, because startUpload also writes status 2
        // before the transfer starts; only a stored serverPath shows that the file is already on
        // OSS.
        if (uploadRecordBean.status == 2 && !TextUtils.isEmpty(uploadRecordBean.serverPath)) {
            requestUploadSuccess(uploadRecordBean.serverPath);
            return;
        }
        PublicNet.getInstance().getRecordVideoOSSScrip(getContext(), uploadRecordBean.orderCode, uploadRecordBean.parentId, uploadId, new RecordOssConfigCallBack() {
            @Override
            public void ossConfig(RecordOSSScripResult.DatasBean datasBean, String errorCode) {
                // With no credentials, the error code is recorded twice: once by the listener's
                // uploadFail and once here. It is also shown as a toast.
                if (datasBean == null) {
                    if (resumeUploadListener != null) {
                        resumeUploadListener.uploadFail("", errorCode);
                    }
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadError(0, uploadId,errorCode);
                    ToastUtil.showToastShort(getContext(), errorCode);
                } else {
                    // The server can report the upload as finished even when the local row is not
                    // status 1; the row is then marked 1 without uploading.
                    if (TextUtils.equals("1", datasBean.finished)) {
                        ToastUtil.showToastShort(getContext(), "视频已经上传完成，请勿重复上传");
                        RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(1, uploadId);
                        mViewBinding.dragView.setSuccess();
                        return;
                    }
                    // Status 2 is written before the transfer starts, with no serverPath yet.
                    RecordUploadSQLHelper.getInstance(getContext()).updataUploadStatus(2, uploadId);
                    OSSResumeConfig config = new OSSResumeConfig();
                    config.accessKeyId = datasBean.accessKeyId;
                    config.accessKeySecret = datasBean.accessKeySecret;
                    config.securityToken = datasBean.securityToken;
                    config.endpoint = datasBean.endpoint;
                    OSS ossHelper = OSSResumeUploadHelper.getInstance().initOSS(getContext(), config);

                    OSSResumeUploadInfo uploadInfo = new OSSResumeUploadInfo();
                    uploadInfo.uploadId = uploadId;
                    uploadInfo.bucketName = datasBean.bucketName;
                    File localRecordFile = PartStorageUtil.getDoubleRecordFile(getContext(), uploadRecordBean.orderCode, uploadRecordBean.parentId);
                    File recordFile = new File(localRecordFile, uploadRecordBean.orderCode + ".mp4");
                    // The object is named after uploadId, not orderCode, even though the local
                    // file is orderCode.mp4.
                    uploadInfo.setPath(datasBean.path, uploadId + ".mp4");
                    uploadInfo.expiration = datasBean.expiration;
                    uploadInfo.localFilePath = recordFile.getPath();
                    // All uploads share one resume-record location taken from PartStorageUtil.
                    uploadInfo.recordFilePath = PartStorageUtil.getDoubleRecordOSSResumeFile(getContext()).getPath();

                    // The view switches to its uploading look before the async call, so a quick
                    // first progress callback is not overwritten.
                    mViewBinding.dragView.startUpload();
                    OSSResumeUploadHelper.getInstance().asyncResumeUpload(ossHelper, uploadInfo);

                }
            }
        });
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public interface ClickCallBack {
        void onClickCallBack(String uploadId);
    }
}
