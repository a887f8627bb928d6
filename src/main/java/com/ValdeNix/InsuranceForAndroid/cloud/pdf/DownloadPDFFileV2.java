/*
 * Downloads a PDF from a URL in a background task and hands the bytes to a ShowPdfActivity for
 * rendering. The activity is held only through a weak reference, so a closed screen can be
 * collected while the download runs, and each callback checks it before use. The whole response
 * body is buffered in memory. Failures go through error, which picks a message from the kind of
 * failure.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.pdf;

import android.util.Log;

import com.valdenix.baselibrary.utils.ToastUtil;
import com.velrovio.screen.ui.activities.utils.AIAsyncTask;
import com.velrovio.screen.ui.activities.utils.RxUtils;
import com.velrovio.screen.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLException;

public class DownloadPDFFileV2 {
    public final WeakReference<ShowPdfActivity> activityRef;
    /**
     * Filled by thread on success and read by complete; it stays null after a failed download,
     * which stops complete from rendering.
     */
    public byte[] pdfBytes;

    public DownloadPDFFileV2(ShowPdfActivity activityRef) {
        this.activityRef = new WeakReference<>(activityRef);
    }


    public void execute(String PDFFileUrl) {
        RxUtils.getInstance().asyncTask(new AIAsyncTask() {

            @Override
            public void thread() {
                // DOWNLOAD FILE FROM URL
                HttpURLConnection httpConnection = null;
                try {
                    httpConnection = (HttpURLConnection) new URL(PDFFileUrl).openConnection();
                    httpConnection.connect();

                    // Any status other than 200 counts as a failure, and the code is passed to
                    // error as an Integer.
                    if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Reads in 8 KB chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = httpConnection.getInputStream().read(buffer)) != -1) {
                            baos.write(buffer, 0, len);
                        }
                        pdfBytes = baos.toByteArray();
                    } else {
                        int responseCode = httpConnection.getResponseCode();
                        Log.e("DownloadPDFFile", "Error during http request, response code : " + responseCode);
                        this.error(responseCode);
                    }
                } catch (SSLException e) {
                    this.error(e);
                } catch (IOException e) {
                    Log.e("DownloadPDFFile", "Error cannot get file at URL : " + PDFFileUrl, e);
                    this.error(e);
                } finally {
                    // Disconnect runs on both the success and the failure paths.
                    if (httpConnection != null) {
                        httpConnection.disconnect();
                    }
                }
            }

            @Override
            public void error(Object e) {
                ShowPdfActivity activity = activityRef.get();
                if (activity != null) {
                    String reason;
                    if (e == null) {
                        reason = "由于某种原因，我们无法加载这个文件";
                        ToastUtil.showToastShort(activity, reason);
                    } else if (e instanceof Integer) {
                        reason = "远程服务器错误，我们无法加载这个文件";
                        ToastUtil.showToastShort(activity, reason);
                    } else if (e instanceof SSLException) {
                        reason = "请使用安全链接:\"https://\"";
                        ToastUtil.showToastShort(activity, reason);
                    } else if (e instanceof IOException) {
                        reason = "由于某种原因，我们无法加载这个文件";
                        ToastUtil.showToastShort(activity, reason);
                    } else {
                        reason = "";
                    }

                    activity.downloadError(reason);
                }

                ToastUtils.getInstance().toast(activityRef.get(), "下载失败~");
            }

            @Override
            public void complete() {
                ShowPdfActivity activity = activityRef.get();
                // Renders only when the activity is still alive and bytes were actually
                // downloaded.
                if (activity != null && pdfBytes != null) {
                    activity.renderPdf(pdfBytes);
                }
            }

        });

    }
}
