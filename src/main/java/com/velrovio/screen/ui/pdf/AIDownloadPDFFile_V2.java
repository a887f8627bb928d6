/*
 * Downloads a PDF into memory in a task scheduled through RxUtils.asyncTask and hands it to an
 * AIShowPdfFragment that is held weakly. thread() performs the HTTP GET and stores the body in
 * result on status 200; otherwise it calls error() with the boxed status code or the caught
 * exception. complete() displays result only when result is non-null and the fragment still
 * exists. error() stops the loading indicator, shows a toast for the specific cause, then adds a
 * generic failure toast.
 */
package com.velrovio.screen.ui.pdf;

import android.util.Log;

import com.velrovio.screen.ui.activities.utils.AIAsyncTask;
import com.velrovio.screen.ui.activities.utils.RxUtils;
import com.velrovio.screen.utils.AIThreadPoolUtils;
import com.velrovio.screen.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLException;

public class AIDownloadPDFFile_V2 {

    private final WeakReference<AIShowPdfFragment> mainActivityWR;
    /**
     * Written by thread() and read by complete(); it stays null unless a 200 response body was
     * read in full.
     */
    private byte[] result;

    public AIDownloadPDFFile_V2(AIShowPdfFragment activity) {
        mainActivityWR = new WeakReference<>(activity);
    }

    /**
     * Each call schedules a new task, and url is captured by the anonymous AIAsyncTask.
     */
    public void execute(String url) {

        RxUtils.getInstance().asyncTask(new AIAsyncTask() {

            @Override
            public void complete() {
                AIShowPdfFragment mainActivity = mainActivityWR.get();
                // result is null when thread() did not finish a 200 response, and in that case
                // nothing is stopped or shown here.
                if (mainActivity != null&&result!=null) {
                    mainActivity.stopPageLoading();
                    mainActivity.saveToFileAndDisplay(result);
                }
            }

            @Override
            public void error(Object o) {
                AIShowPdfFragment mainActivity = mainActivityWR.get();
                if (mainActivity != null) {
                    mainActivity.stopPageLoading();
                    // The cause toast is chosen by runtime type, with SSLException tested before
                    // its superclass IOException; a null cause gets the generic message.
                    if (o == null) {
                        //"Cannot download the file due to unknown reason"
                        mainActivity.toast("由于某种原因，我们无法加载这个文件");
                    } else if (o instanceof Integer) {
                        //"Cannot download the file due to remote server error"
                        mainActivity.toast("远程服务器错误，我们无法加载这个文件");
                    } else if (o instanceof SSLException) {
                        //"Please use a secure \"https://\" link"
                        mainActivity.toast("请使用安全链接:\"https://\"");
                    } else if (o instanceof IOException) {
                        //"Cannot download the file due to unknown reason"
                        mainActivity.toast("由于某种原因，我们无法加载这个文件");
                    }

                    // Shown for every error, after any cause-specific toast, with the fragment's
                    // me field as the first argument.
                    ToastUtils.getInstance().toast(mainActivity.me,"下载失败~");
                }

            }

            @Override
            public void thread() {
                HttpURLConnection urlConnection = null;
                try {
                    URL requestedUrl = null;

                        requestedUrl = new URL(url);
                    urlConnection = (HttpURLConnection) requestedUrl.openConnection();
                    urlConnection.connect();

                    int HttpResult = urlConnection.getResponseCode();
                    if (HttpResult == HttpURLConnection.HTTP_OK) {
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int bufferLength;

                        // The body is read in 8 KB chunks until -1, and the whole PDF is buffered
                        // in memory before it is stored in result.
                        while ((bufferLength = urlConnection.getInputStream().read(buffer)) != -1) {
                            outStream.write(buffer, 0, bufferLength);
                        }

                        byte[] byteData = outStream.toByteArray();
                        result=byteData;
                        return;
                    } else {
                        String msg = "Error during http request, response code : " + HttpResult;
                        Log.e("DownloadPDFFile", msg);
                        // A non-200 status is reported through error() with the boxed code, on
                        // the main thread since it touches views, so result stays null.
                        AIThreadPoolUtils.runOnUiThread(() -> error(HttpResult));
                        return;
                    }

                } catch (SSLException e) {
                    AIThreadPoolUtils.runOnUiThread(() -> error(e));
                } catch (IOException e) {
                    String msg = "Error cannot get file at URL : " + url;
                    Log.e("DownloadPDFFile", msg, e);
                    AIThreadPoolUtils.runOnUiThread(() -> error(e));
                } finally {
                    // The connection is released on success, on a bad status and after either
                    // exception.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
    }


}
