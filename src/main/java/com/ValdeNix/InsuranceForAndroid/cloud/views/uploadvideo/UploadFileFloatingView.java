/*
 * Uploads a list of local files to Alibaba Cloud OSS one after another with resumable upload,
 * shows the state of the current file on the inflated dragView, and sends the signed URLs of
 * finished files to a WebView. The calls must come in order: initData builds one UploadFileBean
 * per path, addUploadListener registers the shared listener, and startUpload fetches the OSS
 * settings and starts the first record. Each uploadComplete callback advances pageNum and starts
 * the next record, so the batch runs as a chain driven by helper callbacks. The fields pageNum,
 * uploadRecordBeans, uploadFileBean and paths are the shared state of that chain, and the listener
 * is unregistered when the view is detached.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.uploadvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.uploadfile.UploadFileBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.OssConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.databinding.ViewUploadIndexFloatingBinding;
import com.ValdeNix.InsuranceForAndroid.webview.WebViewActivityJsUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.MD5Utils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.bean.OSSResumeConfig;
import com.valdenix.bean.OSSResumeUploadInfo;
import com.valdenix.net.beans.oss.OSSScripResult;
import com.valdenix.oss.OSSResumeUploadHelper;
import com.valdenix.oss.OSSResumeUploadListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件的悬浮窗
 */
public class UploadFileFloatingView extends FrameLayout {

    /**
     * Set by initView, which every constructor calls, so it is never null once the view exists.
     */
    private ViewUploadIndexFloatingBinding mViewBinding;
    private ClickCallBack clickCallBack;


    /**
     * 上传文件相关
     */
    //需要上传的文件
    private List<File> files;
    //待上传的文件记录
    private List<UploadFileBean> uploadRecordBeans;
    /**
     * MD5 of the first path only, used as the id of the whole batch when the view is clicked.
     */
    private String uploadId;
    private WebView webView;
    private List<String> paths;
    /**
     * Index into uploadRecordBeans of the file now uploading; reset to 0 in initData and
     * startUpload, and incremented on each completion.
     */
    private int pageNum;//判断第几个文件上传
    /**
     * Holds the message of the last uploadFail callback; startUpload also shows it when no OSS
     * settings arrive.
     */
    private String errorMsg;

    /**
     * Null until the startUpload network callback delivers it, and uploadSingleFile reads it
     * without a check.
     */
    private OSSScripResult.DatasBean ossConfig;
    //上传的文件
    private UploadFileBean uploadFileBean;
    //断点续传相关
    private OSS resumeOss;
    //阿里云OSS Config
    private OSSResumeConfig resumeConfig;
    //OSS文件上传回调
    private OSSResumeUploadListener resumeUploadListener;
    /**********************************************************************************************************************start*****************************************************************************************************************
     *
     *
     * 上传文件相关
     *
     *
     ***********************************************************************************************************************************************************************************************************************/


    private String getOssUrl(String objectKey) {
        // Returns an empty string when there is no client or settings yet, and the caller still
        // adds that string to paths.
        if (resumeOss == null || ossConfig == null) {
            return "";
        }
        try {
            // The expiry is in seconds, so 630720000 seconds is 7300 days.
            return resumeOss.presignConstrainedObjectURL(ossConfig.bucketName, objectKey, 630720000L);
        } catch (ClientException e) {
            // A signing failure also gives an empty string instead of throwing.
            return "";
        }
    }

    /**
     * 单条上传文件
     */
    private void uploadSingleFile(UploadFileBean uploadFileBean) {
        // Keeps the current record so that progress callbacks write into it.
        this.uploadFileBean = uploadFileBean;
        // The credentials are copied only on the first call, so later files reuse them even if
        // ossConfig is replaced.
        if (resumeConfig == null) {
            resumeConfig = new OSSResumeConfig();
            resumeConfig.accessKeyId = ossConfig.accessKeyId;
            resumeConfig.accessKeySecret = ossConfig.accessKeySecret;
            resumeConfig.securityToken = ossConfig.securityToken;
            resumeConfig.endpoint = ossConfig.endpoint;
        }
        if (resumeOss == null) {
            // One OSS client is built and reused for every file in the batch.
            resumeOss = OSSResumeUploadHelper.getInstance().initOSS(getContext(), resumeConfig);
        }

        OSSResumeUploadInfo info = new OSSResumeUploadInfo();
        info.uploadId = uploadFileBean.uploadId;
        info.bucketName = ossConfig.bucketName;
        // The object name is the record's uploadId plus the extension from the path, e.g. a file
        // "/x/a.mp4" becomes "<md5>.mp4" under ossConfig.path.
        info.setPath(ossConfig.path, MessageFormat.format("{0}.{1}", uploadFileBean.uploadId, MimeTypeMap.getFileExtensionFromUrl(uploadFileBean.file.getPath())));
        info.expiration = ossConfig.expiration;
        info.localFilePath = uploadFileBean.file.getPath();
        // All files share the same resume record file.
        info.recordFilePath = PartStorageUtil.getDoubleRecordOSSResumeFile(getContext()).getPath();
        // The view shows the uploading state before the async call, because the helper reports
        // only progress and results afterward.
        mViewBinding.dragView.startUpload();
        OSSResumeUploadHelper.getInstance().asyncResumeUpload(resumeOss, info);
    }

    /**
     * 添加上传文件的监听
     */
    public void addUploadListener() {
        // Creates the listener only once, so repeated calls register the same instance with the
        // helper.
        if (resumeUploadListener == null) {
            resumeUploadListener = new OSSResumeUploadListener() {
                @Override
                public void updateProgress(int progress, int max) {
                    Log.e("TAG", "上传进度:" + progress);
                    // The record is written on the callback thread, while the view update is
                    // posted to the main thread through Observable.
                    uploadFileBean.progress = progress;
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            setProgress(progress);
                        }
                    });

                }

                @Override
                public void uploadSuccess() {

                }


                @Override
                public void uploadComplete(String objectKey) {
                    // Completion is handled on the main thread, so pageNum and paths change there.
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            pageNum++;
                            // Starts the next record while pageNum is still in range, e.g. with 3
                            // records, completions move pageNum to 1 and 2 and start those, and
                            // the third completion only reports.
                            if (pageNum < uploadRecordBeans.size()) {
                                uploadSingleFile(uploadRecordBeans.get(pageNum));
                            }
                            // objectKey belongs to the file that just finished, so starting the
                            // next file first does not change this URL.
                            String uploadedFilePath = getOssUrl(objectKey);
                            paths.add(uploadedFilePath);
                            Log.e("TAG", "上传后的文件 ：" + pageNum + "   " + uploadedFilePath);
                            // The whole list is sent each time, so the page gets a growing JSON
                            // array, e.g. ["url1"] and then ["url1","url2"].
                            WebViewActivityJsUtils.getInstance(webView).zlMediaSuccess(JSON.toJSONString(paths));
                        }
                    });
                }

                @Override
                public void uploadFail(String code, String msg) {
                    // Stored at once on the callback thread so getErrorMsg can return it before
                    // the UI update runs.
                    errorMsg = msg;
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            mViewBinding.dragView.setError();
                        }
                    });

                }

                @Override
                public void uploadCancel() {
                    Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            mViewBinding.dragView.setPause();
                        }
                    });
                }
            };
        }
        OSSResumeUploadHelper.getInstance().addUploadResumeListener(resumeUploadListener);
    }

    /**
     * 取消上传
     */
    public void cancelUpload() {
        // The view shows the paused state only after the helper calls uploadCancel.
        OSSResumeUploadHelper.getInstance().cancelUpload();
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    //初始化文件数据
    public void initData(List<String> paths, WebView webView, ClickCallBack clickCallBack) {
        // A null or empty list leaves earlier state alone, and with no earlier call startUpload
        // then returns at once.
        if (ListUtil.isEmpty(paths)) {
            return;
        }
        this.webView = webView;
        uploadRecordBeans = new ArrayList<>();
        this.paths = new ArrayList<>();
        this.clickCallBack = clickCallBack;
        uploadId = MD5Utils.getStringMD5(paths.get(0));
        // The click passes the batch id to the caller's callback.
        mViewBinding.dragView.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (clickCallBack != null) {
                    clickCallBack.onClickCallBack(uploadId);
                }
            }
        });
        pageNum = 0;
        for (String path : paths) {
            File file = new File(path);
            // A missing file stops the loop: records already added stay, and the rest are dropped.
            if (!file.exists()) {
                ToastUtil.showToastShort(getContext(), "文件不存在");
                return;
            }
            // The field points at the last record after the loop, until uploadSingleFile sets it
            // to the record being sent.
            uploadFileBean = new UploadFileBean();
            uploadFileBean.uploadId = MD5Utils.getStringMD5(path);
            uploadFileBean.file = file;
            uploadRecordBeans.add(uploadFileBean);
            // Each pass overwrites the dragView, so it ends showing the last file in the paused
            // state.
            setVideoViewPath(file.getPath());
            mViewBinding.dragView.initProgress(uploadFileBean.progress);
            mViewBinding.dragView.setPause();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the listener so that helper callbacks no longer reach a detached view.
        removeUploadListener();
    }

    /**
     * 移除上传文件的监听
     */
    public void removeUploadListener() {
        if (resumeUploadListener != null) {
            // The helper's removal call takes no listener argument.
            OSSResumeUploadHelper.getInstance().removeUploadResumeListener();
        }
    }

    public void setProgress(int progress) {
        mViewBinding.dragView.setProgress(progress);
    }


    public void setVideoViewPath(String videoViewPath) {
        mViewBinding.dragView.setVideoViewPath(videoViewPath);
    }

    /**
     * 开始上传文件
     */
    public void startUpload(String tokenId) {
        // initData must have built the records first.
        if (ListUtil.isEmpty(uploadRecordBeans)) {
            return;
        }
        // The OSS settings are fetched again on every call.
        PublicNet.getInstance().getPrivateOSSScrip(getContext(), tokenId, new OssConfigCallBack() {
            @Override
            public void ossConfig(OSSScripResult.DatasBean data) {
                // A null result is reported as a failure through the listener, if one is set, and
                // as a toast.
                ossConfig = data;
                if (ossConfig == null) {
                    errorMsg = "获取上传配置失败";
                    if (resumeUploadListener != null) {
                        resumeUploadListener.uploadFail("", errorMsg);
                    }
                    ToastUtil.showToastShort(getContext(), errorMsg);
                    return;
                }
                // A finished value of "1" marks the batch as already uploaded, so only the success
                // state is shown.
                if (TextUtils.equals("1", ossConfig.finished)) {
                    ToastUtil.showToastShort(getContext(), "文件已经上传完成，请勿重复上传");
                    mViewBinding.dragView.setSuccess();
                    return;
                }
                // Always starts from the first record, and later records follow through
                // uploadComplete.
                resumeConfig = null;
                resumeOss = null;
                pageNum = 0;
                paths.clear();
                uploadSingleFile(uploadRecordBeans.get(0));

            }
        });
    }

    public UploadFileFloatingView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UploadFileFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UploadFileFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflates without attaching and then adds the root, so the layout becomes this frame's
        // only child.
        mViewBinding = ViewUploadIndexFloatingBinding.inflate(LayoutInflater.from(context), this, false);
        addView(mViewBinding.getRoot());

    }

    /**
     * Implemented by the caller to receive the batch uploadId when the view is clicked.
     */
    public interface ClickCallBack {
        void onClickCallBack(String uploadId);
    }
}
