/*
 * Receives the WeChat payment result and routes it. onCreate reads one-shot flags and URLs that
 * the paying screen left in preferences. It either forwards at once to a task web page and
 * finishes, or creates the SDK handle and passes it the launching intent, which calls back onResp.
 * onResp picks one outcome from those flags: an education event, a broadcast to a web page, a
 * redirect URL with a type parameter, the renewal result screen, or the native result layout built
 * by initView. onBackPressed later reuses the same fields to open the order detail or post a
 * PayResultEvent, so most preference keys are cleared right after they are read.
 */
package com.ValdeNix.InsuranceForAndroid.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.PaySuccessBean;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.WebBackBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.CommentOrderBean;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.PublicHttpNet;
import com.ValdeNix.InsuranceForAndroid.personalcenter.renewal.activity.RenewalPayResultActivity;
import com.ValdeNix.InsuranceForAndroid.receiver.manager.IListener;
import com.ValdeNix.InsuranceForAndroid.receiver.manager.ListenerManager;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.login.AuthIngDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.ProfessionAuthDialog;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.PreferenceUtil;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are filled from preferences in onCreate and initView, then read by onResp, onBackPressed
 * and the click handlers. The order of calls matters: initView binds notifyText and
 * payResultState, so it must run before updatePayResultView.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, IListener, View.OnClickListener {

    public IWXAPI wxApi;
    public ImageView payResultState,backImage,rightImage;
    public TextView notifyText,titleCenterText,rightTitleText,leftTitleText,goCommentText;
    public Button detailButton;
    public HttpForOkHttp http;
    public String groupInsureUrl;
    public String termInsureUrl;
    /**
     * Set only by updatePayResultView and read in onBackPressed to choose "1" or "0" for
     * PayResultEvent; it stays false when no result was shown, so leaving then posts "0".
     */
    public boolean paySuccess;
    public String eduOrder;
    public PreferenceProductUtil preferences;
    public String renewalFlag;
    public Context context;
    public ImageView adverImage;
    public PaySuccessBean paySuccessBean;
    /**
     * Loaded in initView and reset in the store at once, so only the first result screen after a
     * merged payment sees true; when true, back posts a PayResultEvent instead of opening the
     * order detail.
     */
    public boolean isMerge = false;
    public boolean regularMerge = false;

    /**
     * Loaded from the store in onCreate and initView; openOrderDetail uses it to choose the term order detail
     * route.
     */
    public boolean isDqs = false;//定期标识
    public boolean isFromTc = false;
    /**
     * The value "webSecondPay" marks a payment started from a web page: no layout is inflated and
     * the result goes back as a broadcast.
     */
    public String webSecondPayFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registration as an IListener is undone in onDestroy; the two calls must stay paired.
        ListenerManager.getInstance().registerListtener(this);
        preferences = PreferenceProductUtil.getInstance(this);
        groupInsureUrl = preferences.getString("groupInsureOrderUrl","");
        termInsureUrl = preferences.getString("termInsureBackUrl","");
        renewalFlag = preferences.getString("is_renewal","");
        isDqs = preferences.getBoolean("isDqs",false);
        // The education marker is removed as soon as it is read, so it applies only to this
        // callback; the value "TM:EDU" sends onResp and onBackPressed down the education path.
        eduOrder = preferences.getString("eduOnlineOrder","");
        PreferenceProductUtil.getInstance(this).remove("eduOnlineOrder");

        Bundle bundle = new Bundle();
        // A stored group insurance URL takes priority: it opens as a task web page and the
        // activity finishes without passing the intent to the SDK, so onResp never runs for this
        // launch. The URL is then blanked so the next payment does not repeat the jump.
        if(!TextUtils.isEmpty(groupInsureUrl)){
            bundle.putString("webViewUrl",groupInsureUrl);
            WebOpenClass.getInstance().openTaskWebViewActivity(context,bundle);
            this.finish();
            preferences.saveString("groupInsureOrderUrl","");
        }else if(!TextUtils.isEmpty(termInsureUrl) && isDqs){
            bundle.putString("webViewUrl",termInsureUrl);
            WebOpenClass.getInstance().openTaskWebViewActivity(context,bundle);
            this.finish();
            preferences.saveString("termInsureBackUrl","");
        }else {
            termInsureUrl = "";
            // For a web second payment no layout is set, because onResp only broadcasts the result
            // and finishes.
            webSecondPayFlag = preferences.getString("webSecondPay","");
            if(!TextUtils.equals("webSecondPay",webSecondPayFlag)){
                setContentView(R.layout.pay_result);
            }
            detailButton = findViewById(R.id.button_detail);
            if(eduOrder!=null && eduOrder.equals("TM:EDU")){
                detailButton.setVisibility(View.GONE);
            }
            http = HttpForOkHttp.getHttpInstance(context);

            // The handle exists only on this branch; onNewIntent checks the same two URLs before
            // using it.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

            // handleIntent reads the SDK response carried by the intent and calls onResp or onReq
            // on this handler.
            wxApi.handleIntent(getIntent(), this);
        }
    }

    /**
     * Needs the pay_result layout set. It binds the title and result views and moves four one-shot
     * booleans from the store into fields, writing false back so they affect one result screen
     * only. It then starts the comment label and advert requests.
     */
    private void initView(){
        backImage = findViewById(R.id.titleLeft);
        titleCenterText = findViewById(R.id.titleCenter);
        titleCenterText.setText(R.string.alipay_detail);
        leftTitleText = findViewById(R.id.txt_titleleft);
        rightImage = findViewById(R.id.imageView_right);
        rightTitleText = findViewById(R.id.titleRight);
        payResultState = findViewById(R.id.payresult_state);
        goCommentText = findViewById(R.id.textViewGoComment);

        rightImage.setVisibility(View.GONE);
        leftTitleText.setVisibility(View.GONE);
        rightTitleText.setVisibility(View.GONE);
        Log.e("TAG", "top  :" + findViewById(R.id.linearTop).getTop());
        preferences = PreferenceProductUtil.getInstance(this);
        isDqs = preferences.getBoolean("isDqs",false);
        isMerge = preferences.getBoolean("isMerge", false);
        regularMerge = preferences.getBoolean("regularMerge", false);
        isFromTc = preferences.getBoolean("isFromTC", false);
        preferences.saveBoolean("isMerge",false);
        preferences.saveBoolean("regularMerge",false);
        preferences.saveBoolean("isDqs",false);
        preferences.saveBoolean("isFromTC", false);
        adverImage = findViewById(R.id.iv_adver);
        notifyText = findViewById(R.id.textView_notify);
        detailButton = findViewById(R.id.button_detail);

        backImage.setOnClickListener(this::onBackClick);

        // If the order has products that can be commented on, this may open a comment web page
        // over the result screen.
        loadCommentProductLabel();

        loadInsureAdvert();

        adverImage.setOnClickListener(this::onAdverClick);
    }

    /**
     * Only debounces fast clicks; the result button gets its real handler by method reference in
     * onResp.
     */
    @Override
    public void onClick(View view) {
        if (Util.isFastClicks()) {
            return;
        }
    }
    /**
     * 登录
     */
    public boolean isLogin() {
        // When the user is not logged in, it opens the login web page with isBackAction=1, plays
        // the top push transition and returns false. Callers treat false as "stop here".
        if (!UserInfoDataManager.getInstance(context).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(this, UrlManager.appendBaseDefaultUrl(context,"ucs/login".concat("?isBackAction=1")), true);
            transitionTop();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 实名认证
     */
    public boolean isAuthorzation() {
        //没有登录情况下 直接进登录页面
        if (isLogin()) {
            // Shows a dialog for each auth status string: "0" not authenticated, "1" in progress,
            // "2" profession needed. Each dialog button opens a web page under the ucs path. Only
            // "3" and "4" return true. Any other value returns false with no dialog. The default
            // label sits between cases, but Java still matches "1" and "2" by value.
            switch (UserInfoDataManager.getInstance(context).getAuthStatus()) {
                case "0":
                    NotAuthDialog notAuthDialog = new NotAuthDialog(context);
                    notAuthDialog.setClickListener(new NotAuthDialog.AuthNotClickListener() {
                        @Override
                        public void authStart() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, "ucs/userAuth"), true);
                        }

                        @Override
                        public void addValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(getApplicationContext(), "ucs/progress"), true);
                        }

                        @Override
                        public void tvNotAuth() {

                        }

                        @Override
                        public void goSetting() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, "ucs/setting"), true);
                        }
                    });
                    notAuthDialog.show();
                    return false;
                case "3":
                case "4":
                    return true;
                default:
                    return false;


                case "1":
                    AuthIngDialog authIngDialog = new AuthIngDialog(context);
                    authIngDialog.setClickListener(new AuthIngDialog.AuthIngClickListener() {
                        @Override
                        public void btnSettingClick() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, "ucs/setting"), true);
                        }

                        @Override
                        public void btnCancelClick() {

                        }
                    });
                    authIngDialog.show();
                    return false;


                case "2":
                    ProfessionAuthDialog professionAuthDialog = new ProfessionAuthDialog(context);
                    professionAuthDialog.setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
                        @Override
                        public void btnAddValdeNix() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(getApplicationContext(), "ucs/progress"), true);
                        }

                        @Override
                        public void btnHasProfession() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, "ucs/occupAuth"), true);
                        }

                        @Override
                        public void btnNoProfession() {

                        }

                        @Override
                        public void btnSetting() {
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context, "ucs/setting"), true);
                        }
                    });
                    professionAuthDialog.show();
                    return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 加载支付结果页的广告图
     */
    public final void loadInsureAdvert() {
        // Either field may be null here, because onCreate creates http only on its last branch, so
        // both are created on demand.
        if (http == null) {
            http = HttpForOkHttp.getHttpInstance(context);
        }
        if(preferences == null){
            preferences = PreferenceProductUtil.getInstance(context);
        }
        // Sends the stored order number and the user id. Only a "200" status fills paySuccessBean;
        // failures and JSON errors leave the advert view as the layout defines it.
        String orderNum = preferences.getString("ordernum","");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderId",orderNum);
        map.put("userId", UserInfoDataManager.getInstance(context).getUserId());
        http.post(DTapi.getUri("/insureadvert"), map, new NetSuccessState() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    String body = jsonObject.getString("body");
                    if ("200".equals(status)) {
                        //成功
                        paySuccessBean = GsonParseUtil.getInstance(WXPayEntryActivity.this).getObject(body, PaySuccessBean.class);
                        if(paySuccessBean != null){
                            String flag = paySuccessBean.getFlag();
                            // The null check runs before equals, so a missing flag hides the
                            // advert like any flag other than "1".
                            if(paySuccessBean.getFlag() != null && flag.equals("1")){
                                adverImage.setVisibility(View.VISIBLE);
                                ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(paySuccessBean.getImageUrl()),adverImage,0);
                            }else{
                                adverImage.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * 加载可领取评论积分的商品
     */
    public final void loadCommentProductLabel() {
        // Reads "ordernum" from the product preferences, where the payment flows save it.
        String orderNum = PreferenceProductUtil.getInstance(context).getString("ordernum","");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("orderId", orderNum);
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri("/getUsableCommentProductLabel"), map, new MyNetSuccessState(context, CommentOrderBean.class) {
            @Override
            public void Success(Object data) {
                CommentOrderBean.BodyBean body = ((CommentOrderBean) data).body;
                // The comment page at body.href opens only when the returned list has at least one
                // item; an empty list does nothing.
                if (!ListUtil.isEmpty(body.list)) {
                    // 有可评论的商品时打开评论页
                    WebOpenClass.getInstance().openWebViewUrl(context, body.href);
                }
            }

            @Override
            public void Failure(String error) {
            }

            @Override
            public void noData() {
            }
        });
    }
    /**
     * Routes the title back arrow through onBackPressed, so it follows the same order-detail or
     * event logic as the system back key.
     */
    private void onBackClick(View view){
        WXPayEntryActivity.this.onBackPressed();
    }

    /**
     * Does nothing until the advert request has succeeded and set paySuccessBean; the target path
     * is turned into a full URL through DTapi.getUri.
     */
    private void onAdverClick(View view){
        if(paySuccessBean!=null){
            String targetUrl = paySuccessBean.getTargetUrl();
            Bundle bundle = new Bundle();
            bundle.putString("webViewUrl",DTapi.getUri(targetUrl));
            WebOpenClass.getInstance().openWebViewActivity(context,bundle);
        }
    }

    /**
     * The success, cancel and fail handlers behave the same: debounce, leave through onBackPressed
     * if the user is authorized, otherwise run isAuthorzation, which shows the login page or an
     * auth dialog.
     */
    private void onSuccessButtonClick(View view){
        if (Util.isFastClicks()) {
            return;
        }
        if (UserInfoDataManager.getInstance(context).isAuthorization()) {
            onBackPressed();
        } else {
            isAuthorzation();
        }
    }

    private void onCancelButtonClick(View view){
        if (Util.isFastClicks()) {
            return;
        }
        if (UserInfoDataManager.getInstance(context).isAuthorization()) {
            onBackPressed();
        } else {
            isAuthorzation();
        }
    }

    private void onFailButtonClick(View view){
        if (Util.isFastClicks()) {
            return;
        }
        if (UserInfoDataManager.getInstance(context).isAuthorization()) {
            onBackPressed();
        } else {
            isAuthorzation();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is handled only when neither task URL was set, which is also the only case
        // where onCreate created wxApi. setIntent keeps getIntent returning the newest intent.
        if(TextUtils.isEmpty(groupInsureUrl)  && TextUtils.isEmpty(termInsureUrl)) {
            setIntent(intent);
            wxApi.handleIntent(intent, this);//必须调用此句话
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The flag is read again here because onCreate may have left it from an earlier run; the
        // branches below are tried in order and only one runs.
        webSecondPayFlag = PreferenceProductUtil.getInstance(context).getString("webSecondPay","");
        // On the education path, responses of a type other than payment do nothing and the
        // activity stays open.
        if(eduOrder!=null && eduOrder.equals("TM:EDU")){
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                int errCode = resp.errCode;
                // In the SDK, errCode 0 means success and -2 means the user cancelled; any other
                // code is a failure.
                if (errCode == 0) {
                    //成功
                    EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(true,PreferenceProductUtil.getInstance(context).getString("goodsId","")));
                    PreferenceProductUtil.getInstance(context).remove("edu_web_pay");
                    finish();
                } else if (errCode == -2) {
                    // An education payment started from a web page ("EDU_WEB_PAY") only posts a
                    // failed PolyvLiveGuidePaySuccess with the goods id and finishes. Otherwise
                    // the native result screen is shown with a cancel toast.
                    if(TextUtils.equals("EDU_WEB_PAY",PreferenceProductUtil.getInstance(context).getString("edu_web_pay",""))){
                        EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(false,PreferenceProductUtil.getInstance(context).getString("goodsId","")));
                        PreferenceProductUtil.getInstance(context).remove("edu_web_pay");
                        finish();
                    }else {
                        initView();
                        String shouldPaySmallBigCentStr = getString(R.string.pay_cancel);
                        showShortToast(shouldPaySmallBigCentStr);
                        updatePayResultView(false);
                    }
                }else {
                    if(TextUtils.equals("EDU_WEB_PAY",PreferenceProductUtil.getInstance(context).getString("edu_web_pay",""))){
                        EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(false,PreferenceProductUtil.getInstance(context).getString("goodsId","")));
                        PreferenceProductUtil.getInstance(context).remove("edu_web_pay");
                        finish();
                    }else {
                        initView();
                        String shouldPaySmallBigCentStr = getString(R.string.pay_fail);
                        showShortToast(shouldPaySmallBigCentStr);
                        updatePayResultView(false);

                    }
                }

            }
        }else {
            // The flag is removed, then registered IListeners receive WebBackBean("wechat_pay",
            // "1") on success or "0" otherwise. The activity finishes even when the response is
            // not a payment.
            if(TextUtils.equals("webSecondPay",webSecondPayFlag)){
                PreferenceProductUtil.getInstance(this).remove("webSecondPay");
                if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    if (resp.errCode == 0) {
                        ListenerManager.getInstance().sendBroadCast(new WebBackBean("wechat_pay","1"));
                    } else {
                        ListenerManager.getInstance().sendBroadCast(new WebBackBean("wechat_pay","0"));
                    }
                }
                finish();
            }else {
                // The redirect URL is removed as soon as it is read, so it is used once. The
                // result becomes a type parameter, joined with "&" if the URL already has "?".
                // Example: "page?a=1" on success gives "page?a=1&type=1", and "page" on failure
                // gives "page?type=2".
                String paySuccessUrl  = PreferenceUtil.getInstance(context).getString("pay_success_url","");
                PreferenceUtil.getInstance(context).remove("pay_success_url");
                if(!TextUtils.isEmpty(paySuccessUrl)){
                    String nativeUrl;
                    if (resp.errCode == 0) {
                        if(paySuccessUrl.contains("?")){
                            nativeUrl = paySuccessUrl+"&type=1";
                        }else {
                            nativeUrl = paySuccessUrl+"?type=1";
                        }
                    }else {
                        if(paySuccessUrl.contains("?")){
                            nativeUrl = paySuccessUrl+"&type=2";
                        }else {
                            nativeUrl = paySuccessUrl+"?type=2";
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewUrl",nativeUrl);
                    WebOpenClass.getInstance().openWebViewActivity(context, bundle);
                    finish();
                }else if(TextUtils.equals(renewalFlag,"1")){
                    Bundle bundle = new Bundle();
                    String ableUnderwrite  = preferences.getString("able_underwrite","");
                    String productName  = preferences.getString("product_name","");
                    String startDate  = preferences.getString("start_date","");
                    String oreder = preferences.getString("ordernum","");
                    bundle.putString("able_underwrite",ableUnderwrite);
                    bundle.putString("product_name",productName);
                    bundle.putString("start_date",startDate);
                    bundle.putString("ordernum",oreder);
                    openActivity(RenewalPayResultActivity.class,bundle);
                    finish();
                }
                else if(TextUtils.isEmpty(groupInsureUrl)  && TextUtils.isEmpty(termInsureUrl)){
                    // The native path inflated pay_result in onCreate, so initView can bind views
                    // here before the result is shown and the detail button gets the handler for
                    // the outcome.
                    initView();
                    if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                        int errCode = resp.errCode;
                        if (errCode == 0) {
                            //成功
                            updatePayResultView(true);
                            detailButton.setOnClickListener(this::onSuccessButtonClick);
                        } else if (errCode == -2) {
                            String shouldPaySmallBigCentStr = getString(R.string.pay_cancel);
                            showShortToast(shouldPaySmallBigCentStr);
                            updatePayResultView(false);
                            detailButton.setOnClickListener(this::onCancelButtonClick);
                        } else {
                            updatePayResultView(false);
                            detailButton.setOnClickListener(this::onFailButtonClick);
                        }
                    }
                }
            }

        }
    }

    public final void updatePayResultView(boolean paySuccess) {
        // Stores the outcome for onBackPressed and makes the top block visible with the success or
        // failure text and image.
        this.paySuccess = paySuccess;
        findViewById(R.id.linearTop).setVisibility(View.VISIBLE);
        if (paySuccess) {
            notifyText.setText(R.string.order_pay_success);
            payResultState.setImageDrawable(ImageViewUtils.getInstance(context).loadBigImage(R.drawable.payresult_success));
        } else {
            notifyText.setText(R.string.order_nopay_success);
            payResultState.setImageDrawable(ImageViewUtils.getInstance(context).loadBigImage(R.drawable.payresult_faile));
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls,null);
    }
    /**
     * 跳转到指定activity
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        // A null bundle just starts the activity without extras.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }

    public void showShortToast(String text) {
        ToastUtil.showToastShort(getApplicationContext(), text);
    }

    public void transitionTop() {
        // Plays the top push animation for the activity transition that has just been started.
        overridePendingTransition(R.anim.push_top_in, R.anim.push_top_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
    }
    @Override
    public void notifyAllActivity(WebBackBean webBackBean) {

    }

    @Override
    public void onBackPressed() {
        // For education orders back is the plain default. When a task URL was stored, back is
        // swallowed because onCreate already finished after opening the task page.
        if(eduOrder!=null && eduOrder.equals("TM:EDU")){
            super.onBackPressed();
        } else if(!TextUtils.isEmpty(groupInsureUrl)||!TextUtils.isEmpty(termInsureUrl)){
            // 已跳转到任务页，返回键不做处理
        }else {
            // If not merged, a non-empty order number opens the order detail. If merged, back
            // posts PayResultEvent "1" or "0" from paySuccess. In both cases the default back then
            // runs.
            if(!isMerge){
                String orderNum = preferences.getString("ordernum","");
                if(!"".equals(orderNum)){
                    openOrderDetail(orderNum);
                }
            }else {
                if(paySuccess){
                    EventBus.getDefault().post(new PayResultEvent("1"));
                }else {
                    EventBus.getDefault().post(new PayResultEvent("0"));
                }
            }
            super.onBackPressed();
        }
    }

    //跳转详情
    public final void openOrderDetail(String ordernum) {
        // Both stored route templates must be present. Then it builds an H5 route URL from the
        // user id and token, using the term template when isDqs is true, and adds "&orderId=" with
        // the order number; for example, order 123 ends the URL in "&orderId=123". Otherwise it
        // asks PublicHttpNet to look up the route, passing "11", the order number and isDqs.
        String linkUrl = "";
        String kbOrderDetail = PreferenceNotClearUtil.getInstance(context).getString("kbOrderDetail","");
        String kbOrderDetailOfTerm = PreferenceNotClearUtil.getInstance(context).getString("kbOrderDetailOfTerm","");
        if(!TextUtils.isEmpty(kbOrderDetail) && !TextUtils.isEmpty(kbOrderDetailOfTerm)){
            String userId = UserInfoDataManager.getInstance(context).getUserId();
            String token = UserInfoDataManager.getInstance(context).getToken();
            if(isDqs){
                linkUrl = DTapi.getH5RouteUri(kbOrderDetailOfTerm, userId, token);
            }else{
                linkUrl = DTapi.getH5RouteUri(kbOrderDetail, userId, token);
            }
            linkUrl = linkUrl.concat("&orderId=").concat(ordernum);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAddVersion", true);
            bundle.putBoolean("isLife", true);
            bundle.putString("webViewUrl", linkUrl);
            bundle.putBoolean("isBackToLib", false);
            WebOpenClass.getInstance().openWebViewActivity(context,bundle);
        }else{
            //查询h5路由
            PublicHttpNet.getInstance().getH5Route(context,"11",ordernum,isDqs);
        }
    }
}
