/*
 * Shows a PDF from a URL passed in the intent and, when enabled, saves that file to device
 * storage. onCreate reads the intent extras and builds one of two title bars in initView. initData
 * then starts DownloadPDFFileV2 on the URL while a loading view is shown. renderPdf,
 * showLoadError, showDebugToast and downloadError are public and take the fetched bytes or report
 * a failure. The shared loaded flag starts false and gates the back key until one of them runs.
 * downLoad is separate from the preview: it fetches the URL again to a file, shows progress in a
 * dialog, and on Android Q and later copies the result to public storage.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.pdf;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PdfPageSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.PdfShareClickSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.leave.LeaveDownloadSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.PDFSensorUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.WebDownloadProgressDialog;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityShowPdfBinding;
import com.valdenix.baselibrary.R;
import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.IFileCopyProgress;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.download.OnDownloadListener;
import com.valdenix.net.utils.UserInfoDataManager;
import com.valdenix.share.beans.ShareMediaBean;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;

/**
 * 文件预览界面
 * 文件下载 标准代码实现
 * 实现保存到 相册或者下载
 */
public class ShowPdfActivity extends ScreenClipBaseActivity {

    /**
     * Intent extras read in onCreate. When sharing, pdfShareUrl falls back to pdfUrl and desc
     * falls back to a single space. shareFlag enables sharing only when it equals the string
     * "true".
     */
    public String pdfUrl, pdfShareUrl, itemName, shareFlag, desc;
    /**
     * Set true by renderPdf, showLoadError and showDebugToast; onBackPressed ignores the back key
     * while it is false.
     */
    public boolean loaded;
    public ActivityShowPdfBinding binding;

    /**
     * Read from the "download" extra; decides which of the two title bars is shown and whether the
     * save button exists.
     */
    public boolean downloadEnabled = false;

    @Override
    public void onBackPressed() {
        // Back is ignored until the document or an error message is on screen. The save title
        // bar's back arrow also comes here, whereas the plain title bar calls finish() directly
        // and is not gated.
        if (loaded) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdfShareUrl = getIntent().getStringExtra("pdfShareUrl");
        itemName = getIntent().getStringExtra("itemName");
        shareFlag = getIntent().getStringExtra("isShare");
        desc = getIntent().getStringExtra("desc");

        downloadEnabled = getIntent().getBooleanExtra("download", false);
        // The extras must be read first because initView and initData use itemName, shareFlag,
        // downloadEnabled and pdfUrl.
        initView();
        initData();

        //  页面加载神策
        PdfPageSensorBean pdfPageSensorBean = new PdfPageSensorBean(appContext);
        // The page-view analytics event is sent once per onCreate, whether or not the URL is
        // usable.
        PDFSensorUtil.fileView(appContext, pdfPageSensorBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Zero-based page index saved by updatePageTitle and passed as defaultPage, so a later
     * renderPdf reopens at the last page viewed.
     */
    public int currentPage = 0;

    private void initData() {
        // An empty or null URL only shows a toast; no loading view or download is started and
        // loaded is set so back still works.
        if (TextUtils.isEmpty(pdfUrl)) {
            ToastUtil.showToastShort(appContext, "PDF地址错误");
            loaded = true;
            return;
        }
        // 增加数据加载状态
        binding.pageStateView.startLoadView();
        // Fetches the PDF in the background; the loading view started above is stopped by
        // renderPdf or downloadError, and showLoadError replaces it with a message.
        new DownloadPDFFileV2(ShowPdfActivity.this).execute(pdfUrl);
    }

    private void initView() {
        if (downloadEnabled) {
            binding.showPdfTitleSave.setTitleLeftImage(R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            }).setTextTitle(itemName);
            // Red text button on the right. The click first logs a leave-download analytics event
            // with the user id and agent code, then calls downLoad on pdfUrl.
            binding.showPdfTitleSave.setTitleRightText(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.red_ff3333), "下载").setTitleRightClick(new BlockQuickClickListener() {
                @Override
                public void onBlockQuickClick(@Nullable View view) {
                    LeaveDownloadSensorBean leaveDownloadSensorBean = new LeaveDownloadSensorBean();
                    leaveDownloadSensorBean.userId = UserInfoDataManager
                            .getInstance(appContext)
                            .getUserId();
                    leaveDownloadSensorBean.agentCode = UserInfoDataManager
                            .getInstance(appContext)
                            .getAgentCode();
                    PDFSensorUtil.leaveDownloadClick(appContext, leaveDownloadSensorBean);
                    downLoad(pdfUrl);
                }
            });
            // Only one title bar is visible; the other is INVISIBLE rather than GONE, so it still
            // takes up layout space.
            binding.showPdfTitleSave.setVisibility(View.VISIBLE);
            binding.showPdfTitle.setVisibility(View.INVISIBLE);
        } else {
            binding.showPdfTitleSave.setVisibility(View.INVISIBLE);
            binding.showPdfTitle.setTitleLeftImage(R.drawable.base_title_back_black).setTitleLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }).setTextTitle(itemName);
            // The share icon is added only when the "isShare" extra is exactly "true"; any other
            // value, including null, leaves the right side empty.
            if (TextUtils.equals(shareFlag, "true")) {
                //   有分享内容
                binding.showPdfTitle.setTitleRightImage(com.ValdeNix.InsuranceForAndroid.R.drawable.share_bt).setTitleRightClick(new BlockQuickClickListener() {
                    @Override
                    public void onBlockQuickClick(View v) {
                        PdfShareClickSensorBean pdfShareClickSensorBean = new PdfShareClickSensorBean(appContext);
                        pdfShareClickSensorBean.elementName = "分享";
                        PDFSensorUtil.fileShareClick(appContext, pdfShareClickSensorBean);
                        ShareMediaBean shareMediaBean = new ShareMediaBean();
                        shareMediaBean.shareType = "7";
                        if (TextUtils.isEmpty(pdfShareUrl)) {
                            shareMediaBean.shareUrl = pdfUrl;
                        } else {
                            shareMediaBean.shareUrl = pdfShareUrl;
                        }
                        shareMediaBean.shareTitle = itemName;


                        // A missing description becomes a single space rather than an empty string
                        // before the bean is passed to sharePage.
                        if (TextUtils.isEmpty(desc)) {
                            shareMediaBean.shareDesc = " ";
                        } else {
                            shareMediaBean.shareDesc = desc;
                        }
                        sharePage(shareMediaBean, "Wechat|WechatTimeline|QQFriend|DingDing|QZone",
                                "Copy|Poster", null);
                    }
                });
            }

        }
        // PDF 视图背景色
        binding.pdfView.setBackgroundColor(ContextCompat.getColor(appContext, com.ValdeNix.InsuranceForAndroid.R.color.gray_f5f5f5));

    }

    /**
     * PDF 打开失败，显示错误提示
     *
     * @param e 错误
     */
    public final void showLoadError(Throwable e) {
        // Marks loading as finished so back works, and replaces the loading view with a message. A
        // password-protected file gets its own text, since renderPdf passes a null password.
        loaded = true;
        if (e instanceof PdfPasswordException) {
            binding.pageStateView.startNoTextView("此PDF查看需要密码");
        } else {
            binding.pageStateView.startNoTextView("打开文件时发生错误");
        }
    }


    /**
     * 加载PDF 文件
     *
     * @param data 文件信息
     */
    public void renderPdf(byte[] data) {
        binding.pageStateView.stopLoadView();
        loaded = true;
        // Scrolls vertically, fits pages to width with 10 units between them and starts at
        // currentPage. Page changes go to updatePageTitle and whole-document failures to
        // showLoadError; a failure on a single page is only logged.
        binding.pdfView.fromBytes(data)
                .defaultPage(currentPage)
                .onPageChange(this::updatePageTitle)
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onError(this::showLoadError)
                .onPageError(ShowPdfActivity::logPageError)
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(null)
                .swipeHorizontal(false)
                .autoSpacing(false)
                .pageSnap(false)
                .pageFling(false)
                .nightMode(false)
                .load();
    }

    /**
     * Sets loaded like the other outcome methods but leaves the loading view running.
     */
    public void showDebugToast(String message) {
        ToastUtil.showDebugToast(appContext, message);
        loaded = true;
    }

    /**
     * 页面加载异常捕捉
     *
     * @param page 页面
     * @param t    错误
     */
    public static void logPageError(int page, Throwable t) {
        Log.e("ShowPdfActivity", "Cannot load page " + page, t);
    }

    public final void updatePageTitle(int page, int total) {
        this.currentPage = page;
        // Example: itemName "Plan", page 0 and total 5 give "Plan  1 / 5". There are two spaces,
        // because a space is appended to itemName and the format adds another. The page is shown
        // one-based.
        setTitle(String.format("%s %s / %s", itemName + " ", page + 1, total));
    }

    /**
     * 保存文件
     *
     * @param downLoadUrl 下载路径
     */
    public void downLoad(String downLoadUrl) {
        File file = null;
        // 兼容处理
        String fileName = itemName;
        // The file name is itemName plus the extension taken from the URL; for example "Plan" with
        // an extension of pdf gives "Plan.pdf".
        String fileExt = PartitionStoragePublicUtil.getFileExtFromPath(downLoadUrl);
        // From Q onward the file goes to the app-specific external directory, which needs no
        // storage permission, and is copied to public storage after the download. Earlier versions
        // write straight to a directory chosen from the file's MIME type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File dirFile = appContext.getExternalFilesDir(null);
            file = new File(dirFile,
                    fileName + "." + fileExt);
        } else {
            try {
                String mateType =
                        PartitionStoragePublicUtil.getMimeTypeByFileType(fileExt);
                File path1 = PartStorageUtil.getFileDirByType(mateType);
                file = new File(path1,
                        fileName + "." + fileExt);
            } catch (Exception e) {
                // If resolving the type or directory throws, a toast says the file type could not
                // be parsed and no download is started.
                ToastUtil.showToastShort(appContext, "下载链接异常，无法解析文件类型");
                return;
            }
        }

        // An effectively final copy is needed because the anonymous listener below captures it,
        // and file is reassigned above.
        File finalFile = file;
        FileDownloadManager fileDownloadManager = new FileDownloadManager();
        WebDownloadProgressDialog progressDialog = new WebDownloadProgressDialog(ShowPdfActivity.this);
        fileDownloadManager.setLoadingData(file, downLoadUrl, new OnDownloadListener() {
            @Override
            public void onStart(long fileSize) {
                progressDialog.show();

            }

            @Override
            public void downloading(long totalSize, long downSize) {
                // The percentage is truncated: 512 of 2048 bytes gives 0.25, key 25 and the text
                // "25%", and 2047 of 2048 still shows 99.
                float f = (float) downSize / totalSize;
                int key = (int) (f * 100);
                if (progressDialog.isShowing()) {
                    progressDialog.setProgress(key);
                    progressDialog.setProgressDesc(key + "%");
                }
            }

            @Override
            public void onComplete() {
                // All completion work, including the public copy and the toasts, runs only while
                // the progress dialog is still showing.
                if (progressDialog.isShowing()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        progressDialog.setProgressTitle("数据处理中请稍候");
                        // Copies the private file to public storage. The dialog stays open with a
                        // processing title until the copy's onComplete or onError dismisses it.
                        PartitionStoragePublicUtil.sandPrivateToPublic(getApplicationContext(),
                                finalFile,
                                new IFileCopyProgress() {
                                    @Override
                                    public void copying(long progress, long max) {

                                    }

                                    @Override
                                    public void onStart(long max) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtil.showToastShort(appContext,
                                                "请到目录：Download/DaTong下查找");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        ToastUtil.showToastShort(appContext, "处理出错，请重新尝试");
                                    }
                                });

                    } else {
                        if (finalFile != null) {
                            // 刷新相册
                            FileUtils.freshFile(appContext, finalFile);
                            ToastUtil.showToastShort(appContext, "请到目录：" + finalFile.getPath() + "下查找");
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A failed download dismisses the dialog, stops the page loading view and reports
                // the failure in a toast.
                binding.pageStateView.stopLoadView();
                ToastUtil.showToastShort(appContext, "下载异常，请稍后再试");
            }
        }).startLoading();
    }

    /**
     * Stops the loading view without setting loaded or showing a message.
     */
    public void downloadError(String url) {
        binding.pageStateView.stopLoadView();
    }
}
