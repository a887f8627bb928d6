/*
 * Gives one shared instance of the web-screen launcher, with helpers that wrap a single URL into
 * the "webViewUrl" extra and start either the life screen or the general web screen.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2;

import android.content.Context;
import android.os.Bundle;

public class WebOpenClass extends WebOpenClassSuper {


    private WebOpenClass() {
    }

    /**
     * The instance is built when this holder class is first used, on the first getInstance() call.
     */
    public static class WebOpenClassHandle {
        private final static WebOpenClass instance6 = new WebOpenClass();

        private WebOpenClassHandle() {
        }
    }

    public static WebOpenClass getInstance() {
        return WebOpenClassHandle.instance6;
    }


    public void openLifeWebViewUrl(Context mContext, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", url);
        openLifeWebActivity(mContext, bundle);
    }


    public void openWebViewUrl(Context mContext, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", url);
        openWebViewActivity(mContext, bundle);
    }
}
