/*
 * Downloads for the effect resources: one OkHttp call per file, reporting progress, cancellable.
 */
package com.valdenix.hslib.tools.resources.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkManager {

    public interface ProgressListener {
        void onProgress(float progress);
    }

    private final OkHttpClient client = new OkHttpClient();

    /** Starts a download call; run it with {@link #download(Call, File, ProgressListener)}. */
    public Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    /** Writes the body of call to target; throws on an HTTP error or a cancelled call. */
    public void download(Call call, File target, ProgressListener listener) throws IOException {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && listener != null) listener.onProgress((float) done / total);
                }
            }
        }
    }
}
