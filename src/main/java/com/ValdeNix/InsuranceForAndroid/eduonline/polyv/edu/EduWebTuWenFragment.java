/*
 * Shows a web page in a WebView that is built in code and placed into the layout's webContent
 * container when the lazy base class calls findViewById. The caller must pass the address through
 * init before that point, because findViewById starts loading url straight away. Page callbacks
 * drive the page-state view that getLayoutView looks up. The WebView reloads each time the
 * fragment resumes or becomes visible. A long press on an image opens a bottom dialog; once
 * storage permission is granted, its save action either downloads the image over HTTP or decodes
 * the link as base64, then saves the bitmap.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.BottomPromptDialog;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.valdenix.baselibrary.utils.permission.BasePermissionResultI;
import com.valdenix.baselibrary.utils.permission.enums.BasePermissionsEnum;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述:图文课详情webview  视频课的图文详情涉及到图片保存
 */
public class EduWebTuWenFragment extends LazyFragment{

    private WebView webView;
    /**
     * Page address set by init; it stays null unless init runs before findViewById, which loads
     * it.
     */
    private String url;
    private PageStateView pageStateView;
    private ProgressBar progressBar;

    /**
     * Built on the first image long-press and reused after that; cancel sets it back to null, so
     * the next long-press builds a fresh dialog.
     */
    private BottomPromptDialog promptDialog;

    /**
     * Order matters here: the layout must be inflated before initWebView looks up webContent and
     * the page-state view, and the clients must be attached before the page starts loading.
     */
    @Override
    public void findViewById() {
        setContentView(R.layout.fragment_edu_webview_layout);
        initWebView();//注册webview
        progressBar = (ProgressBar) findViewById(R.id.bar);
        progressBar.setVisibility(View.GONE);

        JSHookAop.loadUrl(webView,url);
        webView.loadUrl(url);
        // Network images are unblocked before the page loads, and again when it finishes in
        // onPageFinished.
        webView.getSettings().setBlockNetworkImage(false);
        CustomWebViewSetting.webViewLoadings(context, webView, url);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        showLogError("TAG","............startlazy");
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // webView is null until findViewById has run and again after onDestroy, so the reload is
        // skipped in both cases; otherwise every resume fetches the page afresh.
        if (webView != null){
            webView.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible, for example in a pager, also reloads the page; the reload runs before
        // the base class receives the new hint.
        if (isVisibleToUser){
            if (webView != null) {
                webView.reload();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView and clearing the reference makes the resume and visibility
        // reloads skip it from then on.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    protected void init(String url) {
        this.url = url;
    }

    protected void initWebView() {
        // The WebView is created with the activity context and fills its parent; if the layout has
        // no webContent container it is never attached, yet the clients below are still set.
        webView = new WebView(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(params);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        LinearLayout webContent = (LinearLayout) findViewById(R.id.webContent);
        if (webContent != null) {
            webContent.addView(webView);
        }
        // Looks up pageStateView, which the WebViewClient callbacks use for the loading and error
        // states, and looks up the progress bar again.
        getLayoutView();

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setOnLongClickListener(longClickListener);
    }

    /**
     * webviewclient 注册的是回调
     */
    protected WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView open every link itself, inside this fragment.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A load that starts shows the WebView again after an earlier main-frame error hid it.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            try {
                // Only a failed main-frame load swaps the WebView for the error view, until the
                // next load starts; a failed image or script only ends the loading dialog, which
                // runs outside the try block in every case.
                if (request.isForMainFrame()) {
                    pageStateView.startErrorView();
                    webView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            dialogDismiss();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                webView.getSettings().setBlockNetworkImage(false);//联网加载图片
                if (webView != null) {
                    // Automatic image loading is switched on only if it was off, so images held
                    // back during loading appear once the page is done.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
                pageStateView.stopLoadView();
                dialogDismiss();

            } catch (Exception ignored) {
            }
        }

    };

    //识别图片相关的标签
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The hit test reports what lies under the pressed point; for an image, getExtra holds
            // its source, which saveImage reads later.
            WebView.HitTestResult htResult = ((WebView) v).getHitTestResult();
            if (htResult == null) {
                return false;
            }
            int type = htResult.getType();
            if (type == WebView.HitTestResult.UNKNOWN_TYPE) {
                return false;
            }
            // Only an image long-press is consumed by returning true; every other target returns
            // false, so the WebView handles it as usual.
            if (type == WebView.HitTestResult.IMAGE_TYPE) {
                // 创建 bottomSheetDialog，底部弹窗
                if (promptDialog == null) {
                    promptDialog = new BottomPromptDialog(webView.getContext());
                }
                if (promptDialog != null && !promptDialog.isShowing()) {
                    promptDialog.show();
                }
                // The listener is set again on every image long-press, so saveImage captures this
                // press's hit result and not an earlier one.
                promptDialog.setPromptClickListener(new BottomPromptDialog.PromptClickListener() {
                    @Override
                    public void saveImage() {
                        BasePermissionsEnum[] permissions = {BasePermissionsEnum.WRITE_EXTERNAL_STORAGE};
                        // Saving waits for the write-storage grant; if it is refused, onFail does
                        // nothing and the dialog stays open.
                        permissionUtils.requestEachCombined(permissions, new BasePermissionResultI() {
                            @Override
                            public void onSuccess() {
                                // 获取图片
                                String picLink = htResult.getExtra();
                                //如果图片地址是http开头，说明不是base64直接下载即可
                                if (!TextUtils.isEmpty(picLink) && picLink.startsWith("http")){
                                    // The test is a plain prefix check, so https addresses match
                                    // too and are fetched on a background thread by downloadImage.
                                    downloadImage(picLink);
                                }else {
                                    //base64类型
                                    //base64保存图片
                                    Bitmap bitmap = BitmapUtil.parseStringToBm(picLink);
                                    // Any other link, including an empty one, goes to the base64
                                    // parser, and the resulting bitmap is saved.
                                    PartitionStoragePublicUtil.saveBitmap(getApplicationContext(), bitmap, null);
                                }
                                // The dialog closes as soon as the download has been queued,
                                // before the image is saved, and it stays referenced for reuse.
                                promptDialog.dismiss();
                            }

                            @Override
                            public void onFail() {

                            }
                        });


                    }

                    @Override
                    public void cancel() {
                        if (promptDialog != null && promptDialog.isShowing()) {
                            promptDialog.dismiss();
                            promptDialog = null;
                        }
                    }
                });
                return true;
            }
            return false;
        }
    };

    /**
     * 下载图片  服务器直接返回的图片url
     *
     * @param url 图片的url地址
     */
    private void downloadImage(String url) {
        // A new client is built for each download, and the request is a plain GET to the image
        // address.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        //call.enqueue 的回调在子线程执行
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed to the log, so the user sees no result.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Status codes outside 2xx are dropped without a message; only a successful
                // response with a body is decoded.
                try {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        Util.showLogError("TAG", "响应体空了-------");
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    // decodeStream yields null if the bytes are not a decodable image.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    //保存图片
                    PartitionStoragePublicUtil.saveBitmap(getApplicationContext(), bitmap, null);
                }
                } finally {
                    response.close();
                }
            }
        });
    }

    protected void getLayoutView(){
        // Both views are read from the inflated layout; initWebView calls this, so they are
        // assigned before the first page callback arrives.
        progressBar = (ProgressBar) findViewById(R.id.bar);
        pageStateView = (PageStateView) findViewById(R.id.pagestateview);
    }


}
