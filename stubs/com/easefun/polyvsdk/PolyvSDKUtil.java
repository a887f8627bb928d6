/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.valdenix.net.utils.HostConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** SDK helpers: video description look-up and error text. */
public class PolyvSDKUtil {

    /** The video service's address; HostConfig points it at the backend of the run (valdenix.backend). */
    static final String SERVICE = "https://vod.example/vod/noauth/videojson";

    /**
     * Looks up a video's description from the video service, signed with the account that
     * PolyvSDKClient.settingsWithUserid set (sign: SHA-1 of vid + ptime + secret key). Without an
     * account, or when the request or the service fails, it returns null, as the SDK does.
     * Call it off the main thread.
     */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws JSONException {
        if (vid == null || vid.isEmpty()) {
            throw new JSONException("empty vid");
        }
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        if (client.getUserId() == null || client.getSecretKey() == null) {
            return null;
        }
        JSONObject data;
        try {
            String ptime = String.valueOf(System.currentTimeMillis());
            String url = HostConfig.map(SERVICE + "?vid=" + URLEncoder.encode(vid, "UTF-8")
                    + "&userid=" + URLEncoder.encode(client.getUserId(), "UTF-8")
                    + "&ptime=" + ptime + "&sign=" + sha1(vid + ptime + client.getSecretKey()));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                JSONObject reply = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                data = reply.optInt("resp_code", -1) == 0 ? reply.optJSONObject("datas") : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
        if (data == null) {
            return null;
        }
        JSONArray sizes = data.getJSONArray("filesize");
        JSONArray files = data.getJSONArray("mp4");
        long[] fileSizes = new long[sizes.length()];
        String[] mp4 = new String[files.length()];
        for (int i = 0; i < fileSizes.length; i++) fileSizes[i] = sizes.getLong(i);
        for (int i = 0; i < mp4.length; i++) mp4[i] = files.getString(i);
        return new PolyvVideoVO(data.getInt("df"), fileSizes, data.optBoolean("mp3"), mp4);
    }

    static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The throwable's full stack trace, prefixed with the code when it is not -1. */
    public static String getExceptionFullMessage(Throwable e, int code) {
        StringWriter out = new StringWriter();
        if (code != -1) {
            out.append("code ").append(String.valueOf(code)).append(": ");
        }
        if (e != null) {
            e.printStackTrace(new PrintWriter(out));
        }
        return out.toString();
    }
}
