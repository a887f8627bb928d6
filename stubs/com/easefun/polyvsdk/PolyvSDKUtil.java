/* Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk), which no registry serves whole: only the members this app calls. */
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import org.json.JSONException;

import java.io.PrintWriter;
import java.io.StringWriter;

/** SDK helpers: video description look-up and error text. */
public class PolyvSDKUtil {

    /**
     * Looks up a video's description from the Polyv service. The stand-in has no account on that
     * service, so every look-up fails and returns null, as the SDK does when the request fails.
     */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) throws JSONException {
        if (vid == null || vid.isEmpty()) {
            throw new JSONException("empty vid");
        }
        return null;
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
