/*
 * Downloads the PDFs of one order into a folder named after the order code, one file at a time.
 * startDownload checks the inputs, then on an IO thread creates or scans the folder, marking beans
 * whose PDF is already there. Back on the main thread it stores the folder and calls
 * realDownloadFile, which calls itself after each completed file until remainingCount reaches
 * zero. The list, order code and listener must be set before startDownload.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.pdf;

import android.content.Context;
import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.utils.part.PartStorageUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.net.beans.record.screen.DownloadPdfBean;
import com.valdenix.net.download.FileDownloadManager;
import com.valdenix.net.download.OnDownloadListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class RecordPdfDownloadHelper {

    private List<DownloadPdfBean> downloadList;
    private PdfDownloadListener downloadListener;
    private String orderCode;
    private File saveDir;
    /**
     * Files still to fetch: set to the list size, then lowered once per matching file found on
     * disk and once per completed download; zero means done.
     */
    private int remainingCount;


    /**
     * Keeps the caller's list itself, so the beans' isDownload flags are changed in place.
     */
    public RecordPdfDownloadHelper setDownloadFileList(Context context, String orderCode, List<DownloadPdfBean> fileList) {
        downloadList = fileList;
        this.orderCode = orderCode;
        return this;
    }

    public RecordPdfDownloadHelper setDownloadListener(PdfDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }


    public static RecordPdfDownloadHelper getInstance() {
        return new RecordPdfDownloadHelper();
    }


    /**
     * An empty list or order code shows a toast and reports downloadError before any thread or
     * file work starts.
     */
    public void startDownload(Context context) {
        if (ListUtil.isEmpty(downloadList)) {
            ToastUtil.showToastShort(context, "下载数据列表为空");
            if (downloadListener != null) {
                downloadListener.downloadError();
            }
            return;
        }
        if (TextUtils.isEmpty(orderCode)) {
            ToastUtil.showToastShort(context, "orderCode为空");
            if (downloadListener != null) {
                downloadListener.downloadError();
            }
            return;
        }
        Observable.just(orderCode).
                subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String orderCode) throws Throwable {
                        // Reset inside the IO step, before existing files are subtracted: 3 beans
                        // with 1 matching file leave 2.
                        remainingCount = downloadList.size();
                        File documentDir = PartStorageUtil.getFileFileDirByExt(context, ".pdf");
                        File dir = new File(documentDir, RecordPdfDownloadHelper.this.orderCode);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        } else {
                            // A file counts only if its name equals a bean's URL file name plus
                            // .pdf, so leftover _temp.pdf files never match; if two beans map to
                            // the same name, one file marks both and lowers the count twice.
                            File[] files = dir.listFiles();
                            if (files != null && files.length != 0) {
                                for (File tempFile : files) {
                                    String fileName = tempFile.getName();
                                    for (DownloadPdfBean bean : downloadList) {
                                        String needDownloadFileName = PartitionStoragePublicUtil.getFileNameFromUrl(bean.termHtmlPath) + ".pdf";
                                        if (TextUtils.equals(fileName, needDownloadFileName)) {
                                            bean.isDownload = true;
                                            remainingCount--;
                                        }
                                    }
                                }
                            }
                        }
                        return dir;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File dir) throws Throwable {
                        // saveDir is assigned before the first download, since every path in
                        // realDownloadFile is built from it.
                        saveDir = dir;
                        realDownloadFile();
                    }
                });


    }

    /**
     * Starts one download per call, for the first bean not yet marked, then breaks; the next call
     * comes from onComplete, so files download strictly in order. When everything was already on
     * disk the count is zero, finish is reported and the loop starts nothing.
     */
    public void realDownloadFile() {
        if (downloadListener != null && remainingCount == 0) {
            downloadListener.downloadFinish();
        }
        for (final DownloadPdfBean bean : downloadList) {
            if (!bean.isDownload) {
                FileDownloadManager downloadManager = new FileDownloadManager();
                String fileName = PartitionStoragePublicUtil.getFileNameFromUrl(bean.termHtmlPath);
                // Data is written to name_temp.pdf and renamed to name.pdf only on completion, so
                // a partial file never carries the name startDownload looks for; stale copies of
                // both are removed first.
                final File tempFile = new File(saveDir, fileName + "_temp.pdf");
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                final File pdfFile = new File(saveDir, fileName + ".pdf");
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
                downloadManager.setLoadingData(tempFile, bean.termHtmlPath, new OnDownloadListener() {
                    @Override
                    public void onStart(long totalLength) {

                    }

                    @Override
                    public void onComplete() {
                        remainingCount--;
                        //下载结束，开启下一个任务
                        tempFile.renameTo(pdfFile);
                        // After release the listener is null, so a finishing download still
                        // renames its file but returns before starting the next one.
                        if (downloadListener == null) {
                            return;
                        }
                        if (remainingCount == 0) {
                            downloadListener.downloadFinish();
                        } else {
                            // Counts files already on disk as done: with 4 files and 1 remaining,
                            // 1 - 1/4 = 0.75 gives 75.
                            float percent = 1 - remainingCount * 1f / downloadList.size();
                            int progress = (int) (percent * 100);
                            downloadListener.downloadProgress(progress);
                            realDownloadFile();
                        }

                    }

                    @Override
                    public void downloading(long downloadLength, long totalLength) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (downloadListener != null) {
                            downloadListener.downloadError();
                        }
                    }
                }).startLoading();
                // Marked right after starting so the next call skips this bean.
                bean.isDownload = true;
                break;
            }
        }

    }


    public void release() {
        orderCode = null;
        downloadListener = null;
        saveDir = null;
    }


}
