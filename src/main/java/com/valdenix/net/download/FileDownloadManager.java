/*
 * Downloads a file over HTTP into a local file and reports progress to an OnDownloadListener, with
 * setLoadingData called before startLoading and disposable-based pause and stop. startLoading
 * builds its Range header from downloadedLength, which nothing here assigns, so it stays 0 unless
 * a caller sets it. Each response body overwrites the file from its first byte. totalLength is set
 * on the io thread that writes the body, and onComplete compares the file length with it when the
 * length is known. writeCache separately writes a body into a memory-mapped region of a file,
 * starting at a given offset.
 */
package com.valdenix.net.download;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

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
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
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
public class FileDownloadManager {
    /**
     * Status codes held in status. Here stopLoading returns to DOWNLOAD_DISPLAY, and onComplete
     * sets DOWNLOAD_COMPLETE before its length check.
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
     * 之前已下载的文件大小
     */
    public long downloadedLength = 0L;
    /**
     * 下载链接
     */
    public String downloadUrl;
    /**
     * 接口
     */
    public Retrofit retrofit;

    /**
     * Receives every callback and is called without a null check, so setLoadingData must supply
     * one before startLoading.
     */
    public OnDownloadListener listener;
    // 退订用户取消订阅
    public Disposable disposable;
    public String baseUrl = "https://download.example/";

    //构造函数初始化
    public FileDownloadManager() {
        initRetrofit();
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
     * Builds the OkHttp client with a 20 s connect timeout and 30 s read and write timeouts, and
     * Retrofit with an RxJava 3 adapter; it runs after the field initializers, so baseUrl is set.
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
     * 开始下载
     */
    public int startLoading() {
        // Returns -1 without a request when file or URL is missing; otherwise it returns 1 as soon
        // as the call is subscribed.
        if (file == null || TextUtils.isEmpty(downloadUrl)) {
            LogUtil.e("AppDownloadManager", "缺少下载参数");
            return -1;
        }
        if (file.exists()) {

        }

        ApiService apiService = retrofit.create(ApiService.class);
        // No observeOn is applied, so onNext, onError and onComplete run on the io thread doing
        // the request; each listener call is posted to the main thread on its own.
        apiService.download("bytes=" + downloadedLength + "-", downloadUrl).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable b) {
                        disposable = b;
                    }

                    @Override
                    public void onNext(@NonNull ResponseBody response) {
                        // On the first response, status becomes DOWNLOAD_LOADING at once.
                        // totalLength (offset plus contentLength, e.g. 0 + 12000 = 12000, or -1
                        // when the length is unknown) is set here; onStart runs later on the main thread.
                        if (status != DOWNLOAD_LOADING) {
                            totalLength = response.contentLength() < 0 ? -1 : downloadedLength + response.contentLength();
                            final long startLength = totalLength;
                            Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(p -> listener.onStart(startLength));
                            status = DOWNLOAD_LOADING;
                        }

                        byte[] buff = new byte[2048];
                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                            is = response.byteStream();
                            // Opened without append, so the file is truncated and rewritten from
                            // byte 0 whatever Range offset was requested.
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            int len;
                            while ((len = is.read(buff)) != -1) {
                                fos.write(buff, 0, len);
                                sum += len;
                                // Reports downloadedLength plus bytes written so far, e.g. 4096
                                // after two full 2048-byte reads with an offset of 0.
                                Observable.just(sum).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(p -> listener.downloading(totalLength, downloadedLength + p));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (fos != null) {
                                    // Flush and close sit in finally, so bytes already written
                                    // reach the file even when a read fails partway.
                                    fos.flush();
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
                        // status changes on the calling thread at once; only the listener call is
                        // posted to the main thread.
                        status = DOWNLOAD_ERROR;
                        Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                .subscribe(p -> listener.onError(e));

                    }

                    @Override
                    public void onComplete() {
                        // status is set to DOWNLOAD_COMPLETE before the length check, and a
                        // failing check then replaces it with DOWNLOAD_ERROR through onError. A
                        // file longer than totalLength is kept, not deleted.
                        status = DOWNLOAD_COMPLETE;
                        if (file != null && file.exists()) {
                            if (file.length() < totalLength) {
                                onError(new Throwable("下载中断，请重新尝试下载"));
                            } else if (totalLength >= 0 && file.length() > totalLength) {
                                onError(new Throwable("下载失败，请重新尝试下载"));
                            } else {
                                // 延迟1秒再回调 onComplete
                                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long integer) throws Throwable {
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
     * @param file 文件
     * @param url  下载地址
     */
    public FileDownloadManager setLoadingData(File file, String url, OnDownloadListener listener) {
        // Stores the inputs and returns this for chaining; it takes no expected length, so no size
        // limit is checked.
        this.file = file;
        this.downloadUrl = url;
        this.listener = listener;
        return this;
    }

    /**
     * Callbacks of a download as web pages use them: started, percent done, the finished file, or
     * why it failed.
     */
    public interface DownloadListener {
        void onStart();

        void onProgress(int progress);

        void onSuccess(File file);

        void onFail(String errorMsg);
    }

    /**
     * Same as above, reporting through a DownloadListener; progress is given in percent.
     */
    public FileDownloadManager setLoadingData(File file, String url, DownloadListener listener) {
        return setLoadingData(file, url, new OnDownloadListener() {
            @Override
            public void onStart(long totalLength) {
                listener.onStart();
            }

            @Override
            public void onComplete() {
                listener.onSuccess(FileDownloadManager.this.file);
            }

            @Override
            public void onError(Throwable e) {
                listener.onFail(TextUtils.isEmpty(e.getMessage()) ? "下载失败，请重新尝试下载" : e.getMessage());
            }

            @Override
            public void downloading(long totalLength, long progress) {
                listener.onProgress(totalLength > 0 ? (int) (progress * 100 / totalLength) : 0);
            }
        });
    }

    /**
     * 停止
     */
    public int stopLoading() {
        // Cancels the request and resets status to DOWNLOAD_DISPLAY, so a later response is
        // handled as the start of a new transfer.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        status = DOWNLOAD_DISPLAY;
        return status;
    }

    /**
     * 暂停下载
     */
    public int pauseLoading() {
        // Cancels the request and marks DOWNLOAD_PAUSE; because each response overwrites the file,
        // a later startLoading rewrites it rather than continuing it.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        status = DOWNLOAD_PAUSE;
        return status;
    }

    /**
     * Streaming keeps the body unbuffered for chunked reads; Url supplies the full address in
     * place of baseUrl, and Range carries the offset.
     */
    public interface ApiService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Header("Range") String range, @Url String url);
    }

    /**
     * Copies a response body into file through a READ_WRITE memory map. The mapped region starts
     * at startSize and spans contentLength bytes, so startSize 1000 with
     * contentLength 4000 maps bytes 1000 to 4999. Mapping grows a shorter file to startSize plus
     * contentLength bytes. Returns true once the body is copied; any exception is caught, printed,
     * and returns false.
     */
    public boolean writeCache(final ResponseBody responseBody, final File file, final long startSize) {
        long allLength = 0;
        InputStream in = null;
        try {
            try {
                // 获得的流的总长度
                allLength = responseBody.contentLength();
                in = responseBody.byteStream();
                // Mode "rwd" writes content changes synchronously to the storage device, and
                // try-with-resources closes the channel and the file.
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
                     FileChannel channelOut = randomAccessFile.getChannel()) {
                    // Mapping a file into memory
                    ByteBuffer mappedBuffer = channelOut.map(FileChannel.MapMode.READ_WRITE, startSize, allLength);
                    byte[] buffer = new byte[1024 * 8];
                    int len;
                    // 当获取长度小于0的时候读取完毕
                    while ((len = in.read(buffer)) != -1) {
                        // Each put advances the buffer's position, so chunks land one after
                        // another from startSize onward.
                        mappedBuffer.put(buffer, 0, len);
                    }
                    responseBody.byteStream().close();
                }
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
