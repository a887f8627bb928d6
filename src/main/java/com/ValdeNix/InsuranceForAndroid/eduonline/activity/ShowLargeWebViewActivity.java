/*
 * Shows a web page from the launch intent's webViewUrl extra in the shared web layout and, when an
 * attach2FileUrl extra is present, reveals a file button. Tapping that button hands the stored
 * share fields and the attachment URL to setParams, while the page lifecycle hooks are left empty.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.base.BaseWebActivity_V2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowLargeWebViewActivity extends BaseWebActivity_V2 {

    //分享参数
    public String shareTitle;
    public String shareContent;
    public String shareImgPath;
    public String shareUrl;
    public String attach2FileUrl;


    @Override
    public int layoutId() {
        return R.layout.activity_webview_layout;
    }

    @Override
    public void endTimeCountDown(String time) {

    }

    @Override
    public void readingCompleted() {

    }

    @Override
    public void webViewOnPageStarted() {

    }

    @Override
    public void webViewOnPageFinished() {

    }

    @Override
    public void findViewById() {
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareContent = getIntent().getStringExtra("shareContent");
        shareImgPath = getIntent().getStringExtra("shareImgPath");
        attach2FileUrl = getIntent().getStringExtra("attach2FileUrl");
        // The file button keeps its layout default state unless the extra is non-empty; only then
        // is this activity registered as its click listener.
        if (!TextUtils.isEmpty(attach2FileUrl)) {
            View viewById = findViewById(R.id.eduGetFile);
            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(this);

        }
        setInterface(mWebView, webViewUrl);
    }

    @Override
    public void setListener() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.eduGetFile) {
            // Empty or null content is replaced by a single space, so setParams always receives a
            // non-empty content string.
            if (TextUtils.isEmpty(shareContent)) {
                shareContent = " ";
            }
            setParams(attach2FileUrl, shareContent, shareTitle, shareImgPath, null, 0, shareUrl, "");

        }
        // Every click is reported to Sensors Data tracking, whether or not it was the file button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
