/*
 * Downloads a URL into a file with HttpURLConnection on an RxJava io thread and starts over each
 * time, since partial downloads are not resumed. download() stores the file, URL and listener in
 * fields, deletes any existing file and calls fullDownload(). fullDownload() follows 301 and 302
 * redirects by rewriting downloadUrl and calling itself again, then copies the body in 2 KB
 * chunks. Progress, completion, cancel and error callbacks are posted to the Android main thread,
 * but start() runs on the worker thread. cancel() sets a flag that the copy loop checks and
 * disposes the subscription.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class HttpDownloadManager {

	public static final String TAG = "HttpDownloadManager";

	/**
	 * Subscription created by the last download(); cancel() disposes it if it is still live.
	 */
	public Disposable disposable;
	public String downloadUrl;
	public File targetFile;
	public OnDownloadListener listener;
	/**
	 * Read by the copy loop after each read. download() clears it, and a cancelled copy resets it
	 * before reporting the cancel.
	 */
	public boolean cancelled = false;

	/**
	 * Reports one progress step of a download to the manager's listener: bytes read so far and
	 * the total length.
	 */
	public static void reportProgress(HttpDownloadManager manager, long readSize, long totalSize, String ignored) {
		// With no listener set the step is dropped, and the last argument is never read.
		if (manager.listener != null) {
			// The listener takes the total first and the bytes read second, the reverse of this
			// method's parameters.
			manager.listener.downloading(totalSize, readSize);
		}
	}

	public void cancel() {
		// The flag is what stops a copy loop that is already running, so it is set before the
		// subscription is disposed.
		cancelled = true;
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	/**
	 * 不支持断点下载
	 */
	public void download(final File file, final String downloadUrl, final OnDownloadListener listener) {
		// fullDownload reads these fields rather than its parameters, so a second call replaces
		// the URL, file and listener that a running download uses.
		this.targetFile = file;
		this.downloadUrl = downloadUrl;
		this.listener = listener;
		this.cancelled = false;

		// just() together with observeOn(io) moves the work off the caller's thread. The emitted
		// URL is ignored in favour of the field.
		disposable = Observable.just(downloadUrl)
				.observeOn(Schedulers.io())
				.subscribe(new Consumer<String>() {
							   @Override
							   public void accept(String url) throws Exception {
								   // Removing the old file makes each run start from zero bytes.
								   if (file.exists()) {
									   file.delete();
								   }
								   fullDownload();
							   }
						   }
				);
	}

	/**
	 * 不支持断点下载
	 */
	public final void fullDownload() {
		// start() runs on the io thread, and it runs again for each redirect hop because the
		// method calls itself.
		listener.start();
		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			// Asking for identity encoding keeps the body uncompressed, so getContentLength
			// matches the bytes counted for progress.
			conn.setRequestProperty("Accept-Encoding", "identity");

			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				if (conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_PERM
						|| conn.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
					// On a redirect, the Location header replaces downloadUrl and a fresh call
					// connects to it. For example, a 302 pointing to X leads to a second
					// fullDownload against X.
					downloadUrl = conn.getHeaderField("Location");
					conn.disconnect();
					Log.d(TAG, "fullDownload: 当前地址是重定向Url，定向后的地址：" + downloadUrl);
					fullDownload();
				} else {
					// Any other status reaches the listener as a SocketTimeoutException whose text
					// carries the code, for example "ResponseCode = 404".
					Observable.just("").observeOn(AndroidSchedulers.mainThread())
							.subscribe(new Consumer<String>() {
								@Override
								public void accept(String s) throws Exception {
									listener.error(new SocketTimeoutException("下载失败：Http ResponseCode = " + conn.getResponseCode()));
								}
							});
				}
			} else {
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					is = conn.getInputStream();
					fos = new FileOutputStream(targetFile);

					// getContentLength gives -1 when the server sends no length, and that -1 is
					// then passed as the total in progress callbacks.
					long total = conn.getContentLength();
					// int counter, so it can count up to Integer.MAX_VALUE bytes.
					int current = 0;

					byte[] bytes = new byte[1024 * 2];
					int len;
					while ((len = is.read(bytes)) != -1) {
						// The flag is checked after a read but before the write, so the chunk in
						// hand when cancel lands is dropped.
						if (cancelled) {
							break;
						}
						fos.write(bytes, 0, len);
						current += len;
						// The count is copied into a final local so each posted callback reports
						// the count at this step.
						final int downloaded = current;
						// One main-thread post per chunk. A 1 MiB body read in full 2048-byte
						// chunks gives 512 progress callbacks.
						Observable.just("").observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<String>() {
									@Override
									public void accept(String s) throws Exception {
										listener.downloading(total, downloaded);
									}
								});
					}

					if (cancelled) {
						// Cleared here so the manager does not start its next download already
						// cancelled.
						cancelled = false;
						Observable.just("").observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<String>() {
									@Override
									public void accept(String s) throws Exception {
										listener.cancel();
									}
								});
					} else {
						Observable.just("").observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<String>() {
									@Override
									public void accept(String s) throws Exception {
										listener.done(targetFile);
									}
								});
					}
				} finally {
					// Flushing and closing in finally releases the file and the stream on success,
					// on cancel or on a read error. Errors while closing are swallowed.
					try {
						if (fos != null) {
							fos.flush();
							fos.close();
						}
						if (is != null) {
							is.close();
						}
					} catch (Exception ignored) {
					}
				}
			}
			conn.disconnect();
		} catch (final Exception e) {
			// Any exception, such as a malformed URL or an IO failure mid-copy, reaches the
			// listener's error() on the main thread.
			Observable.just("").observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<String>() {
						@Override
						public void accept(String s) throws Exception {
							listener.error(e);
						}
					});
			e.printStackTrace();
		}
	}


}
