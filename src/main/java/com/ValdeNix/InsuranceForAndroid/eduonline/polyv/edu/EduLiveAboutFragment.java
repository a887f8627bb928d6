/*
 * Shows a live course's introduction: the lecturer's title, name, description and avatar, a follow
 * toggle, and either a plain-text or a web-page course description. init stores the goods id
 * before the view is built. Building the view wires the click listeners and sends the detail
 * request at once; its response is kept in liveDetails and bound to the views. The follow button
 * calls the add or cancel endpoint depending on the shared focused flag, and the avatar opens the
 * lecturer page using the stored details. The fragment is registered on EventBus while attached,
 * so a login success reloads the details.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_GoodsLiveDetailsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MakeFocusEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.ShareInfoBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.event.LoginSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.easefun.polyv.livecommon.ui.window.PLVBaseFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * desc   : 直播间简介
 */
public class EduLiveAboutFragment extends PLVBaseFragment implements View.OnClickListener {
    public TextView typeView;//直播标题
    public TextView nameView;//讲师名字
    public TextView describeView;//讲师简介
    public BorderCircleImageView iconView;//讲师头像
    public ImageView concernButton;//关注按钮
    public TextView introductionView;//课程简介
    public String goodsId;//课程id
    /**
     * Filled only by a successful detail response; the avatar click, the share getter and both
     * follow requests read lecturer and share data through it.
     */
    public KB_XB_GoodsLiveDetailsBean liveDetails;//直播详情数据
    public PageStateView pageStateView;
    public WebView introWebView;
    /**
     * Kept in step with the button image by updateFocusState, and decides whether a tap adds or
     * cancels the follow.
     */
    public boolean focused; // 是否已经关注
    public TextView detailTextView;


    /**
     * Must be called before the view is created, because onCreateView triggers the detail request
     * that sends this id.
     */
    public void init(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and removed in onDetach, so login events posted at any time while
        // attached reach onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Stored in the inherited view field before initView runs its lookups.
        view = inflater.inflate(R.layout.fragment_edu_live_about, null);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is nulled in onDestroy, so the lifecycle forwarding checks it first;
        // pausing and resuming it follows the fragment's own visibility.
        if (introWebView != null) {
            introWebView.onResume();
        }
    }


    private void initView() {
        typeView = findViewById(R.id.xb_polyvliveabout_type);
        nameView = findViewById(R.id.xb_polyvliveabout_name);
        describeView = findViewById(R.id.xb_polyvliveabout_describe);
        iconView = findViewById(R.id.xb_polyvliveabout_icon);
        concernButton = findViewById(R.id.xb_polyvliveabout_concern_button);
        introductionView = findViewById(R.id.xb_polyvliveabout_introduction);
        detailTextView=findViewById(R.id.xb_polyvliveabout_text);
        pageStateView = findViewById(R.id.xb_polyvliv_pagestateview);
        introWebView = findViewById(R.id.wvIntroduction);
        // setListener also shows the loading view and sends the detail request, so the details are
        // fetched again every time the view is built.
        setListener();
    }

    //获取直播详情数据
    private void loadLiveDetails() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Appending an empty string turns the id into text, so a null id is sent as the string
        // "null".
        params.put("goodsId", goodsId + "");
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_GOODS_COURSE_LIVE_DETAILS)
                , params
                , new MyNetSuccessState(getContext(), KB_XB_GoodsLiveDetailsBean.class) {

                    @Override
                    public void Success(Object response) {
                        pageStateView.stopLoadView();
                        liveDetails = (KB_XB_GoodsLiveDetailsBean) response;
                        bindDetails(liveDetails);
                    }

                    @Override
                    public void Failure(String message) {
                        // Failure and empty responses switch the page to the error or empty state;
                        // liveDetails keeps any earlier value.
                        pageStateView.startErrorView();
                    }

                    @Override
                    public void noData() {
                        pageStateView.startNoDataView();
                    }
                });
    }


    /**
     * The one place that sets the focused flag and the button image together; true shows the
     * cancel-follow image, false shows the add-follow image.
     */
    private void updateFocusState(boolean focused) {
        this.focused = focused;
        if (focused) {
            concernButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_polyv_about_calcelfocus));
        } else {
            concernButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.xb_polyv_about_addfocus));
        }
    }

    //绑定所有数据
    private void bindDetails(KB_XB_GoodsLiveDetailsBean liveDetails) {
        // Nothing is bound when the response or its body is missing, so the views keep their
        // inflated content.
        if(liveDetails==null){
            return;
        }
        if(liveDetails.body==null){
            return;
        }
        typeView.setText(liveDetails.body.getTitle());//设置直播标题
        nameView.setText(liveDetails.body.lecturer.getNickName());//设置讲师名字
        describeView.setText(liveDetails.body.lecturer.getDescribeString());//设置讲师描述
        String imageUrl = DTapi.getImageUrl(liveDetails.body.lecturer.getAvatarImgUrl());
        ImageViewUtils.getInstance().loadImage(imageUrl, iconView, R.drawable.user_img);//设置讲师头像

        // The server's follow flag seeds the local state, so the first tap sends the right
        // request.
        updateFocusState(liveDetails.body.lecturer.isFocus());
        //绑定直播课简介
        if(TextUtils.equals(liveDetails.body.detailType,"0")){//显示文本简介，隐藏网页
            introductionView.setText(liveDetails.body.getDetail());
            introWebView.setVisibility(View.GONE);
        }else{//显示图文简介，隐藏文本
            // The web branch hides both the text label and the text body, while the text branch
            // hides only the web view.
            detailTextView.setVisibility(View.GONE);
            introductionView.setVisibility(View.GONE);
            introWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // This client keeps link taps inside this web view, and after each page finishes it
            // injects a script that sets the body background to white.
            introWebView.setWebViewClient(new WebViewClient(){

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    JSHookAop.loadUrl(webView, "javascript:" + "function getSub()" + "{" + "document.getElementsByTagName('body')[0].style.background=" + "'#ffffff'" + "};" + "getSub();");
                    webView.loadUrl("javascript:" + "function getSub()" + "{" + "document.getElementsByTagName('body')[0].style.background=" + "'#ffffff'" + "};" + "getSub();");;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    JSHookAop.loadUrl(view,url);
                    view.loadUrl(url);
                    // Returning true after loading the URL here tells the WebView the navigation
                    // is handled, so the page stays in this view.
                    return true;
                }
            });
            introWebView.setWebChromeClient(new WebChromeClient());


            CustomWebViewSetting.webViewLoadings(getContext(),introWebView,liveDetails.body.detailImgUrl);
        }


    }


    //关注状态改变
    public void TeacherFocusState(String focusState) {
        if (TextUtils.isEmpty(focusState)) {
            return;
        }
        if (TextUtils.equals("1", focusState)) {//已关注
            updateFocusState(true);
        } else if (TextUtils.equals("2", focusState)) {//取消关注
            updateFocusState(false);
        }
    }

    //设置点击监听并加载直播详情
    public void setListener() {
        concernButton.setOnClickListener(this);//设置关注按钮的点击事件的监听
        iconView.setOnClickListener(this);//设置讲师头像的点击事件的监听
        pageStateView.startLoadView();
        loadLiveDetails();//获取直播详情数据
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Follow taps depend on login: a logged-out user gets the login dialog and no request
            // is sent; otherwise the focused flag chooses cancel or add.
            case R.id.xb_polyvliveabout_concern_button:
                //没有登录，打开登录
                if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
                    // The context is cast to Activity for the dialog, so the fragment must be
                    // hosted in an Activity; the dialog's callback opens the login web page.
                    new LoginAlertDialog((Activity) getContext()).setClickListener(() -> openLoginPage()).show();
                    break;
                }
                if (focused) {
                    cancelFocus();
                } else {
                    addFocus();
                }
                break;
            case R.id.xb_polyvliveabout_icon:
                // Uses the lecturer id from the loaded details, so it relies on a successful
                // detail response.
                if (liveDetails == null || liveDetails.body == null) {
                    break;
                }
                com.ValdeNix.InsuranceForAndroid.utils.ActivityJumpUtil.openLecturerDetailActivity(((Activity) getContext()), liveDetails.body.lecturer.id);
                break;
        }
        // Runs after the switch for every id, including the logged-out path that breaks early, so
        // every tap is reported to the click tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void openLoginPage() {
        // The back-action flag is appended to the relative login path, and UrlManager then adds
        // the default base URL in front.
        String url = UrlManager.appendBaseDefaultUrl(getContext(), "ucs/login" + "?isBackAction=1");
        ActivityJumpUtil.openCommonWebActivity(getActivity(), url, true);
    }


    //获取分享数据
    public ShareInfoBean getShareBean() {
        // Reads the share info from the last successful detail load, so it relies on liveDetails
        // having been set.
        return liveDetails.body.shareInfo;
    }

    //加入关注
    public final void addFocus() {
        if (liveDetails == null || liveDetails.body == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Both follow requests send the lecturer id from liveDetails, so they can only run after
        // the details have loaded.
        params.put("lecturerId", liveDetails.body.lecturer.id);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus")
                , params
                , new MyNetSuccessState(getContext(), null) {
                    @Override
                    public void Success(Object response) {
                        try {
                            // The callback is built with no bean class, so the response is parsed
                            // here as a raw JSON string; a parse error or a missing body is caught
                            // and only logged.
                            JSONObject jsonObject = new JSONObject((String) response);
                            JSONObject bodyJson = jsonObject.optJSONObject("body");
                            String allow = bodyJson.optString("allow");
                            String result = bodyJson.optString("result");
                            // result is checked only when allow is neither "0" nor "-1". For
                            // example, allow "-1" with result "0" shows the already-followed
                            // toast and marks the button followed.
                            if (TextUtils.equals(allow, "0")) {
                                ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), "不能关注自己");//不能关注自己
                            } else if (TextUtils.equals(allow, "-1")) {
                                ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), "已关注，请勿重复关注");
                                updateFocusState(true);
                            } else if (TextUtils.equals("1", result)) {
                                ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), R.string.edu_add_fouce_success);
                                updateFocusState(true);
                                // Only a result of "1" posts MakeFocusEvent with state "1" for
                                // other subscribers; the already-followed path updates only this
                                // fragment.
                                EventBus.getDefault().post(new MakeFocusEvent(liveDetails.body.lecturer.id, "1"));
                            } else {
                                ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), R.string.edu_add_fouce_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void Failure(String message) {
                        // Request failures leave the follow state unchanged and show the server
                        // message.
                        ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), message);
                    }

                    @Override
                    public void noData() {
                    }
                });
    }

    //取消关注
    public final void cancelFocus() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("lecturerId", liveDetails.body.lecturer.id);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS)
                , params
                , new MyNetSuccessState(getContext(), null) {
                    @Override
                    public void Success(Object response) {
                        // Any successful response clears the followed state without reading its
                        // content, and unlike addFocus no event is posted.
                        updateFocusState(false);
                    }

                    @Override
                    public void Failure(String message) {
                        ToastUtil.showToastShort(EduLiveAboutFragment.this.getContext(), message);
                    }

                    @Override
                    public void noData() {
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and nulling the web view makes the later null checks in the lifecycle methods
        // skip it.
        if (introWebView != null) {
            introWebView.destroy();
            introWebView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (introWebView != null) {
            introWebView.onPause();
        }
    }

    //登录成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent event) {
        // Delivered on the main thread, so the reload's callbacks can update views; the refetch
        // binds the details again, including the lecturer's follow flag, for the logged-in user.
        loadLiveDetails();
    }
}
