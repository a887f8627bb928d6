/*
 * Shows the "about" tab of a live course. It loads the course details for goodsId, then binds the
 * title, the lecturer's name, description, avatar and follow state, and the introduction as either
 * plain text or a WebView page. The follow button calls addFocus or cancelFocus depending on
 * isFocused, and shows a login dialog first when no user is logged in. goodsDetails is the shared
 * state that the clicks, the follow requests and getShareBean read once loading has succeeded. The
 * fragment registers with EventBus in findViewById and unregisters in onDestroy; a
 * LoginSuccessEvent reloads the details.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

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
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.LecturerDetailActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.fragment.LazyFragment;
import com.ValdeNix.InsuranceForAndroid.webview.CustomWebViewSetting;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**关于：
 */

public class KB_XB_PolyvLive_About_Fragment extends LazyFragment {
    public TextView titleView, nameView, describeView, introductionView,textView;
    public BorderCircleImageView iconView;
    public ImageView concernButton;
    public String goodsId;//商品ID
    /**
     * Null until loadGoodsLiveDetails succeeds; the avatar click, both follow requests and
     * getShareBean all read through it.
     */
    public KB_XB_GoodsLiveDetailsBean goodsDetails;
    /**
     * Mirrors what the follow button shows; only updateFocusState writes it, and onClick reads it
     * to choose between adding and cancelling.
     */
    public boolean isFocused;
    public PageStateView pageStateView ;
    public WebView webView;

    /**
     * goodsId travels in the arguments bundle so setListener can read it back.
     */
    public static KB_XB_PolyvLive_About_Fragment newInstance(String goodsId) {
        KB_XB_PolyvLive_About_Fragment fragment = new KB_XB_PolyvLive_About_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void findViewById() {
        // Registering here is paired with unregistering in onDestroy, and lets this fragment
        // receive LoginSuccessEvent.
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_xb_polyvlive_about);
        titleView = (TextView) findViewById(R.id.xb_polyvliveabout_type);
        nameView = (TextView) findViewById(R.id.xb_polyvliveabout_name);
        describeView = (TextView) findViewById(R.id.xb_polyvliveabout_describe);
        iconView = (BorderCircleImageView) findViewById(R.id.xb_polyvliveabout_icon);
        concernButton = (ImageView) findViewById(R.id.xb_polyvliveabout_concern_button);
        introductionView = (TextView) findViewById(R.id.xb_polyvliveabout_introduction);
        textView= (TextView) findViewById(R.id.xb_polyvliveabout_text);
        pageStateView= (PageStateView) findViewById(R.id.xb_polyvliv_pagestateview);
        webView= (WebView) findViewById(R.id.wvIntroduction);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xb_polyvliveabout_concern_button:
                //关注讲师:发现还没有登录的直接跳转到登录界面
                if (!UserInfoDataManager.getInstance(context).isLogin()) {
                    // The dialog's action opens the login page. The break skips the follow toggle,
                    // but the click is still reported to analytics below.
                    new LoginAlertDialog(context).setClickListener(() -> goToLogin()).show();
                    break;
                }
                //已关注则点击后取消关注 ,反之则点击后关注
                if (isFocused) {
                    cancelFocus();
                } else {
                    addFocus();
                }
                break;
            case R.id.xb_polyvliveabout_icon://点击'讲师头像'后跳转到'讲师详情'
                if (goodsDetails == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The lecturer id comes from the loaded details.
                bundle.putString("teacherId", goodsDetails.body.lecturer.id);
                openActivity(LecturerDetailActivity.class, bundle);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ShareInfoBean getShareBean() {
        return goodsDetails.body.shareInfo;
    }


    private void goToLogin() {
        // Builds a relative login path with isBackAction=1, which UrlManager turns into a full URL
        // before it opens in the common web activity.
        String url = "ucs/login".concat("?isBackAction=1");
        String redirectUrl = UrlManager.appendBaseDefaultUrl(context, url);
        ActivityJumpUtil.openCommonWebActivity(activity, redirectUrl, true);
    }

    @Override
    public void setListener() {
        // The arguments are read here, then the loading state shows while the details request
        // runs.
        goodsId = getArguments().getString("goodsId");
        concernButton.setOnClickListener(this);
        iconView.setOnClickListener(this);
        pageStateView.startLoadView();
        loadGoodsLiveDetails();
    }

    /**
     * 关注讲师
     */
    public final void addFocus() {
        if (goodsDetails == null) {
            return;
        }
        ArrayMap<String, Object> postParams = new ArrayMap<>();
        postParams.put("lecturerId", goodsDetails.body.lecturer.id);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/edu/user/addfocus"), postParams, new MyNetSuccessState(activity, null) {
            @Override
            public void Failure(String error) {
                showShortToast(error);
            }

            @Override
            public void Success(Object result) {
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    JSONObject bodyObject = jsonObject.optJSONObject("body");
                    // allow reports why a follow was refused, and result reports whether it
                    // succeeded; result is checked only when allow refused nothing.
                    String allow = bodyObject.optString("allow");
                    String strresult = bodyObject.optString("result");
                    // "0" means the user is the lecturer, so only a toast is shown. "-1" means the
                    // user already follows, so the button is switched to followed.
                    if (TextUtils.equals(allow, "0")) {
                        showShortToast("不能关注自己");
                    } else if (TextUtils.equals(allow, "-1")) {
                        showShortToast("已关注，请勿重复关注");
                        updateFocusState(true);
                    } else if (TextUtils.equals("1", strresult)) {
                        showShortToast(R.string.edu_add_fouce_success);
                        updateFocusState(true);
                        //关注讲师成功，发送讲师状态Event
                        EventBus.getDefault().post(new MakeFocusEvent(goodsDetails.body.lecturer.id, "1"));
                    } else {
                        showShortToast(R.string.edu_add_fouce_fail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noData() {
            }
        });
    }

    /**
     * 取消关注讲师
     */
    public final void cancelFocus() {
        ArrayMap<String, Object> postParams = new ArrayMap<>();
        postParams.put("lecturerId", goodsDetails.body.lecturer.id);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_USER_CANCEL_FOCUS), postParams, new MyNetSuccessState(activity, null) {
            @Override
            public void Failure(String error) {
                showShortToast(error);
            }

            @Override
            public void Success(Object result) {
                // Any successful response sets the unfollowed state without reading the body, and
                // unlike addFocus no MakeFocusEvent is posted.
                updateFocusState(false);
            }

            @Override
            public void noData() {
            }
        });
    }

    /**
     * 加载直播课程详情数据
     */
    public final void loadGoodsLiveDetails() {
        ArrayMap<String, Object> postParams = new ArrayMap<>();
        // Concatenating with "" turns a null goodsId into the text "null".
        postParams.put("goodsId", "" + goodsId);
        // Because the bean class is passed, Success receives an already parsed
        // KB_XB_GoodsLiveDetailsBean.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_GOODS_COURSE_LIVE_DETAILS), postParams, new MyNetSuccessState(activity, KB_XB_GoodsLiveDetailsBean.class) {
            @Override
            public void Failure(String error) {
                pageStateView.startErrorView();
            }

            @Override
            public void Success(Object result) {
                pageStateView.stopLoadView();
                // Stored before binding, so later clicks and getShareBean can use it.
                goodsDetails = (KB_XB_GoodsLiveDetailsBean) result;
                bindDetails(goodsDetails);
            }

            @Override
            public void noData() {
                pageStateView.startNoDataView();
            }
        });
    }

    /**
     * 更新讲师的关注状态
     *
     * @param focusStata true:已关注 false:未关注
     */
    public final void updateFocusState(boolean focusStata) {
        // Keeps isFocused in step with the icon: followed shows the xb_polyv_about_calcelfocus
        // drawable, and unfollowed shows xb_polyv_about_addfocus.
        isFocused = focusStata;
        if (focusStata) {
            concernButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.xb_polyv_about_calcelfocus));
        } else {
            concernButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.xb_polyv_about_addfocus));
        }
    }


    /**
     * 绑定详情
     *
     * @param goodsDetails 详情数据
     */
    public final void bindDetails(KB_XB_GoodsLiveDetailsBean goodsDetails) {
        // Binding needs both the details and their body; otherwise the views keep whatever they
        // showed before.
        if (goodsDetails != null) {
            if (goodsDetails.body != null) {
                titleView.setText(goodsDetails.body.getTitle());
                //标题
                nameView.setText(goodsDetails.body.lecturer.getNickName());//姓名
                describeView.setText(goodsDetails.body.lecturer.getDescribeString());//个人介绍
                ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(goodsDetails.body.lecturer.getAvatarImgUrl()), iconView, R.drawable.user_img);//头像
                updateFocusState(goodsDetails.body.lecturer.isFocus());
                //detailType为0时用普通文本来展示
                if(TextUtils.equals(goodsDetails.body.detailType,"0")){
                    introductionView.setText(goodsDetails.body.getDetail());//产品介绍
                    webView.setVisibility(View.GONE);
                }else {//图片
                    textView.setVisibility(View.GONE);
                    introductionView.setVisibility(View.GONE);
                    webView.setOverScrollMode(View.OVER_SCROLL_NEVER);//禁止越界滚动
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            //设置WebView背景
                            JSHookAop.loadUrl(view,"javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();");
                            view.loadUrl("javascript:function getSub(){document.getElementsByTagName('body')[0].style.background='#ffffff'};getSub();");
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            JSHookAop.loadUrl(view,url);
                            view.loadUrl(url);
                            return true;
                        }
                    });
                    webView.setWebChromeClient(new WebChromeClient());
                    // The WebView loads detailImgUrl through CustomWebViewSetting.
                    CustomWebViewSetting.webViewLoadings(context,webView, goodsDetails.body.detailImgUrl);//产品介绍
                }
            }
        }
    }

    /**
     * MAIN thread mode lets this callback touch views. Reloading after login refreshes the follow
     * state for the user who just signed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessEvent msgEvent) {
        //重新加载数据,刷新界面
        loadGoodsLiveDetails();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in findViewById, so the bus stops holding this fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新讲师关注状态：1 已关注，2 未关注
     */
    public void TeacherFocusState(String state) {
        // Example: "1" shows followed and "2" shows unfollowed. Empty, null or any other value
        // returns without changing isFocused or the icon.
        if (TextUtils.isEmpty(state)) {
            return;
        }
        if (TextUtils.equals("1", state)) {
            //关注讲师
            updateFocusState(true);
        } else if(TextUtils.equals("2", state)){
            //取消关注讲师
            updateFocusState(false);
        }
    }

}
