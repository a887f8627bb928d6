/*
 * Downloads one file over HTTP into a local file, resuming from the bytes already on disk, and
 * reports progress to an OnDownloadListener. setLoadingData supplies the file, URL, expected
 * length and listener, and it must run before startLoading. startLoading sends a Range request
 * through the Retrofit ApiService and appends the streamed body on an io thread. The public status
 * field tells onNext whether the start callback has already fired, and pauseLoading and
 * stopLoading dispose the stored subscription to halt the transfer. Progress, error and completion
 * callbacks are posted to the Android main thread, and completion is judged by comparing the
 * file's length with totalLength.
 */
package com.valdenix.net.download;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.valdenix.baselibrary.utils.FileUtils;
import com.valdenix.baselibrary.utils.LogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

@SuppressLint("CheckResult")
public class AppDownloadManager {
    /**
     * Status codes held in status and returned by getCurrentStatus, pauseLoading and stopLoading;
     * onNext compares status with DOWNLOAD_LOADING to decide whether a response is the first of a
     * transfer.
     */
    public static int DOWNLOAD_DISPLAY = -1;
    public static int DOWNLOAD_PAUSE = 0; //下载暂停
    public static int DOWNLOAD_LOADING = 1; //正在下载
    public static int DOWNLOAD_ERROR = 2; //下载失败
    public static int DOWNLOAD_COMPLETE = 3; //下载完成

    /**
     * 当前状态
     * 默认为 DOWNLOAD_DISPLAY
     */
    public int status = -1;

    /**
     * 缓存文件
     */
    public File file;

    /**
     * 文件总长度
     */
    public long totalLength;

    /**
     * 预计文件的大小
     */
    public long expectedLength = -1;

    /**
     * 之前已下载的文件大小
     */
    public long downloadedLength = 0;

    /**
     * 下载链接
     */
    public String downloadUrl;

    /**
     * 接口
     */
    public Retrofit retrofit;

    /**
     * Receives every callback; startLoading and its observer call it without a null check, so
     * setLoadingData must supply one before starting.
     */
    public OnDownloadListener listener;
    // 退订用户取消订阅
    public Disposable disposable;
    public String baseUrl = "https://download.example/";

    //构造函数初始化
    public AppDownloadManager() {
        initRetrofit();
    }

    /**
     * Holds the shared instance, created when this nested class is first loaded; the outer
     * constructor stays public, so further instances can still be made directly.
     */
    public static class DownLoadSingleHolder {
        public static AppDownloadManager instance = new AppDownloadManager();

        public static AppDownloadManager getInstance() {
            return instance;
        }
    }

    /**
     * 获取 AppDownloadManager 单例的静态方法
     *
     * @return AppDownloadManager
     */
    public static AppDownloadManager getInstance() {
        return AppDownloadManager.DownLoadSingleHolder.getInstance();
    }

    /**
     * Builds the OkHttp client with a 20 s connect timeout and 30 s read and write timeouts, and
     * the Retrofit instance with an RxJava 3 call adapter. It runs from the constructor after the
     * field initializers, so baseUrl is already set here.
     */
    public final void initRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }


    /**
     * 获取下载状态
     *
     * @return
     */
    public int getCurrentStatus() {
        return status;
    }

    /**
     * 开始下载
     */
    public int startLoading() {
        // Returns -1 without any request when the target file or URL is missing; the 1 returned
        // below means the request was subscribed, not that the download finished.
        if (file == null || TextUtils.isEmpty(downloadUrl)) {
            LogUtil.e("AppDownloadManager", "缺少下载参数");
            return -1;
        }
        // Resuming: the existing file's size becomes the Range offset, so a 5000-byte partial file
        // sends bytes=5000- and the remaining bytes are appended. When the file is absent,
        // downloadedLength is reset to 0.
        if (file.exists()) {

            downloadedLength = FileUtils.getFileSize(file);
        } else {
            downloadedLength = 0;
        }

        ApiService apiService = retrofit.create(ApiService.class);
        apiService.download("bytes=" + downloadedLength + "-", downloadUrl).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable b) {
                        disposable = b;
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody response) {
                        // Only the first onNext of a transfer sets totalLength to the resume
                        // offset plus the body length. For example, 5000 bytes on disk and a
                        // contentLength of 15000 give 20000, which must not exceed expectedLength
                        // unless expectedLength is -1. An unknown body length makes it -1.
                        if (status != DOWNLOAD_LOADING) {
                            totalLength = response.contentLength() < 0 ? -1 : downloadedLength + response.contentLength();
                            if (expectedLength != -1 && totalLength > expectedLength) {
                                // 下载异常，超出预计长度
                                file.delete();
                                // The oversized file is deleted and the subscription disposed
                                // before the error is reported, so a later start does not resume
                                // from that file.
                                stopLoading();
                                this.onError(new Throwable("下载文件出错，请重新尝试下载"));
                                return;
                            }
                            listener.onStart(totalLength);
                            status = DOWNLOAD_LOADING;
                        }

                        byte[] buff = new byte[2048];
                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                            is = response.byteStream();
                            // Opened in append mode, so new bytes land after the downloadedLength
                            // bytes already on disk, matching the offset in the Range header.
                            fos = new FileOutputStream(file, true);
                            long sum = 0;
                            int len;
                            while ((len = is.read(buff)) != -1) {
                                fos.write(buff, 0, len);
                                sum += len;
                                // sum counts only this response's bytes; each chunk posts offset
                                // plus sum to the main thread, so an offset of 5000 plus one
                                // 2048-byte read reports 7048 of totalLength.
                                Observable.just(sum).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(p -> listener.downloading(totalLength, downloadedLength + p));
                            }
                            //保存文件
                            fos.flush();
                        } catch (IOException e) {
                            // A read or write failure is only printed here and is not passed to
                            // onError.
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                if (is != null) {
                                    is.close();
                                }
                            } catch (IOException e) {
                                Log.e("saveFile", e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        // Both the status change and the listener call happen on the main thread,
                        // so status reads DOWNLOAD_ERROR only after this hop has run.
                        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<String>() {
                                    @Override
                                    public void accept(String integer) throws Throwable {
                                        status = DOWNLOAD_ERROR;
                                        listener.onError(e);
                                    }
                                });
                    }

                    @Override
                    public void onComplete() {
                        // Verifies the transfer by length. A file shorter than totalLength is kept
                        // for a later resume, a longer one is deleted, and an equal one counts as
                        // success.
                        if (file != null && file.exists()) {
                            if (file.length() < totalLength) {
                                onError(new Throwable("下载中断，请重新尝试下载"));
                            } else if (totalLength >= 0 && file.length() > totalLength) {
                                file.delete();
                                onError(new Throwable("下载失败，请重新尝试下载"));
                            } else {
                                // 延迟1秒再回调 onComplete
                                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long integer) throws Throwable {
                                                status = DOWNLOAD_COMPLETE;
                                                listener.onComplete();
                                            }
                                        });
                            }
                        } else {
                            onError(new Throwable("下载文件丢失，请重新尝试下载"));
                        }
                    }
                });
        return 1;
    }

    /**
     * 设置下载数据
     *
     * @param file           文件
     * @param url            下载地址
     * @param expectedLength 文件期望的总长度
     */
    public AppDownloadManager setLoadingData(File file, String url, long expectedLength, OnDownloadListener listener) {
        // Replaces the four inputs but leaves status, downloadedLength and totalLength as they
        // were; it returns this so startLoading can be chained.
        this.file = file;
        this.downloadUrl = url;
        this.expectedLength = expectedLength;
        this.listener = listener;
        return this;
    }

    /**
     * 停止
     */
    public int stopLoading() {
        // Disposing cancels the Retrofit call. status then becomes DOWNLOAD_ERROR, so the next
        // response is treated as the start of a new transfer.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        status = DOWNLOAD_ERROR;
        return status;
    }

    /**
     * 暂停下载
     */
    public int pauseLoading() {
        // Cancels the call the same way as stopLoading but marks DOWNLOAD_PAUSE; the partial file
        // stays, and the next startLoading resumes from its size.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        status = DOWNLOAD_PAUSE;
        return status;
    }

    /**
     * Streaming keeps the body unbuffered so onNext can read it in chunks. The Url parameter
     * supplies the full download address in place of baseUrl, and Range carries the resume offset.
     */
    public interface ApiService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Header("Range") String range, @Url String url);
    }
}
