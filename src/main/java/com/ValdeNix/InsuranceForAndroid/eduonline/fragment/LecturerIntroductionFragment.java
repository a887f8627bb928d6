/*
 * Shows a lecturer's introduction either as HTML in a WebView or as plain text in a ScrollView,
 * with both stacked in a FrameLayout built in code. updateUi picks the mode from formartType and
 * hides the other view. The web client keeps link navigation inside the WebView and forces a white
 * page background after each load. getScrollableView reports the view of the mode shown.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.JustifyTextView;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 讲师简介
 */
public class LecturerIntroductionFragment extends ScrollAbleFragment {

    public String teacherId;
    public FrameLayout rootLayout;
    public WebView webView;
    public ScrollView scrollView;

    public TextView titleView;
    public JustifyTextView introView;


    @Override
    public void findViewById() {

        // Both children fill the frame and overlap; updateUi hides whichever one is not used.
        rootLayout = new FrameLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        webView = new WebView(context);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The same URL is passed to JSHookAop before loading it in this WebView, and
                // returning true marks the navigation as handled so it stays inside this view.
                JSHookAop.loadUrl(view,url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The injected script sets the body background to white after every finished page,
                // matching the white text panel.
                JSHookAop.loadUrl(view,"javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();");
                view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();");
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        rootLayout.addView(webView);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rootLayout.addView(scrollView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding is 16dp on the sides and bottom and 20dp on top, converted to pixels through
        // Util.dp2px.
        linearLayout.setPadding(Util.dp2px(context,16f),Util.dp2px(context,20f),Util.dp2px(context,16f),Util.dp2px(context,16f));
        linearLayout.setBackgroundColor(Color.WHITE);
        scrollView.addView(linearLayout);


        titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        titleView.setTextColor(Util.getTextColor(context,R.color.black_3));
        titleView.getPaint().setFakeBoldText(true);

        introView = new JustifyTextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,Util.dp2px(context,15f),0,0);
        introView.setLayoutParams(params);
        introView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        introView.setTextColor(Util.getTextColor(context,R.color.black_6));
        // Adds 4 pixels of extra line spacing with a multiplier of 1.
        introView.setLineSpacing(4f,1f);

        linearLayout.addView(titleView);
        linearLayout.addView(introView);

        titleView.setText("讲师简介");

    }


    @Override
    public void setListener() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void updateUi(String content,String formartType){
        // "1" selects web content; any other value, null included since TextUtils.equals handles
        // it, is treated as plain text.
        if(TextUtils.equals(formartType,"1")){
            scrollView.setVisibility(View.GONE);
            CustomWebViewSetting.webViewLoadings(context,webView,content);
        }else{
            webView.setVisibility(View.GONE);
            // Empty or null text leaves the intro view unchanged, and the web view is already
            // hidden at this point.
            if(TextUtils.isEmpty(content)){
                return;
            }
            if(introView != null){
                introView.setText(content);
            }
        }
    }

    @Override
    public View getScrollableView() {
        // Returns the WebView in web mode, where the ScrollView has been set to GONE.
        if (scrollView != null && scrollView.getVisibility() == View.GONE) {
            return webView;
        }
        return scrollView;
    }
}
