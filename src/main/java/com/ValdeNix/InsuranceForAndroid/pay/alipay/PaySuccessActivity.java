/*
 * Shows the result of a payment and then sends the user onward. onCreate either redirects at once
 * to a stored web page tagged with the result, or inflates the result layout. After that,
 * findViewById reads the intent flags, shows the status and starts two independent requests: one
 * fills the advert image, the other decides whether the comment link appears and stores its URL.
 * Leaving the screen (back key, title back arrow, or the detail button for authorized users)
 * either posts a PayResultEvent when the isMerge flag was set, or opens the order detail web page
 * for the order number kept in preferences.
 */
package com.ValdeNix.InsuranceForAndroid.pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.PaySuccessBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.PayResultEvent;
import com.ValdeNix.InsuranceForAndroid.bean.modelbean.CommentOrderBean;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.HttpForOkHttp;
import com.ValdeNix.InsuranceForAndroid.net.NetSuccessState;
import com.ValdeNix.InsuranceForAndroid.net.PublicHttpNet;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PaySuccessActivity extends ScreenClipBaseActivity
		implements View.OnClickListener {

	public ImageView backImage;
	public ImageView rightImage;
	public ImageView stateImage;
	public TextView leftTitle;
	public TextView centerTitle;
	public TextView rightTitle;

	public TextView notifyText;
	
	public Button detailButton;

	public Intent intent;
	/**
	 * Set from the isMerge extra; when true, leaving posts a PayResultEvent instead of opening the
	 * order detail.
	 */
	public boolean merge;
	public boolean regularMerge;
	/**
	 * Holds the last code given to showPayStatus; onBackPressed compares it with 9000.
	 */
	public int payStatus;//支付状态
	public boolean paySuccess;
	public PreferenceProductUtil productPreference;
	/**
	 * Filled by loadAdvert's callback and stays null until a status 200 response parses; onClick
	 * ignores advert taps while it is null.
	 */
	public PaySuccessBean adverBean;
	public ImageView adverImage;
	/**
	 * From the isDqs extra; picks the term order detail route in openOrderDetail and is passed on
	 * to getH5Route.
	 */
	public boolean dqs;
	public boolean fromTc;
	public TextView commentText;
	public HttpForOkHttp http;
	/**
	 * Set only when the comment label request returns a non-empty list; onCommentClick does
	 * nothing while it is empty.
	 */
	public String commentUrl;

	/**
	 * Reads the intent flags and binds views, so it must run after the layout is set. It hides the
	 * right image, left text and right text of the title bar and shows the pay status. The two
	 * requests it starts at the end run independently and update views when they answer.
	 */
	public void findViewById() {
		if (productPreference == null) {
			productPreference = PreferenceProductUtil.getInstance(appContext);
		}
		intent = getIntent();
		dqs = intent.getBooleanExtra("isDqs",false);
		merge = intent.getBooleanExtra("isMerge",false);
		regularMerge = intent.getBooleanExtra("regularMerge",false);
		fromTc = intent.getBooleanExtra("isFromTC", false);
		commentText = findViewById(R.id.textViewGoComment);
		notifyText = (TextView) findViewById(R.id.textView_notify);
		detailButton = findViewById(R.id.button_detail);
		adverImage = findViewById(R.id.iv_adver);
		stateImage = (ImageView) findViewById(R.id.payresult_state);

		backImage = findViewById(R.id.titleLeft);
		centerTitle = findViewById(R.id.titleCenter);
		leftTitle = (TextView) findViewById(R.id.txt_titleleft);
		rightImage = (ImageView) findViewById(R.id.imageView_right);
		rightTitle = (TextView) findViewById(R.id.titleRight);

		rightImage.setVisibility(View.GONE);
		leftTitle.setVisibility(View.GONE);
		rightTitle.setVisibility(View.GONE);
		centerTitle.setText(R.string.alipay_detail);
		// Without a pay_status extra the default 1212 shows the not-paid text and image.
		showPayStatus(intent.getIntExtra("pay_status", 1212));

		detailButton.setOnClickListener(this::onDetailClick);
		loadAdvert();
		loadCommentLabel();
	}

	/**
	 * Posts the order number from the product preferences and the user id to /insureadvert. The
	 * image is shown only when the response status is the string "200" and the body's flag equals
	 * "1"; any other flag hides it. A failure, a non-200 status or a null bean leave the image as
	 * the layout set it, and JSON errors are only printed.
	 */
	private void loadAdvert() {

		if(http == null){
			http = HttpForOkHttp.getHttpInstance(appContext);
		}
		if (productPreference == null) {
			productPreference = PreferenceProductUtil.getInstance(appContext);
		}
		String ordernum = productPreference.getString("ordernum", "");
		ArrayMap<String, Object> map = new ArrayMap<>();
		map.put("orderId",ordernum);
		map.put("userId", UserInfoDataManager.getInstance(appContext).getUserId());
		http.post(DTapi.getUri("/insureadvert"),
				map, new NetSuccessState() {
					@Override
					public void onFailure(String e) {
					}
					@Override
					public void onSuccess(String response) {
						try {
							JSONObject object = new JSONObject(response);
							String status = object.getString("status");
							String body = object.getString("body");
							if(!"200".equals(status)){
								return;
							}
							adverBean = GsonParseUtil.getInstance(PaySuccessActivity.this).getObject(body, PaySuccessBean.class);
							if(adverBean != null){
								String flag = adverBean.getFlag();
								if(adverBean.getFlag() != null && flag.equals("1")){
									adverImage.setVisibility(View.VISIBLE);
									ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(adverBean.getImageUrl()),adverImage,0);
								}else{
									adverImage.setVisibility(View.GONE);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
		});

	}

	/**
	 * Asks /getUsableCommentProductLabel about the order; the order number comes from the product
	 * preferences, where the payment flows save it. An empty label list
	 * hides the comment text; otherwise the text is shown and commentUrl keeps the returned href.
	 * The failure and no-data callbacks change nothing, so the text keeps its layout visibility.
	 */
	private void loadCommentLabel() {

		String ordernum = PreferenceProductUtil.getInstance(appContext).getString("ordernum", "");
		ArrayMap<String, Object> map = new ArrayMap<>();
		map.put("orderId", ordernum);

		MyNetSuccessState myNetSuccessState = new MyNetSuccessState(appContext, CommentOrderBean.class) {

			@Override
			public void Success(Object data) {
				CommentOrderBean bean = (CommentOrderBean) data;
				CommentOrderBean.BodyBean body = bean.body;
				if(ListUtil.isEmpty(body.list)){
					commentText.setVisibility(View.GONE);
				}else{
					commentText.setVisibility(View.VISIBLE);
					commentUrl = body.href;
				}
			}

			@Override
			public void Failure(String result) {

			}

			@Override
			public void noData() {

			}
		};

		HttpForOkHttp_V2 httpInstance = HttpForOkHttp_V2.getHttpInstance();
		httpInstance.post(DTapi.getUri("/getUsableCommentProductLabel"), map, myNetSuccessState);

	}

	/**
	 * Repeated taps within Util's fast-click window are dropped but still tracked. An authorized
	 * user leaves through onBackPressed; otherwise isAuthorzation prompts login or shows the
	 * dialog for the auth status, and its result is not used here.
	 */
	@SensorsDataInstrumented
	private void onDetailClick(View view) {
		if (Util.isFastClicks()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		if (UserInfoDataManager.getInstance(appContext).isAuthorization()) {
			onBackPressed();
		} else {
			isAuthorzation();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Uses the two cached route templates only when both are non-empty; if either is missing it
	 * hands the order to PublicHttpNet.getH5Route and returns. With dqs true the term template is
	 * used, otherwise the plain one; user id and token go into getH5RouteUri, and the order id is
	 * appended after a '&'.
	 */
	private void openOrderDetail(String orderId) {
		String kbOrderDetail = PreferenceNotClearUtil.getInstance(appContext).getString("kbOrderDetail", "");
		String kbOrderDetailOfterm = PreferenceNotClearUtil.getInstance(appContext).getString("kbOrderDetailOfTerm", "");
		if(TextUtils.isEmpty(kbOrderDetail) || TextUtils.isEmpty(kbOrderDetailOfterm)){
			PublicHttpNet.getInstance().getH5Route(appContext,"11",orderId,dqs);
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putBoolean("isAddVersion", true);
		bundle.putBoolean("isLife", true);
		String url;
		if (dqs) {
			url = DTapi.getH5RouteUri(kbOrderDetailOfterm, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
		}else {
			url = DTapi.getH5RouteUri(kbOrderDetail, UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken());
		}
		bundle.putString("webViewUrl",url.concat("&orderId=").concat(orderId));
		bundle.putBoolean("isBackToLib", false);
		WebOpenClass.getInstance().openWebViewActivity(appContext,bundle);
	}

	/**
	 * Must run after findViewById, because the views it wires are bound there. The advert image
	 * goes to onClick, the comment text to onCommentClick, and the back arrow to onBackPressed.
	 */
	private void setListener() {
		adverImage.setOnClickListener(this);
		commentText.setOnClickListener(this::onCommentClick);
		backImage.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				onBackPressed();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
	}

	@SensorsDataInstrumented
	public final void onCommentClick(View view) {
		// Until loadCommentLabel stores an href, a tap only records tracking.
		if(TextUtils.isEmpty(commentUrl)){
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("webViewUrl",commentUrl);
		WebOpenClass.getInstance().openWebViewActivity(appContext,bundle);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * Only 9000 and 1212 change the text, image and paySuccess. Any other code is still stored in
	 * payStatus, but the views keep what the layout showed and paySuccess keeps its previous
	 * value.
	 */
	public final void showPayStatus(int code) {
		payStatus = code;
		if (code == 9000) {
			notifyText.setText(R.string.order_pay_success);
			stateImage.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.payresult_success));
			paySuccess = true;
		} else if (code == 1212) {
			notifyText.setText(R.string.order_nopay_success);
			stateImage.setImageDrawable(ImageViewUtils.getInstance(appContext).loadBigImage(R.drawable.payresult_faile));
			paySuccess = false;
		}
	}

	/**
	 * Returns true only for a logged-in user whose auth status is "3" or "4". When not logged in,
	 * isLogin opens the login page and false is returned. Statuses "0", "1" and "2" each show a
	 * dialog whose buttons open ucs web pages, then fall out to false; any other status returns
	 * false with no dialog.
	 */
	public boolean isAuthorzation() {
		if (isLogin()) {
			String authStatus = UserInfoDataManager.getInstance(appContext).getAuthStatus();
			switch (authStatus) {
					case "0":
						NotAuthDialog notAuthDialog = new NotAuthDialog(PaySuccessActivity.this);
						notAuthDialog.setClickListener(new NotAuthDialog.AuthNotClickListener() {
							@Override
							public void addValdeNix() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this,UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"),true);
							}

							@Override
							public void authStart() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this,UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"),true);
							}

							@Override
							public void tvNotAuth() {

							}

							@Override
							public void goSetting() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this,UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"),true);
							}
						});
						notAuthDialog.show();
						break;
					case "1": // 审核中
						AuthIngDialog authIngDialog = new AuthIngDialog(PaySuccessActivity.this);
						authIngDialog.setClickListener(new AuthIngDialog.AuthIngClickListener() {
							@Override
							public void btnSettingClick() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this,UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"),true);
							}
							@Override
							public void btnCancelClick() { } });
						authIngDialog.show();
						break;
					case "2":
						ProfessionAuthDialog pad = new ProfessionAuthDialog(PaySuccessActivity.this);
						pad.setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
							@Override
							public void btnAddValdeNix() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this, UrlManager.appendBaseDefaultUrl(getApplicationContext(), "ucs/progress"), true);
							}
							@Override
							public void btnHasProfession() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth"), true);
							}
							@Override
							public void btnNoProfession() { }
							@Override
							public void btnSetting() {
								ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
							}
						});
						pad.show();
						break;
					case "3":
					case "4":
						return true;
			}
		}
		return false;
	}

	@Override
	public boolean isLogin() {
		// Opens the login page with isBackAction=1 appended before reporting false, so callers
		// need not open it themselves.
		if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
			ActivityJumpUtil.openCommonWebActivity(PaySuccessActivity.this,UrlManager.appendBaseDefaultUrl(appContext, "ucs/login".concat("?isBackAction=1")),true);
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// With merge set, the result goes back by EventBus: "1" when payStatus is 9000, "0" for
		// any other code. Otherwise the order detail page is opened for the stored order number.
		// Both paths then call super so this screen closes.
		if (merge) {
			if (payStatus == 9000) {
				EventBus.getDefault().post(new PayResultEvent("1"));
			} else {
				EventBus.getDefault().post(new PayResultEvent("0"));
			}
		} else {
			if (productPreference == null) {
				productPreference = PreferenceProductUtil.getInstance(appContext);
			}
			openOrderDetail(productPreference.getString("ordernum", ""));
		}
		super.onBackPressed();
	}


	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		// Fast repeated taps are ignored, yet tracked like normal ones.
		if (Util.isFastClicks()) {
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		switch (view.getId()) {

			case R.id.iv_adver:
				// The target URL is passed through DTapi.getUri before being opened.
				if (adverBean != null) {
					String targetUrl = adverBean.getTargetUrl();
					Bundle bundle = new Bundle();
					bundle.putString("webViewUrl", DTapi.getUri(targetUrl));
					WebOpenClass.getInstance().openWebViewActivity(appContext, bundle);
				}
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(this);
		// A non-empty pay_success_url replaces this screen with a web page. The result is added as
		// type 1 for status 9000 and type 2 otherwise, joined with '&' when the URL already has
		// '?' and with '?' when not. For example, "/done" with status 9000 becomes "/done?type=1",
		// and "/done?a=b" with status 0 becomes "/done?a=b&type=2".
		String preference = preferenceUtil.getString("pay_success_url", "");
		if (!TextUtils.isEmpty(preference)) {
			int status = getIntent().getIntExtra("pay_status", 0);
			Bundle bundle = new Bundle();
			if(preference.contains("?")){
				if(status == 9000){
					preference = preference + "&type=1";
				}else {
					preference = preference + "&type=2";
				}
			}else {
				if(status == 9000) {
					preference = preference + "?type=1";
				}else{
					preference = preference + "?type=2";
				}
			}

			bundle.putString("webViewUrl",preference);
			WebOpenClass.getInstance().openWebViewActivity(appContext,bundle);
			finish();
			// Clearing the stored URL after use means the redirect happens once; the next launch
			// shows the normal layout.
			preferenceUtil.saveString("pay_success_url","");
			return;
		}else {
			setContentView(R.layout.pay_result);
		}
		// The http instance is set here before findViewById, so loadAdvert reuses it rather than
		// fetching its own.
		http = HttpForOkHttp.getHttpInstance(appContext);
		findViewById();
		setListener();
	}

}
