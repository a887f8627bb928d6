/*
 * Drives the upload page for a recorded double-recording video. It first waits until the order's
 * .mp4 stops growing, compresses it when it is over 900 MB, then shows a thumbnail and player. An
 * upload runs as a chain: network check, storage permission, step and device info sent to obtain
 * an upload id, OSS credentials fetched, then a resumable OSS transfer whose listener updates this
 * screen. State is shared through two SQLite helpers keyed by orderNumber and parentId, the
 * OSSResumeUploadHelper singleton (which may already be busy with another order), and
 * MemorySaveManager, which holds the listener that receives progress. Status codes in the upload
 * table steer the UI: 0 failed, 1 succeeded, 2 started or sent to OSS, 3 paused.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.RecordStateEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.CloseAllWebEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.IndexRecordUploadEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.record.UploadRecordBean;
import com.ValdeNix.InsuranceForAndroid.cloud.net.BaseNetCallback;
import com.ValdeNix.InsuranceForAndroid.cloud.net.PublicNet;
import com.ValdeNix.InsuranceForAndroid.cloud.net.RecordOssConfigCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.net.SaveFilePathCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.MemorySaveManager;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.RecordUploadHintDialog;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRemoteUploadBinding;
import com.ValdeNix.InsuranceForAndroid.db.RecordStepSQLHelper;
import com.ValdeNix.InsuranceForAndroid.db.RecordUploadSQLHelper;
import com.ValdeNix.InsuranceForAndroid.view.TextureVideoView;
import com.ValdeNix.InsuranceForAndroid.view.record.RecordCommonDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSS;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.part.log.LoggerUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;
import com.valdenix.baselibrary.views.dialog.MessageConfirmBtnDialogV;
import com.valdenix.bean.OSSResumeConfig;
import com.valdenix.bean.OSSResumeUploadInfo;
import com.valdenix.net.beans.oss.RecordOSSScripResult;
import com.valdenix.net.beans.record.screen.RecordUploadStepInfoResult;
import com.valdenix.net.beans.record.screen.UploadOSSInfoBean;
import com.valdenix.net.retorift.RetrofitAPIManager;
import com.valdenix.net.statue.NetWorkMonitorManager;
import com.valdenix.net.statue.NetWorkState;
import com.valdenix.net.utils.RequestBodyUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.oss.OSSResumeUploadHelper;
import com.valdenix.oss.OSSResumeUploadListener;
import com.hw.videoprocessor.VideoProcessor;
import com.hw.videoprocessor.util.VideoProgressListener;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Rx subscribe results are dropped throughout the class, so lint's CheckResult warning is
 * suppressed for the whole activity. Only the step-info request is tied to the lifecycle, through
 * bindUntilEvent.
 */
@SuppressLint("CheckResult")
public class RecordUploadActivity extends ScreenClipBaseActivity {

    /**
     * Taken from the intent extra "isNeedCopy"; when it equals "1", processVideo copies the
     * original video to public storage before any compression runs.
     */
    private String needCopy;
    private ActivityRemoteUploadBinding viewBinding;
    /**
     * Together with orderNumber, selects the recording directory from PartStorageUtil and the rows
     * in both SQLite helpers. It may be empty, in which case uploadStepInfo leaves it out of the
     * request map.
     */
    private String parentId;

    /**
     * Size in bytes of the file chosen by processVideo (compressed copy or original), set in
     * onVideoReady and zero until then. It feeds the mobile-data warning and the fileSize and
     * partCount values in uploadStepInfo.
     */
    private long videoSize;
    /**
     * Length in whole seconds, set when the player reports it is prepared; it stays 0 if the video
     * was never prepared before step info is sent.
     */
    private int videoDuration;

    /**
     * Recording start and end times from the intent, passed unchanged into the step-info request.
     */
    private String startTime;
    private String endTime;
    /**
     * Latest percentage reported by the OSS listener; the progress-ring dialog only restarts an
     * upload while this is still zero or lower.
     */
    private int progress;

    /**
     * 跳转来源页面的标识
     */
    private String sourcePage;


    /**
     * Display strings from the intent; empty ones leave the layout text as it is, and they are
     * also stored in the upload record that startUpload inserts.
     */
    private String companyName;
    private String orderNumber;
    private String insureNumber;
    private String productName;

    /**
     * 上传过程中，不允许修改视频
     */
    private boolean uploading;

    /**
     * Keeps the seek bar and the TextureVideoView in step. Bar units are milliseconds, because
     * onVideoPrepared sets the bar's max to the player's duration.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only programmatic changes are echoed here; a user drag is applied once, on release,
            // in onStopTrackingTouch.
            if (!fromUser) {
                // 此刻是由于播放过程中进度条的改变而触发的回调
                viewBinding.sbPlayProgress.setProgress(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 手指在SeekBar上滑动（之前可能处于播放的状态）
            if (!seekBar.isSelected()) {
                // Selected marks a drag in progress and is cleared again on release.
                seekBar.setSelected(true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // 放开SeekBar，跳转到该进度
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            // Releasing at the very end stops playback and restores the thumbnail instead of
            // seeking to a point with nothing left to play. For example, 65400 of 65400 ms stops,
            // while 30000 seeks and plays.
            if (seekBar.getProgress() == viewBinding.vvStartVideo.getDuration()) {
                viewBinding.vvStartVideo.stop();
                setPlaybackViewsVisible(false);
            } else {
                // Any other position resumes playing from there, even if the video was paused
                // before the drag.
                viewBinding.vvStartVideo.seekTo(seekBar.getProgress());
                viewBinding.vvStartVideo.play();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters below: extras are read before initView, which writes them into the header.
        // They are also needed by initVideoStatue and restoreUploadState, which locate the file
        // and the DB rows by orderNumber and parentId.
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy; checkNetworkAndUpload reads the current
        // connection type from this monitor.
        NetWorkMonitorManager.getInstance().register(this, ApplicationConf.getInstance());
        viewBinding = ActivityRemoteUploadBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        companyName = getIntent().getStringExtra("companyName");
        orderNumber = getIntent().getStringExtra("orderNumber");
        insureNumber = getIntent().getStringExtra("insureNum");
        productName = getIntent().getStringExtra("productName");
        parentId = getIntent().getStringExtra("parentId");
        needCopy = getIntent().getStringExtra("isNeedCopy");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        sourcePage = getIntent().getStringExtra("sourcePage");
        getIntent().getStringExtra("orderId");

        initView();
        setListener();
        initVideoStatue();
        // initVideoStatue only starts an asynchronous wait for the file, so the stored upload
        // state is shown right away, while the video is still being prepared in the background.
        restoreUploadState();

        // 延迟检查是否需要上报日志
        Observable.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onLogCheckTimer);

    }

    /**
     * Fills the header from the intent extras. While llLoadVideo, the processing overlay, is
     * visible, tapping it only shows a wait toast.
     */
    private void initView() {
        viewBinding.uploadVideoTitle.setTitles("双录视频上传").setLeftClick(this::onTitleBackClick);
        viewBinding.llLoadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToastShort(appContext, "视频处理中，请稍候");
            }
        });
        if (!TextUtils.isEmpty(companyName)) {
            viewBinding.tvOrderCompany.setText(companyName);
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            viewBinding.tvOrderNum.setText(String.format("订单号：%s", orderNumber));
        }
        if (!TextUtils.isEmpty(insureNumber)) {
            viewBinding.tvInsureNum.setText(String.format("投保单号：%s", insureNumber));
        }
        if (!TextUtils.isEmpty(productName)) {
            viewBinding.tvOrderName.setText(String.format("投保产品：%s", productName));
        }
        // The player stays hidden until playback starts; the first-frame image stands in for it.
        viewBinding.vvStartVideo.setVisibility(View.GONE);
    }


    /**
     * Routes the title bar's back button through onBackPressed, so the same events are posted and
     * the shared listener is detached.
     */
    private void onTitleBackClick(View view) {
        onBackPressed();
    }

    /**
     * Created once by initUploadListener and handed to the upload side through MemorySaveManager.
     * onBackPressed clears the shared reference but keeps this field.
     */
    private OSSResumeUploadListener uploadListener;

    /**
     * 保证初始化只触发一次
     */
    private void initUploadListener() {
        // The null check keeps a single listener per activity, so calls from both
        // restoreUploadState and startUpload never build a second one. The assignment after the
        // check runs every time, re-attaching this page.
        if (uploadListener == null) {
            uploadListener = new OSSResumeUploadListener() {

                @Override
                public void updateProgress(int moveProgress, int page) {
                    // Each callback hops to the main thread with runOnUiThread before touching
                    // views or fields, whichever thread the helper calls from.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stored so the progress-ring dialog can tell whether any progress has
                            // been reported yet.
                            progress = moveProgress;
                            updateActivityProgress(moveProgress, page);
                        }
                    });

                }

                @Override
                public void uploadCancel() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A cancel, which the pause buttons trigger through cancelUpload,
                            // clears the guard and shows the paused state read back from the
                            // database.
                            uploading = false;
                            showPausedState();

                        }
                    });

                }

                @Override
                public void uploadFail(String uploadId, String errorMessage) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failure re-enables the controls and shows the retry dialog; the
                            // database row is not changed here.
                            uploading = false;
                            showUploadErrorDialog(errorMessage);

                        }
                    });

                }

                @Override
                public void uploadComplete(String serverPath) {

                }

                @Override
                public void uploadSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploading = false;
                            // The call is qualified so that the activity's uploadSuccess runs
                            // rather than this listener method of the same name.
                            RecordUploadActivity.this.uploadSuccess();

                        }
                    });

                }
            };
        }
        // Publishing the listener through MemorySaveManager is what lets progress reach this page;
        // onBackPressed resets it to null.
        MemorySaveManager.getInstance().uploadPageListener = uploadListener;
    }

    /**
     * Copies the video into public storage through PartitionStoragePublicUtil, showing percentage
     * progress in tvProgress and stopping the page loader when the copy completes or fails.
     */
    private void copyVideoToAlbum(File videoFile) {
        PartitionStoragePublicUtil.sandNoCoverPrivateToPublic(appContext, videoFile, new IFileCopyProgress() {
            @Override
            public void copying(long allSize, long allHasCopySize) {
                // Float division avoids integer truncation: 250 of 1000 bytes gives 0.25 × 100 =
                // 25%. Float arithmetic also means a zero allSize does not throw here.
                int progress = (int) (allHasCopySize * 1f / allSize * 100);
                // If setting the text with the percentage throws, the plain message is shown
                // instead.
                try {
                    viewBinding.tvProgress.setText("复制视频，请稍候\n当前进度" + progress + "%");
                } catch (Exception e) {
                    viewBinding.tvProgress.setText("复制视频，请稍候");
                }
            }

            @Override
            public void onComplete() {
                viewBinding.pageStateView.stopLoadView();
            }

            @Override
            public void onError(Throwable e) {
                viewBinding.pageStateView.stopLoadView();
                // A failed copy is reported only with a toast.
                ToastUtil.showToastShort(appContext, "保存相册失败");
            }

            @Override
            public void onStart(long allSize) {

            }
        });
    }

    /**
     * 获取当前可用内存的格式化文本
     */
    private String getAvailableMemoryText() {
        // Reads current free RAM from ActivityManager.MemoryInfo and formats it for the
        // device-info string.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return FileUtils.formatFileSize(mi.availMem, 3);
    }

    /**
     * 收集设备信息后上传步骤信息
     */
    private void reportDeviceInfo() {
        // Builds the device description on the io scheduler and hands it to uploadStepInfo on the
        // main thread. Step info is sent on both the success and the error path.
        Observable.just(android.os.Build.VERSION.SDK_INT)
                .map(new Function<Integer, String>() {
                    @Override
                    public String apply(Integer integer) throws Exception {
                        StringBuilder sb = new StringBuilder();
                        // Fields are "label:value" pairs joined by '&', ending with the app
                        // version code and no trailing separator.
                        sb.append("API级别:").append(integer).append("&");
                        sb.append("手机的型号:").append(android.os.Build.MODEL).append("&");
                        sb.append("设备制造商:").append(android.os.Build.MANUFACTURER).append("&");
                        sb.append("产品的名称:").append(android.os.Build.PRODUCT).append("&");
                        sb.append("硬件名:").append(android.os.Build.HARDWARE).append("&");
                        sb.append("设备品牌:").append(android.os.Build.BRAND).append("&");
                        sb.append("内存大小:").append(getTotalMemoryText()).append("&");
                        sb.append("可用:").append(getAvailableMemoryText()).append("&");
                        sb.append("app版本:").append(ApkInfoToolUtil.getVersionCode(appContext));
                        return sb.toString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeviceInfoReady, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any error the step info is still uploaded with an empty device
                        // description, so a failure here never blocks the upload.
                        uploadStepInfo("");
                    }
                });
    }

    /**
     * 获取总的内存的格式化文本
     */
    private String getTotalMemoryText() {
        // Same query as getAvailableMemoryText, but reports the device's total RAM.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return FileUtils.formatFileSize(mi.totalMem, 3);
    }

    /**
     * 显示已暂停上传的状态
     */
    private void showPausedState() {
        // Looks the upload id up again in the step table, then reads that id's stored percentage,
        // so the label shows the progress saved for it.
        String findUploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);
        UploadRecordBean findByUploadId = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(findUploadId);
        viewBinding.tvUploadStatue.setText(MessageFormat.format("已暂停上传({0}%)", findByUploadId.progress));
        viewBinding.tvPauseHint.setVisibility(View.VISIBLE);
        viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_reupload));
        viewBinding.tvUploadVideo.setText("继续上传");
        viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
    }

    /**
     * 恢复上传状态
     */
    private void restoreUploadState() {
        // There are three outcomes. No upload id means this video was never submitted. An active
        // upload with this id means it is running now. Otherwise the stored status decides, even
        // when another order is uploading.
        String uploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);

        if (TextUtils.isEmpty(uploadId)) {
            // Fresh state: playable video, delete allowed, and a red "上传视频" button.
            viewBinding.cpbUploadProgress.setVisibility(View.INVISIBLE);
            viewBinding.ivUploadStatue.setVisibility(View.GONE);
            viewBinding.tvUploadStatue.setVisibility(View.GONE);
            viewBinding.ivVideoBG.setVisibility(View.GONE);
            viewBinding.ivStartVideo.setVisibility(View.VISIBLE);
            viewBinding.sbPlayProgress.setVisibility(View.GONE);
            viewBinding.ivDeleteVideo.setVisibility(View.VISIBLE);
            viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
            viewBinding.tvUploadVideo.setText("上传视频");
        } else {
            if (OSSResumeUploadHelper.getInstance().isUploading()) {
                // When the helper is busy with a different id, that upload keeps running and this
                // page shows its own stored status; the buttons will refuse to start until the
                // helper is free.
                if (TextUtils.equals(uploadId, OSSResumeUploadHelper.getInstance().getCurrentUploadId())) {
                    //  当前是正在上传
                    initUploadListener();
                    // Before this read, the shared listener is reattached so progress from the
                    // running upload updates this newly created page.
                    UploadRecordBean findByUploadId = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(uploadId);
                    // Blocks play, delete and the upload button while the running upload reports
                    // back.
                    uploading = true;
                    viewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadHint.setText("视频上传中退出当前页面，不影响视频文件上传");
                    viewBinding.ivStartVideo.setVisibility(View.GONE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.GONE);
                    viewBinding.tvUploadStatue.setText(String.format(Locale.CHINA, "已上传(%d%%)", findByUploadId.progress));

                    // Starts the ring at the stored percentage until the next progress callback
                    // arrives.
                    viewBinding.cpbUploadProgress.setProgress(findByUploadId.progress);
                    viewBinding.tvUploadVideo.setText("上传中");
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_grayd1));
                } else {
                    // 当前是在上传另一个视频
                    updateUploadStatusUi(uploadId);
                }
            } else {
                // 没有正在上传的任务
                updateUploadStatusUi(uploadId);
            }
        }

    }

    /**
     * Polls the file size every 3 seconds and continues only when two samples match. For example,
     * 500 MB then 520 MB keeps waiting, while 520 then 520 MB starts videoSynthesis.
     */
    private void waitForFileStable(File videoFile) {
        // The size is captured before the delay, so the comparison spans the full 3 seconds.
        long lastSize = videoFile.length();
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long along) throws Exception {
                        // A missing file reads as length 0 both times, so it counts as stable, and
                        // processVideo then reports that the video does not exist.
                        return videoFile.length() == lastSize;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isStable) throws Exception {
                        // Each unstable round calls waitForFileStable again with a fresh timer and
                        // no limit, so a file that keeps growing is polled until it stops.
                        if (isStable) {
                            // 视频文件已确认合成完成
                            videoSynthesis();
                        } else {
                            // 文件大小仍在变化，继续等待
                            waitForFileStable(videoFile);
                        }
                    }
                });
    }

    /**
     * Success target of reportDeviceInfo: forwards the built description to uploadStepInfo on the
     * main thread.
     */
    private void onDeviceInfoReady(String deviceInfo) throws Throwable {
        uploadStepInfo(deviceInfo);
    }

    /**
     * Runs after the 3-second delay set in onCreate, off the main thread, and checks logging only
     * for the current order.
     */
    private void onLogCheckTimer(Long aLong) throws Throwable {
        checkUploadLogs(orderNumber);
    }

    /**
     * The server's id becomes the upload id when present. If it comes back empty, the local file
     * id sent in the request is used instead, so the rest of the flow still has a key. Either id
     * is saved against orderNumber and parentId before uploadVideoCheck starts the transfer.
     */
    private void onStepInfoSaved(String localUploadId, RecordUploadStepInfoResult stepInfoResult) throws Throwable {
        if (TextUtils.isEmpty(stepInfoResult.datas.id)) {
            ToastUtil.showToastShort(appContext, "接口返回id为空");
            RecordStepSQLHelper.getInstance(appContext).insertUploadId(orderNumber, localUploadId, parentId, localUploadId);
            uploadVideoCheck(localUploadId);
        } else {
            RecordStepSQLHelper.getInstance(appContext).insertUploadId(orderNumber, stepInfoResult.datas.id, parentId, localUploadId);
            uploadVideoCheck(stepInfoResult.datas.id);
        }
    }

    /**
     * Uses the exception message when there is one, otherwise a generic step-info error, and
     * routes it to the same retry dialog as upload failures.
     */
    private void onStepInfoError(Throwable error) throws Throwable {
        String message = error.getMessage();
        showUploadErrorDialog(TextUtils.isEmpty(message) ? "视频步骤信息上传异常" : message);
    }

    /**
     * Runs on the main thread after a compression failure and replaces the text that showed
     * compression progress.
     */
    private void showProcessingHint(String ignored) throws Throwable {
        viewBinding.tvProgress.setText("视频处理中，请稍候");
    }

    /**
     * Runs on the main thread once processVideo has chosen the file. It records the file's size,
     * loads a thumbnail, binds the player and removes the processing overlay.
     */
    private void onVideoReady(File videoFile, String ignored) throws Throwable {
        videoSize = videoFile.length();
        viewBinding.tvVideoSize.setText(String.format("%sM", FileUtils.formatFileSize(videoSize, 3)));
        // Glide's frame option is in microseconds, so the thumbnail is taken 4 seconds into the
        // video, and centerCrop fills the image view.
        RequestOptions options = new RequestOptions()
                .frame(4000000)
                .centerCrop();
        Glide.with(appContext).setDefaultRequestOptions(options).load(videoFile).into(viewBinding.ivVideoFirstImage);
        // Binds the chosen file, which may be the compressed copy; the click handler below and
        // ivStartVideo re-check only the original .mp4 before playing.
        setVideoData(videoFile);
        viewBinding.vvStartVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Playback toggling is blocked during an upload, matching the other controls.
                if (uploading) {
                    ToastUtil.showToastShort(appContext, "视频上传中，请勿操作");
                    return;
                }
                File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
                File videoFile = new File(videoDir, orderNumber + ".mp4");
                if (!videoFile.exists()) {
                    ToastUtil.showToastShort(appContext, "没有可播放的视频");
                    return;
                }
                // Tapping the visible player toggles between play and pause; other player states
                // are ignored.
                if (viewBinding.vvStartVideo.getmState() == TextureVideoView.State.PLAY) {
                    viewBinding.vvStartVideo.pause();
                    setPlaybackViewsVisible(false);
                } else if (viewBinding.vvStartVideo.getmState() == TextureVideoView.State.PAUSE) {
                    viewBinding.vvStartVideo.play();
                    setPlaybackViewsVisible(true);
                }
            }
        });
        viewBinding.tvProgress.setText("视频处理中，请稍候");
        viewBinding.llLoadVideo.setVisibility(View.GONE);
        viewBinding.progressVideo.stop();
    }

    /**
     * Runs off the main thread because Observable.timer emits on a scheduler thread, so every view
     * update below is posted back with observeOn(mainThread).
     */
    private void processVideo(Long aLong) throws Throwable {
        File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
        File originVideoFile = new File(videoDir, orderNumber + ".mp4");
        if (!originVideoFile.exists()) {
            Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(inner -> {
                ToastUtil.showToastShort(appContext, "视频不存在");
                viewBinding.llLoadVideo.setVisibility(View.GONE);
                viewBinding.progressVideo.stop();
            });
            return;
        }
        // The album copy is started from the original file, before any compression.
        if (TextUtils.equals("1", needCopy)) {
            copyVideoToAlbum(originVideoFile);
        }
        File resultVideoFile = originVideoFile;
        // 1024 × 1024 × 900 = 943,718,400 bytes, which fits in an int. Only larger files are
        // re-encoded into a copy at 1,000,000 bit/s and 30 fps.
        File existingCopy = new File(videoDir, orderNumber + "_copy.mp4");
        if (existingCopy.length() > 0 && !TextUtils.isEmpty(RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId))) {
            resultVideoFile = existingCopy;
        } else if (originVideoFile.length() > 1024 * 1024 * 900) {
            File compressVideo = null;
            try {
                // The copy sits next to the original as <orderNumber>_copy.mp4; uploadStepInfo
                // prefers it whenever it exists and is non-empty.
                compressVideo = new File(videoDir, orderNumber + "_copy.mp4");
                if (!compressVideo.exists()) {
                    compressVideo.createNewFile();
                }
                VideoProcessor.processor(this)
                        .input(originVideoFile.getPath())
                        .output(compressVideo.getAbsolutePath())
                        .bitrate(1000000)
                        .frameRate(30)
                        .progressListener(new VideoProgressListener() {
                            @Override
                            public void onProgress(float progress) {
                                // The listener reports a value from 0 to 1, converted to a whole
                                // percentage; for example, 0.457 becomes 45.
                                int progressInt = (int) (progress * 100);
                                Observable<String> observable = Observable.just("");
                                observable.observeOn(AndroidSchedulers.mainThread()).subscribe(inner -> updateCompressProgress(progressInt, inner));
                                Log.e("TAG", progress + "");
                            }

                            private void updateCompressProgress(int progressInt, String inner) throws Throwable {
                                viewBinding.tvProgress.setText(MessageFormat.format("视频过大正在压缩: {0}%", progressInt));
                            }
                        })
                        .process();
                // An empty output leaves the original file in use.
                if (compressVideo.length() > 0) {
                    resultVideoFile = compressVideo;
                }
            } catch (Exception e) {
                // On any failure the partial copy is deleted, so later steps fall back to the
                // original, and the hint text is reset on the main thread.
                if (compressVideo != null && compressVideo.exists()) {
                    compressVideo.delete();
                }
                Observable<String> observable = Observable.just("");
                observable.observeOn(AndroidSchedulers.mainThread()).subscribe(inner -> showProcessingHint(inner));
            }
        }
        // The lambda below can only capture an effectively final local, and resultVideoFile is
        // reassigned above.
        File finalVideoFile = resultVideoFile;
        Observable<String> observable = Observable.just("");
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(inner -> onVideoReady(finalVideoFile, inner));
    }

    /**
     * Error path of videoSynthesis: clears the loaders and overlay so the page stays usable, and
     * reports that processing failed.
     */
    private void onProcessVideoError(Throwable throwable) throws Throwable {
        viewBinding.pageStateView.stopLoadView();
        viewBinding.tvProgress.setText("视频处理中，请稍候");
        viewBinding.llLoadVideo.setVisibility(View.GONE);
        viewBinding.progressVideo.stop();
        ToastUtil.showToastShort(appContext, "视频处理失败");
    }

    /**
     * Swaps between the live player with its seek bar and the static thumbnail with the play and
     * delete buttons.
     */
    private void setPlaybackViewsVisible(boolean playing) {
        if (playing) {
            viewBinding.sbPlayProgress.setVisibility(View.VISIBLE);
            viewBinding.vvStartVideo.setVisibility(View.VISIBLE);
            viewBinding.ivVideoFirstImage.setVisibility(View.INVISIBLE);
            viewBinding.ivVideoBG.setVisibility(View.INVISIBLE);
            viewBinding.ivStartVideo.setVisibility(View.INVISIBLE);
            viewBinding.ivDeleteVideo.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.sbPlayProgress.setVisibility(View.GONE);
            viewBinding.vvStartVideo.setVisibility(View.GONE);
            viewBinding.ivVideoFirstImage.setVisibility(View.VISIBLE);
            viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
            viewBinding.ivStartVideo.setVisibility(View.VISIBLE);
            viewBinding.ivDeleteVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the guard and locks the video controls, then requests OSS credentials for uploadId. The
     * response decides between an error, an upload the server already counts as finished, or a new
     * resumable transfer.
     */
    private void startUpload(String uploadId) {
        this.uploading = true;
        viewBinding.sbPlayProgress.setVisibility(View.GONE);
        viewBinding.vvStartVideo.setVisibility(View.GONE);
        viewBinding.ivVideoFirstImage.setVisibility(View.VISIBLE);
        viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
        viewBinding.ivStartVideo.setVisibility(View.GONE);
        viewBinding.ivDeleteVideo.setVisibility(View.GONE);
        viewBinding.ivUploadHint.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_horn));
        viewBinding.tvUploadHint.setText("视频上传中退出当前页面，不影响视频文件上传");
        PublicNet.getInstance().getRecordVideoOSSScrip(appContext, orderNumber, parentId, uploadId, new RecordOssConfigCallBack() {
            @Override
            public void ossConfig(RecordOSSScripResult.DatasBean ossConfig, String findStatue) {
                // No config means the request failed. findStatue carries the reason, which is
                // shown in the dialog and a toast and saved with status 0 (failed).
                if (ossConfig == null) {
                    uploading = false;
                    showUploadErrorDialog(findStatue);
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadError(0, uploadId, findStatue);
                    ToastUtil.showToastShort(appContext, findStatue);
                    return;
                }
                // The server reports the file as already finished, so the record is marked 1
                // (success) and the page closes without transferring anything.
                if (TextUtils.equals("1", ossConfig.finished)) {
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadStatus(1, uploadId);
                    // When the page was opened from the floating view, success continues to a web
                    // page for this order; otherwise listeners are told through a RecordStateEvent
                    // with state 1.
                    if (TextUtils.equals(sourcePage, "floatingView")) {
                        String nextUrl = UrlManager.appendBaseUrl(appContext, "lpt/uploadVideoSuccess?token={token}&tenantId={tenantId}");
                        nextUrl = nextUrl.concat("&orderCode=").concat(orderNumber);
                        ActivityJumpUtil.openCommonWebActivity(RecordUploadActivity.this, nextUrl, false);
                    } else {
                        EventBus.getDefault().post(new RecordStateEvent(orderNumber, 1));
                    }
                    ToastUtil.showToastShort(appContext, "上传成功");
                    EventBus.getDefault().post(new IndexRecordUploadEvent(false, uploadId));
                    viewBinding.vvStartVideo.stop();
                    finish();
                    return;
                }
                String userId = UserInfoDataManager.getInstance(appContext).getUserId();
                // The record is stored with status 2 and an empty server path before the transfer
                // begins; uploadVideoCheck only skips to saving the path once serverPath is
                // filled. The event posted next carries true to mark the start, while success
                // paths post false with the same id.
                RecordUploadSQLHelper.getInstance(appContext).insert(new UploadRecordBean(
                        userId,
                        orderNumber,
                        parentId,
                        uploadId,
                        companyName,
                        productName,
                        insureNumber,
                        2,
                        ""

                ));
                //通知服务
                EventBus.getDefault().post(new IndexRecordUploadEvent(true, uploadId));

                // Registered before the transfer starts, so its callbacks reach this page.
                initUploadListener();
                OSSResumeConfig resumeConfig = new OSSResumeConfig();
                resumeConfig.accessKeyId = ossConfig.accessKeyId;
                resumeConfig.accessKeySecret = ossConfig.accessKeySecret;
                resumeConfig.securityToken = ossConfig.securityToken;
                resumeConfig.endpoint = ossConfig.endpoint;
                // Temporary credentials returned by the server configure the OSS client used for
                // this transfer.
                OSS oss = OSSResumeUploadHelper.getInstance().initOSS(appContext, resumeConfig);


                OSSResumeUploadInfo resumeUploadInfo = new OSSResumeUploadInfo();
                resumeUploadInfo.uploadId = uploadId;
                resumeUploadInfo.bucketName = ossConfig.bucketName;
                File recordDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
                // Like uploadStepInfo, the compressed _copy.mp4 is sent when it exists and is
                // non-empty, so the uploaded file is the one whose md5 and size were reported.
                File videoFile = new File(recordDir, orderNumber + "_copy.mp4");
                if (!videoFile.exists() || videoFile.length() == 0) {
                    videoFile = new File(recordDir, orderNumber + ".mp4");
                }
                // The object key is built from the server path and <uploadId>.mp4.
                resumeUploadInfo.setPath(ossConfig.path, uploadId + ".mp4");
                resumeUploadInfo.expiration = ossConfig.expiration;
                resumeUploadInfo.localFilePath = videoFile.getPath();
                // File location from PartStorageUtil passed to the helper alongside the upload,
                // used as its resume record.
                resumeUploadInfo.recordFilePath = PartStorageUtil.getDoubleRecordOSSResumeFile(appContext).getPath();
                uploading = true;

                viewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);
                viewBinding.ivUploadStatue.setVisibility(View.VISIBLE);
                viewBinding.tvUploadStatue.setVisibility(View.VISIBLE);
                viewBinding.tvPauseHint.setVisibility(View.GONE);
                viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_pause));
                // The label starts from the percentage stored for this id.
                UploadRecordBean findByUploadId = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(uploadId);
                viewBinding.tvUploadStatue.setText(String.format(Locale.CHINA, "已上传(%d%%)", findByUploadId.progress));
                viewBinding.tvUploadVideo.setText("上传中");
                viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_grayd1));

                viewBinding.sbPlayProgress.setVisibility(View.GONE);
                viewBinding.vvStartVideo.setVisibility(View.GONE);
                viewBinding.ivVideoFirstImage.setVisibility(View.VISIBLE);
                viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
                viewBinding.ivStartVideo.setVisibility(View.GONE);
                viewBinding.ivDeleteVideo.setVisibility(View.GONE);
                // Stops playback so it does not run during the upload.
                viewBinding.vvStartVideo.stop();

                OSSResumeUploadHelper.getInstance().asyncResumeUpload(oss, resumeUploadInfo);
            }
        });

    }

    /**
     * Maps the stored status of lastUploadId to the views. A missing row shows the same fresh
     * state as an order that was never submitted.
     */
    private void updateUploadStatusUi(String lastUploadId) {
        UploadRecordBean findByUploadId = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(lastUploadId);
        if (findByUploadId == null) {
            viewBinding.cpbUploadProgress.setVisibility(View.INVISIBLE);
            viewBinding.ivUploadStatue.setVisibility(View.GONE);
            viewBinding.tvUploadStatue.setVisibility(View.GONE);
            viewBinding.ivVideoBG.setVisibility(View.GONE);
            viewBinding.ivStartVideo.setVisibility(View.VISIBLE);
            viewBinding.sbPlayProgress.setVisibility(View.GONE);
            viewBinding.ivDeleteVideo.setVisibility(View.VISIBLE);
            viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
            viewBinding.tvUploadVideo.setText("上传视频");
        } else {
            switch (findByUploadId.status) {
                case 0: {
                    // 上传失败
                    viewBinding.cpbUploadProgress.setVisibility(View.INVISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
                    viewBinding.ivStartVideo.setVisibility(View.GONE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.GONE);

                    // An empty stored reason becomes "未知原因", so the message never shows a blank
                    // cause.
                    if (TextUtils.isEmpty(findByUploadId.errorMsg)) {
                        findByUploadId.errorMsg = "未知原因";
                    }
                    String errorHint = "双录视频上传失败，原因是" + findByUploadId.errorMsg + "，可以点击下方\"继续上传\"按钮重新上传。";
                    viewBinding.ivUploadHint.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_error));
                    SpannableString spannable = new SpannableString(errorHint);
                    // The first 8 characters, "双录视频上传失败", are drawn in orange; the span range
                    // depends on that fixed prefix.
                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ff8429)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewBinding.tvUploadHint.setText(spannable);
                    viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_fail));
                    viewBinding.tvUploadStatue.setText("上传失败");
                    viewBinding.tvUploadVideo.setText("继续上传");
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));

                }
                break;
                case 1: {
                    // 数据库中标识已上传成功
                    viewBinding.cpbUploadProgress.setVisibility(View.INVISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.GONE);
                    viewBinding.tvUploadStatue.setVisibility(View.GONE);
                    viewBinding.ivVideoBG.setVisibility(View.GONE);
                    viewBinding.ivStartVideo.setVisibility(View.VISIBLE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
                    viewBinding.tvUploadVideo.setText("上传视频");
                }
                break;
                case 2: {
                    // 视频文件已上传至OSS服务器，正在向服务远端保存文件路径
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadError(2, lastUploadId, "");
                    viewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
                    viewBinding.ivStartVideo.setVisibility(View.GONE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.GONE);

                    viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_reupload));
                    viewBinding.tvUploadStatue.setText(MessageFormat.format("已暂停上传({0}%)", findByUploadId.progress));
                    viewBinding.cpbUploadProgress.setProgress(findByUploadId.progress);
                    viewBinding.tvPauseHint.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadHint.setText("视频上传中退出当前页面，不影响视频文件上传");
                    viewBinding.tvUploadVideo.setText("继续上传");
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
                }
                break;
                // Paused rows keep status 3; both this case and case 2 show the same paused view,
                // with the stored percentage on the ring.
                case 3: {
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadError(3, lastUploadId, "");
                    viewBinding.cpbUploadProgress.setVisibility(View.VISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadStatue.setVisibility(View.VISIBLE);
                    viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
                    viewBinding.ivStartVideo.setVisibility(View.GONE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.GONE);

                    viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_reupload));
                    viewBinding.tvUploadStatue.setText(MessageFormat.format("已暂停上传({0}%)", findByUploadId.progress));
                    viewBinding.cpbUploadProgress.setProgress(findByUploadId.progress);
                    viewBinding.tvPauseHint.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadHint.setText("视频上传中退出当前页面，不影响视频文件上传");
                    viewBinding.tvUploadVideo.setText("继续上传");
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
                }
                break;
                // Unknown statuses fall back to the fresh state.
                default: {
                    viewBinding.cpbUploadProgress.setVisibility(View.INVISIBLE);
                    viewBinding.ivUploadStatue.setVisibility(View.GONE);
                    viewBinding.tvUploadStatue.setVisibility(View.GONE);
                    viewBinding.ivVideoBG.setVisibility(View.GONE);
                    viewBinding.ivStartVideo.setVisibility(View.VISIBLE);
                    viewBinding.sbPlayProgress.setVisibility(View.GONE);
                    viewBinding.ivDeleteVideo.setVisibility(View.VISIBLE);
                    viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));
                    viewBinding.tvUploadVideo.setText("上传视频");
                }
                break;

            }
        }

    }

    /**
     * Gate in front of uploadVideo: no network only shows a toast, any non-Wi-Fi connection asks
     * for confirmation with the expected data use, and Wi-Fi uploads directly.
     */
    private void checkNetworkAndUpload() {
        // 网络检测
        if (NetWorkState.NONE == NetWorkMonitorManager.getInstance().getNetWorkState()) {
            ToastUtil.showToastShort(appContext, "请检查您的网络连接");
        } else if (NetWorkState.WIFI != NetWorkMonitorManager.getInstance().getNetWorkState()) {
            // The figure shown is videoSize, the size of the file chosen during processing.
            new RecordCommonDialog(RecordUploadActivity.this).setTitle("双录视频上传")
                    .setMessage(String.format("当前正在使用移动流量，上传视频预计消耗%sM流量，建议使用Wi-Fi上传。", FileUtils.formatFileSize(videoSize, 3)))
                    .setRightBtn("继续上传")
                    .setClickListener(new RecordCommonDialog.RecordCommonClickListener() {
                        @Override
                        public void btnConfirmClick() {
                            uploadVideo();
                        }

                        @Override
                        public void btnCancelClick() {

                        }
                    })
                    .show();
        } else {
            uploadVideo();
        }
    }

    /**
     * Shows the processing overlay and waits for the original .mp4 to stop growing before
     * processing it.
     */
    public void initVideoStatue() {
        viewBinding.ivVideoBG.setVisibility(View.VISIBLE);
        viewBinding.llLoadVideo.setVisibility(View.VISIBLE);
        viewBinding.progressVideo.start();
        File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
        File videoFile = new File(videoDir, orderNumber + ".mp4");
        waitForFileStable(videoFile);
    }

    /**
     * Shows a retry dialog and switches the page into the failed state; its "继续上传" button
     * re-enters checkNetworkAndUpload.
     */
    private void showUploadErrorDialog(String errorMessage) {
        String errorHint = "双录视频上传失败，原因是" + errorMessage + "，可以点击下方\"继续上传\"按钮重新上传。";
        new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                .setTextViewMessage(errorHint)
                .setLeftBtnText("取消")
                .setRightBtnText("继续上传")
                .setClickListener(new IConfirmCancelClickListener() {
                    @Override
                    public void btnRightClick() {
                        checkNetworkAndUpload();
                    }

                    @Override
                    public void btnLeftClick() {

                    }
                })
                .show();
        viewBinding.ivUploadHint.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_error));

        SpannableString spannable = new SpannableString(errorHint);
        // Same 8-character highlight as the stored-failure view in updateUploadStatusUi.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.orange_ff8429)), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.tvUploadHint.setText(spannable);
        viewBinding.ivUploadStatue.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.record_upload_fail));
        viewBinding.tvUploadStatue.setText("上传失败");
        viewBinding.tvUploadVideo.setText("继续上传");
        viewBinding.tvUploadVideo.setBackground(ContextCompat.getDrawable(appContext, R.drawable.corner_radius22_redff33));

    }

    /**
     * Queried only when an order code exists. The response's "datas" boolean sets
     * LoggerUtil.IS_SAVE_DB_FLAG for the whole process, and a true value also requests STS
     * credentials.
     */
    @SuppressLint("CheckResult")
    private void checkUploadLogs(String orderCode) {
        if (StringUtil.isNotEmpty(orderCode)) {
            PublicNet.getInstance().checkUploadLogs(appContext, new BaseNetCallback() {
                @Override
                public void onFail(String spanned) {
                    LoggerUtil.error("上报日志", "报错信息", spanned);
                }

                @Override
                public void onSuccess(Object o) {
                    try {
                        JSONObject jo = JSON.parseObject(o.toString());
                        LoggerUtil.IS_SAVE_DB_FLAG = jo.getBooleanValue("datas");
                        LoggerUtil.info("上报日志", "是否白名单", String.valueOf(LoggerUtil.IS_SAVE_DB_FLAG));
                        //有白名单标识
                        if (LoggerUtil.IS_SAVE_DB_FLAG) {
                            PublicNet.getInstance().getStsCert(appContext);
                        }
                    } catch (Exception e) {
                        // Errors are only logged; a parse failure before the assignment leaves the
                        // flag unchanged.
                        LoggerUtil.error("上报日志", "报错信息", e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Posts state 2 for this order, closes web pages and stops both players. It then detaches
        // the shared listener, so a running upload no longer updates this page; the upload itself
        // is not cancelled here.
        EventBus.getDefault().post(new RecordStateEvent(orderNumber, 2));
        EventBus.getDefault().post(new CloseAllWebEvent());
        viewBinding.vvStartVideo.stop();
        viewBinding.progressVideo.stop();
        MemorySaveManager.getInstance().uploadPageListener = null;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate.
        super.onDestroy();
        viewBinding.vvStartVideo.stop();
        viewBinding.progressVideo.stop();
        if (MemorySaveManager.getInstance().uploadPageListener == uploadListener) {
            MemorySaveManager.getInstance().uploadPageListener = null;
        }
        NetWorkMonitorManager.getInstance().unregister(ApplicationConf.getInstance());
    }

    /**
     * 设置监听的方法
     */
    public void setListener() {
        // Deletion is refused during an upload; otherwise playback is paused and the user must
        // confirm. On confirmation the original .mp4 and the order's PDF folder are removed and
        // the page closes.
        viewBinding.ivDeleteVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (uploading) {
                    ToastUtil.showToastShort(appContext, "视频上传中，请勿操作");
                    return;
                }
                viewBinding.vvStartVideo.pause();
                setPlaybackViewsVisible(false);
                new RecordCommonDialog(RecordUploadActivity.this).setTitle("投保提示")
                        .setMessage("请确认是否删除视频？")
                        .setClickListener(new RecordCommonDialog.RecordCommonClickListener() {
                            @Override
                            public void btnConfirmClick() {
                                File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
                                File videoFile = new File(videoDir, orderNumber + ".mp4");
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }
                                File pdfDir = PartStorageUtil.getFileFileDirByExt(appContext, ".pdf");

                                File fileDir = new File(pdfDir, orderNumber);
                                FileUtils.deleteAllFiles(appContext, fileDir);
                                viewBinding.ivVideoFirstImage.setBackgroundColor(ContextCompat.getColor(appContext, R.color.gray_9b9b9b));
                                finish();
                            }

                            @Override
                            public void btnCancelClick() {

                            }
                        })
                        .show();
            }
        });
        // Same decision as the upload button, but without the uploading guard. With the same id
        // running, it offers pause; with another order running, it refuses; with nothing running,
        // it starts the upload.
        viewBinding.cpbUploadProgress.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                String findUploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);
                String currentUploadId = OSSResumeUploadHelper.getInstance().getCurrentUploadId();
                if (OSSResumeUploadHelper.getInstance().isUploading()) {
                    if (TextUtils.equals(findUploadId, currentUploadId)) {
                        new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                                .setTextViewMessage("您可以选择暂停上传或继续上传")
                                .setLeftBtnText("暂停上传")
                                .setRightBtnText("继续上传")
                                .setClickListener(new IConfirmCancelClickListener() {
                                    @Override
                                    public void btnLeftClick() {
                                        // Pausing writes status 3 first, then cancels; the cancel
                                        // callback then shows the paused state read from the
                                        // database.
                                        RecordUploadSQLHelper.getInstance(appContext).updataUploadStatus(3, findUploadId);
                                        OSSResumeUploadHelper.getInstance().cancelUpload();

                                    }

                                    @Override
                                    public void btnRightClick() {
                                        // "继续上传" only restarts when no progress has been reported
                                        // yet; otherwise the running upload simply continues.
                                        if (progress <= 0) {
                                            viewBinding.vvStartVideo.pause();
                                            checkNetworkAndUpload();
                                        }
                                    }
                                })
                                .show();
                    } else {
                        // Reads the other running upload's record to show its order code in the
                        // refusal message.
                        UploadRecordBean findUplodBean = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(currentUploadId);
                        new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                                .setTextViewMessage("当前已有双录视频(" + findUplodBean.orderCode + ")正在上传中，请完成后再上传其他视频。")
                                .setLeftBtnText("确定")
                                .setHiddenRightBtn()
                                .setLeftBtnTextColor(R.color.black_3)
                                .setClickListener(new IConfirmCancelClickListener() {
                                    @Override
                                    public void btnLeftClick() {

                                    }

                                    @Override
                                    public void btnRightClick() {

                                    }
                                })
                                .show();

                    }
                } else {

                    viewBinding.vvStartVideo.pause();
                    checkNetworkAndUpload();

                }

            }
        });
        viewBinding.tvSaveVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // The dialog's button opens a gallery app; if starting that intent throws, a
                // generic image viewer intent is used instead.
                new RecordUploadHintDialog(RecordUploadActivity.this).setBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                        // NO_HISTORY keeps the gallery out of the back stack once the user leaves
                        // it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW);
                            intent2.setType("image/*");
                            startActivity(intent2);
                        }
                        // Pauses a playing video so it does not keep running behind the gallery.
                        if (viewBinding.vvStartVideo.getmState() == TextureVideoView.State.PLAY) {
                            viewBinding.vvStartVideo.pause();
                            setPlaybackViewsVisible(false);
                        }
                    }
                }).show();
            }
        });
        viewBinding.tvUploadVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // Ignored silently while this page's upload is running; the dialogs below only
                // appear when the page itself is idle.
                if (uploading) {
                    return;
                }
                String findUploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);
                String currentUploadId = OSSResumeUploadHelper.getInstance().getCurrentUploadId();
                if (OSSResumeUploadHelper.getInstance().isUploading()) {
                    if (TextUtils.equals(findUploadId, currentUploadId)) {
                        new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                                .setTextViewMessage("您可以选择暂停上传或继续上传")
                                .setLeftBtnText("暂停上传")
                                .setRightBtnText("继续上传")
                                .setClickListener(new IConfirmCancelClickListener() {
                                    @Override
                                    public void btnLeftClick() {
                                        RecordUploadSQLHelper.getInstance(appContext).updataUploadStatus(3, findUploadId);
                                        OSSResumeUploadHelper.getInstance().cancelUpload();

                                    }

                                    @Override
                                    public void btnRightClick() {

                                    }
                                })
                                .show();
                    } else {
                        UploadRecordBean findUplodBean = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(currentUploadId);
                        new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                                .setTextViewMessage("当前已有双录视频(" + findUplodBean.orderCode + ")正在上传中，请完成后再上传其他视频。")
                                .setLeftBtnText("确定")
                                .setHiddenRightBtn()
                                .setLeftBtnTextColor(R.color.black_3)
                                .setClickListener(new IConfirmCancelClickListener() {
                                    @Override
                                    public void btnLeftClick() {

                                    }

                                    @Override
                                    public void btnRightClick() {

                                    }
                                })
                                .show();

                    }
                } else {

                    viewBinding.vvStartVideo.pause();
                    checkNetworkAndUpload();

                }

            }
        });


        // Plays the prepared video, or binds the original .mp4 first if the player has not been
        // prepared. A missing file only shows a toast.
        viewBinding.ivStartVideo.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                if (uploading) {
                    ToastUtil.showToastShort(appContext, "视频上传中，请勿操作");
                    return;
                }
                if (viewBinding.vvStartVideo.ismIsVideoPrepared()) {
                    viewBinding.vvStartVideo.play();
                    viewBinding.sbPlayProgress.setVisibility(View.VISIBLE);
                } else {
                    File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
                    File videoFile = new File(videoDir, orderNumber + ".mp4");
                    if (!videoFile.exists()) {
                        ToastUtil.showToastShort(appContext, "没有可播放的视频");
                        return;
                    } else {
                        setVideoData(videoFile);
                        viewBinding.vvStartVideo.play();
                        viewBinding.sbPlayProgress.setVisibility(View.VISIBLE);
                    }
                }
                setPlaybackViewsVisible(true);

            }
        });
        viewBinding.sbPlayProgress.setOnSeekBarChangeListener(seekBarListener);
        // Player progress drives the seek bar, and onProgressChanged then sees fromUser as false.
        viewBinding.vvStartVideo.setProgressCallBck(new TextureVideoView.PlayerProgressCallBck() {
            @Override
            public void playerCallBack(int progress, String currentTime) {
                viewBinding.sbPlayProgress.setProgress(progress);

            }
        });
    }

    /**
     * 绑定视频
     */
    public void setVideoData(File videoFile) {
        // The authority must match a FileProvider declared as <package>.FileProvider in the
        // manifest, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(RecordUploadActivity.this, getPackageName() + ".FileProvider", videoFile);
        viewBinding.vvStartVideo.setScaleType(0);
        viewBinding.vvStartVideo.setDataSource(RecordUploadActivity.this, uri);
        viewBinding.vvStartVideo.setListener(new TextureVideoView.MediaPlayerListener() {
            @Override
            public void onVideoEnd() {
                // At the end of playback the thumbnail and buttons return.
                setPlaybackViewsVisible(false);
            }

            @Override
            public void onVideoPrepared() {
                // Duration is in milliseconds: 65,400 ms gives videoDuration 65 s and a seek bar
                // max of 65400.
                videoDuration = viewBinding.vvStartVideo.getDuration() / 1000;
                viewBinding.sbPlayProgress.setMax(viewBinding.vvStartVideo.getDuration());
            }
        });
    }

    /**
     * 更新进度条
     */
    public void updateActivityProgress(int progress, int temp) {
        // Clamps to the range 0 to 100, so a report of 104 becomes 100 and the ring and label stay
        // in range.
        if (progress > 100) {
            progress = 100;
        }
        if (progress < 0) {
            progress = 0;
        }
        viewBinding.cpbUploadProgress.setProgress(progress);
        viewBinding.tvUploadStatue.setText(String.format(Locale.CHINA, "已上传(%d%%)", progress));
    }

    /**
     * OSS上传完成调用远端接口保存视频路径
     */
    public void uploadFinishRequest(String url) {
        // Used for a record already uploaded to OSS: it stores url with status 2, then sends the
        // order, MD5, size and path to the server. Success marks the record 1 and closes the page;
        // failure marks it 0 and offers a retry.
        UploadOSSInfoBean uploadOSSInfoBean = new UploadOSSInfoBean();
        uploadOSSInfoBean.uploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);

        RecordUploadSQLHelper.getInstance(appContext).updataUploadStatus(2, uploadOSSInfoBean.uploadId, url);
        File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
        File videoFile = new File(videoDir, orderNumber + "_copy.mp4");
        if (!videoFile.exists() || videoFile.length() == 0) {
            videoFile = new File(videoDir, orderNumber + ".mp4");
        }
        uploadOSSInfoBean.orderCode = orderNumber;
        uploadOSSInfoBean.parentId = parentId;
        // MD5 and size describe the uploaded file: the compressed copy when there is one.
        uploadOSSInfoBean.fileMD5 = FileUtils.getFileMD5(videoFile);
        uploadOSSInfoBean.fileSize = String.valueOf(videoFile.length());
        uploadOSSInfoBean.serverPath = url;
        PublicNet.getInstance().savaStsFile(appContext, uploadOSSInfoBean, new SaveFilePathCallBack() {
            @Override
            public void savePathStatue(boolean bool, String msg) {
                // Same success handling as uploadSuccess, but the toast shows the server's
                // message.
                if (bool) {
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadStatus(1, uploadOSSInfoBean.uploadId);
                    if (TextUtils.equals(sourcePage, "floatingView")) {
                        String nextUrl = UrlManager.appendBaseUrl(appContext, "lpt/uploadVideoSuccess?token={token}&tenantId={tenantId}");
                        nextUrl = nextUrl.concat("&orderCode=").concat(orderNumber);
                        ActivityJumpUtil.openCommonWebActivity(RecordUploadActivity.this, nextUrl, false);
                    } else {
                        EventBus.getDefault().post(new RecordStateEvent(orderNumber, 1));
                    }
                    ToastUtil.showToastShort(appContext, msg);
                    EventBus.getDefault().post(new IndexRecordUploadEvent(false, uploadOSSInfoBean.uploadId));
                    viewBinding.vvStartVideo.stop();
                    finish();
                } else {
                    // Saving status 0 with the server message lets the failed view show this
                    // reason when the page reopens.
                    RecordUploadSQLHelper.getInstance(appContext).updataUploadError(0, uploadOSSInfoBean.uploadId, msg);
                    showUploadErrorDialog(msg);


                }
            }


        });
    }

    /**
     * 上传步骤信息
     */
    public void uploadStepInfo(String mobileInfo) {
        // Prefers the compressed _copy.mp4 when it exists and is non-empty, otherwise the
        // original; localPath, lastModified and md5 come from this choice.
        File videoDir = PartStorageUtil.getDoubleRecordFile(appContext, orderNumber, parentId);
        File videoFile = new File(videoDir, orderNumber + "_copy.mp4");
        if (!videoFile.exists() || videoFile.length() == 0) {
            videoFile = new File(videoDir, orderNumber + ".mp4");
        }

        // Step list, file id, meeting id and record type all come from the step table for this
        // order. The file id also serves as the fallback upload id in onStepInfoSaved.
        List<Map<String, String>> stepList = RecordStepSQLHelper.getInstance(appContext).findByOrderCodeObj(orderNumber, parentId);

        String id = RecordStepSQLHelper.getInstance(appContext).findFileId(orderNumber, parentId);

        String meetingId = RecordStepSQLHelper.getInstance(appContext).findMeetingId(orderNumber, parentId);

        String recordType = RecordStepSQLHelper.getInstance(appContext).findRecordType(orderNumber, parentId);


        Map<String, Object> map = new ArrayMap<>();
        map.put("id", id);
        // parentId is left out of the map rather than sent empty.
        if (!TextUtils.isEmpty(parentId)) {
            map.put("parentId", parentId);
        }
        map.put("orderCode", orderNumber);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("mobileInfo", mobileInfo);
        map.put("imei", ApkInfoToolUtil.getDeviceUuid(appContext));
        map.put("localPath", videoFile.getPath());
        // fileSize is the videoSize field from processing, not the length of videoFile read above.
        map.put("fileSize", videoSize);
        map.put("timeLength", videoDuration);
        map.put("lastModified", videoFile.lastModified());
        // Number of whole megabytes, rounded up: 2,500,000 bytes is 2 MB (2,097,152) with a
        // remainder, so the result is 3. Zero bytes gives 0.
        int partCount = (int) (videoSize / 1024 / 1024);
        if (videoSize % (1024 * 1024) != 0) {
            partCount = partCount + 1;
        }
        map.put("partCount", partCount);
        map.put("meetingId",meetingId);
        map.put("partSize", 10);
        map.put("fileExt", "mp4");
        map.put("trackList", stepList);
        map.put("recordType", recordType);

        ToastUtil.showToastShort(appContext, "视频步骤信息上传中，请稍候");

        // The request map is logged as JSON before sending.
        // bindUntilEvent(DESTROY) ends the request stream when the page is destroyed, so
        // onStepInfoSaved does not run after that.
        Observable.just(videoFile)
                .subscribeOn(Schedulers.io())
                .flatMap(file -> {
                    map.put("md5", FileUtils.getFileMD5(file));
                    LoggerUtil.info("查询签字信息gateway/kbc-tsc-lpt/api/lpt/doublerecord/file/save", "入参",JSON.toJSONString(map));
                    return RetrofitAPIManager.getInstance().defaultBaseUrl(appContext).recordFileSave(RequestBodyUtil.toAddNoInfoRequest(map));
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tipRecordResult -> onStepInfoSaved(id, tipRecordResult),
                        this::onStepInfoError
                );
    }

    /**
     * Final step after the OSS listener reports success. It navigates or posts state 1, posts
     * IndexRecordUploadEvent false with the stored upload id, and closes the page. Unlike
     * uploadFinishRequest, it does not change the database row.
     */
    public void uploadSuccess() {
        if (TextUtils.equals(sourcePage, "floatingView")) {
            String nextUrl = UrlManager.appendBaseUrl(appContext, "lpt/uploadVideoSuccess?token={token}&tenantId={tenantId}");
            nextUrl = nextUrl.concat("&orderCode=").concat(orderNumber);
            ActivityJumpUtil.openCommonWebActivity(RecordUploadActivity.this, nextUrl, false);
        } else {
            EventBus.getDefault().post(new RecordStateEvent(orderNumber, 1));
        }
        ToastUtil.showToastShort(appContext, "上传成功");
        String findUploadId = RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId);
        EventBus.getDefault().post(new IndexRecordUploadEvent(false, findUploadId));
        viewBinding.vvStartVideo.stop();
        finish();
    }

    /**
     * Needs write-storage permission first. An existing upload id goes straight to
     * uploadVideoCheck; otherwise step info must exist locally before device and step info are
     * sent to obtain an id. A denied permission does nothing.
     */
    public void uploadVideo() {
        BasePermissionsEnum[] eunms = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
        permissionUtils.requestEachCombined(eunms, new BasePermissionResultI() {
            @Override
            public void onSuccess() {
                if (!TextUtils.isEmpty(RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId))) {
                    uploadVideoCheck(RecordStepSQLHelper.getInstance(appContext).findUploadId(orderNumber, parentId));
                } else {
                    boolean canUpload = RecordStepSQLHelper.getInstance(appContext).hasStepInfo(orderNumber, parentId);
                    if (canUpload) {
                        reportDeviceInfo();
                    } else {
                        ToastUtil.showToastShort(appContext, "录制视频信息丢失，请重新录制");
                    }
                }
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * 确定是否需要再次上传
     */
    public void uploadVideoCheck(String uploadId) {
        // Checks run in order. A record uploaded to OSS with a known path only needs the path
        // saved. An already successful record asks before uploading again. Everything else,
        // including a missing row, starts or resumes the transfer.
        UploadRecordBean bean = RecordUploadSQLHelper.getInstance(appContext).findByUploadId(uploadId);
        //已上传至OSS，只需保存文件路径
        if (bean != null && bean.status == 2 && !TextUtils.isEmpty(bean.serverPath)) {
            uploadFinishRequest(bean.serverPath);
            return;
        }
        if (bean != null && bean.status == 1) {
            //已上传成功，确认是否重复上传
            new MessageConfirmBtnDialogV(RecordUploadActivity.this).setTextViewTitle("双录视频上传")
                    .setTextViewMessage("视频已经上传成功，确认要重复上传么？")
                    .setLeftBtnText("取消")
                    .setRightBtnText("确认")
                    .setClickListener(new IConfirmCancelClickListener() {
                        @Override
                        public void btnLeftClick() {

                        }

                        @Override
                        public void btnRightClick() {
                            startUpload(uploadId);
                        }
                    })
                    .show();
            return;
        }
        startUpload(uploadId);
    }

    /**
     * 视频合成
     */
    public void videoSynthesis() {
        // Short delay, then processVideo runs off the main thread; any exception it throws goes to
        // onProcessVideoError.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(this::processVideo, this::onProcessVideoError);
    }

}
