/*
 * Shows a web page in a full-screen activity built on AIBaseWebActivity. initData reads the page
 * URL and an optional title from the launching intent. It calls initWebView with the URL and then
 * attaches mWebView to the layout's container. The title bar is shown only when a non-empty title
 * extra is present. A finish request from the page ends the activity; the back hook and the event
 * and click hooks do nothing.
 */
package com.velrovio.screen.web;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.velrovio.screen.R;
import com.velrovio.screen.base.AIBaseWebActivity;
import com.velrovio.screen.base.listener.JumpParameter;
import com.velrovio.screen.utils.StringUtils;

public class AIWebViewActivity extends AIBaseWebActivity {


    /**
     * -----------------继承方法----------------------------------------------------
     */

    @Override
    public int getLayoutResId() {
        return R.layout.ai_activity_webview;
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("webViewUrl");
            String webViewUrlTitle = intent.getStringExtra("webViewUrlTitle");
            // title and titleDesc come from the base class; the null check covers layouts without
            // a title bar, and an empty extra leaves the bar as the layout defines it.
            if (title != null && StringUtils.isNotEmpty(webViewUrlTitle)) {
                title.setVisibility(View.VISIBLE);
                titleDesc.setText(webViewUrlTitle);
            }
            // initWebView gets the URL first, and the web view is placed into the container only
            // afterwards.
            initWebView(url);
            initDefaultView();
        }
    }


    @Override
    public void setEvents() {

    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void webToFinish() {
        // Reached when the page calls toFinish through the bridge.
        finish();
    }

    @Override
    public void webToBack() {

    }


    /**
     * -----------------业务代码----------------------------------------------------
     */


    private void initDefaultView() {
        // MATCH_PARENT in both directions makes the web view fill webview_container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout container = findViewById(R.id.webview_container);
        container.addView(mWebView, layoutParams);
    }

}
