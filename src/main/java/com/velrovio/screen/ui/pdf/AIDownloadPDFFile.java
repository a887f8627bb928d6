/*
 * A deprecated AsyncTask that downloads a PDF over HTTP into memory and hands it to an
 * AIShowPdfFragment. doInBackground packs three outcomes into one Object: the byte array on status
 * 200, the boxed response code on any other status, or the IOException on failure. onPostExecute
 * stops the fragment's loading indicator, then either picks a toast by the result's runtime type
 * or saves and displays the bytes.
 */
package com.velrovio.screen.ui.pdf;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLException;

@Deprecated
public class AIDownloadPDFFile extends AsyncTask<String, Void, Object> {

    /**
     * Weak so a finished download does nothing once the fragment has been collected.
     */
    private final WeakReference<AIShowPdfFragment> mainActivityWR;

    public AIDownloadPDFFile(AIShowPdfFragment activity) {
        mainActivityWR = new WeakReference<>(activity);
    }

    @Override
    public Object doInBackground(String... params) {

        // Only params[0] is read, as the download URL.
        String url = params[0];
        HttpURLConnection urlConnection = null;
        try {
            URL requestedUrl = new URL(url);
            urlConnection = (HttpURLConnection) requestedUrl.openConnection();
            urlConnection.connect();

            int HttpResult = urlConnection.getResponseCode();
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                // The body is copied in 8 KB chunks until read returns -1, so the whole file is
                // held in memory.
                byte[] buffer = new byte[8192];
                int bufferLength;

                while ((bufferLength = urlConnection.getInputStream().read(buffer)) != -1) {
                    outStream.write(buffer, 0, bufferLength);
                }

                return outStream.toByteArray();
            } else {
                String msg = "Error during http request, response code : " + HttpResult;
                Log.e("DownloadPDFFile", msg);
                // The status is boxed so onPostExecute can tell a server error from bytes or an
                // exception by type alone.
                return new Integer(HttpResult);
            }

        } catch (IOException e) {
            String msg = "Error cannot get file at URL : " + url;
            Log.e("DownloadPDFFile", msg, e);
            // The exception itself is returned, and its subtype later chooses the message.
            return e;
        } finally {
            // disconnect runs on every path, including after the bytes have been returned.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }


    @Override
    public void onPostExecute(Object data) {
        AIShowPdfFragment mainActivity = mainActivityWR.get();
        if (mainActivity != null) {

            mainActivity.stopPageLoading();
            // Order matters: SSLException is tested before IOException because it is a subclass
            // and would otherwise get the generic message.
            if (data == null) {
                //"Cannot download the file due to unknown reason"
                mainActivity.toast("由于某种原因，我们无法加载这个文件");
            } else if (data instanceof Integer) {
                //"Cannot download the file due to remote server error"
                mainActivity.toast("远程服务器错误，我们无法加载这个文件");
            } else if (data instanceof SSLException) {
                //"Please use a secure \"https://\" link"
                mainActivity.toast("请使用安全链接:\"https://\"");
            } else if (data instanceof IOException) {
                //"Cannot download the file due to unknown reason"
                mainActivity.toast("由于某种原因，我们无法加载这个文件");
            } else if (data instanceof byte[]) {
                byte[] pdf = (byte[]) data;

                mainActivity.saveToFileAndDisplay(pdf);
            }
        }

    }


}
