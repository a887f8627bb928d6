/*
 * Runs a checkout screen for one goods item: it loads the item's info, prices and voucher lists by
 * goodsId, lets the user pick a discount mode and a voucher, submits the order and then pays
 * through Alipay or WeChat Pay. The main path is requestData, then applyOrderGoodsResult, then a
 * tap on pay, then commentOrder, which either ends at once or goes on through requestPayInfo,
 * showPayMethodDialog and requestPay to launchAliPay or the WeChat tools. Discount state lives in
 * shared fields (preferentialType, selectedVoucherIndex and the two voucher lists), and payTotal
 * is recomputed from them after every change. EventBus events from the discount dialog, the
 * voucher picker and payment success feed back into the page.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.PolyvLiveGuidePaySuccess;
import com.ValdeNix.InsuranceForAndroid.bean.WalletBean;
import com.ValdeNix.InsuranceForAndroid.bean.WechatParamsBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CommitOrderResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.OrderGoodsDetailBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.OrderGoodsResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PreferentialBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PreferentialTypeEvent;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersInfoBean;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.VouchersSelectedEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.PhoneIsInstalled;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityBuyClassBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.fragment.SelectPreferentialFragment;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.pay.PayResult;
import com.ValdeNix.InsuranceForAndroid.pay.wechat.WechatPayTools;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.GsonParseUtil;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.utils.MyDialog;
import com.ValdeNix.InsuranceForAndroid.utils.PayDialogListener;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.alipay.sdk.app.PayTask;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.utils.PreferenceProductUtil;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程、卡券购买页面
 */

public class BuyCourseActivity extends ScreenClipBaseActivity {
    public ActivityBuyClassBinding binding;
    /**
     * Read from the launching intent and sent with every goods-info and order request; also stored
     * in preferences once payment parameters arrive.
     */
    public String goodsId; // 课程 ID
    /**
     * Set only by a successful order commit; requestPayInfo and requestPay both send it, so
     * neither may run before commentOrder succeeds.
     */
    public String orderId; // 订单 ID
    /**
     * Set to the chosen method at the start of requestPay.
     */
    public String payType; // 支付方式
    public List<VouchersInfoBean> voucherList; // 优惠券集合
    public List<VouchersInfoBean> dtVoucherList; // 专享优惠券集合
    /**
     * -1 means no voucher is chosen. Otherwise it indexes dtVoucherList when preferentialType is
     * "2" and voucherList for any other type, so it must be reset before preferentialType changes,
     * as voucherInfoChange does.
     */
    public int selectedVoucherIndex = -1; // 当前选中优惠券的下标
    /**
     * Created afresh on every requestPay call and used only on the tenpay branch.
     */
    public WechatPayTools wechatPayTools;

    /**
     * 优惠相关配置
     */
    public String dtPrice = "";
    /**
     * Drives which voucher list is shown, which price is charged and which order parameters are
     * sent; any value other than "2" or "3" is handled like "-1".
     */
    public String preferentialType = "-1"; // -1:不使用优惠 2:使用专享优惠,默认带入专享优惠金额 3:使用补贴
    public String subCourseId; // 补贴中心ID
    public String subscribePrice; // 补贴中心价格
    /**
     * Kept as a formatted string because it is shown on screen and sent unchanged as the payTotal
     * order parameter.
     */
    public String payTotal;       // 计算后的最终的支付金额

    /**
     * Returned by the order commit and sent back as the "type" parameter of both pay requests.
     */
    public String payChannelType; // 支付渠道类型
    public LoginAlertDialog loginDialog;
    public String shareUserId;
    /**
     * Base for every discount shown: the saving is always totalPrice minus payTotal, or minus
     * dtPrice when no voucher is chosen.
     */
    public String totalPrice; // 未优惠前的总价
    public Dialog payMethodDialog;
    public Dialog spareDialog;
    public PreferenceProductUtil preferenceUtil;
    public String spareText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must be inflated before setContentView and before initView or setListener
        // touch its views.
        super.onCreate(savedInstanceState);
        binding = ActivityBuyClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the first request so that later discount, voucher and payment events
        // reach this page; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        goodsId = getIntent().getStringExtra("goodsId");
        // May be absent; commentOrder sends it only when it is non-empty.
        shareUserId = getIntent().getStringExtra("shareUserId");
        initView();
        setListener();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the register call in onCreate, so events stop reaching a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Created here because requestPay writes order data through it; requestPay also recreates
        // it if it is null.
        preferenceUtil = PreferenceProductUtil.getInstance(appContext);
        binding.buyCourseTitle.setTitles(R.string.confirm_course_info).setLineHidden(false);
    }

    private void showLoginDialog() {
        // The dialog is built once and reused; its click handler opens the web login page.
        if (loginDialog == null) {
            loginDialog = new LoginAlertDialog(this).setClickListener(this::openLoginPage);
        }
        loginDialog.show();
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        // A logged-out user sees the login dialog and no order is sent; only a logged-in tap
        // reaches commentOrder.
        binding.payButton.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                boolean isLogin = UserInfoDataManager.getInstance(appContext).isLogin();
                if (!isLogin) {
                    showLoginDialog();
                    return;
                }
                commentOrder();
            }
        });
        // Loading starts here, so the first request always follows listener setup.
        requestData();
    }

    /**
     * 选择支付方式
     */
    public final void showPayMethodDialog(String balance, String canPay, String bindCard) {

        // The WeChat-installed flag is passed into the dialog and the dialog reports the chosen
        // method back. Only "alipay" and "tenpay" start a payment; any other value does nothing.
        // The bindCard argument is not used here.
        payMethodDialog = MyDialog.payMethodDialog(this, false, PhoneIsInstalled.isWXAppInstalledAndSupported(appContext), balance, canPay, new PayDialogListener() {
            @Override
            public void cancle() {
                // Refers to the field, which is assigned the dialog returned by payMethodDialog
                // before this callback can run.
                payMethodDialog.dismiss();
            }

            @Override
            public void click(String paytype) {

                if ("alipay".equals(paytype)) {
                    //支付宝支付
                    requestPay("alipay");

                } else if ("tenpay".equals(paytype)) {
                    //微信支付
                    requestPay("tenpay");
                }

            }
        });
    }

    /**
     * 请求数据，获取课程信息、价格、优惠券列表等
     */
    public void requestData() {
        // The server needs only goodsId here; the returned body holds prices, both voucher lists
        // and the goods details.
        ArrayMap<String, Object> bodyParams = new ArrayMap<>();
        bodyParams.put("goodsId", goodsId);
        // The loading view is stopped in Success after the views are filled, or in Failure.
        binding.pageStateView.startLoadView();
        HttpForOkHttp_V2.getHttpInstance().
                post(DTapi.getEduUri(DTapi.EDU_ORDER_GOODS_INFO), bodyParams, new MyNetSuccessState(this, OrderGoodsResult.class) {

                    @Override
                    public void noData() {

                    }

                    @Override
                    public void Success(Object object) {
                        // The fields below must be set before applyOrderGoodsResult runs, because
                        // that method and updatePayAmount read them, not the result object.
                        final OrderGoodsResult orderGoodsResult = (OrderGoodsResult) object;
                        // 专享优惠券、现金优惠券列表数据初始化，后续动态变更的场景：切换优惠类型、选择优惠券和取消优惠券
                        dtVoucherList = orderGoodsResult.body.dtVoucherList;
                        voucherList = orderGoodsResult.body.voucherList;

                        // 赋值总价、补贴价格、专享优惠价格
                        totalPrice = orderGoodsResult.body.totalPrice;
                        dtPrice = orderGoodsResult.body.dtPrice;
                        subCourseId = orderGoodsResult.body.subCourseId;
                        subscribePrice = orderGoodsResult.body.subscribePrice;

                        // 更新基本信息和优惠类型
                        applyOrderGoodsResult(orderGoodsResult);

                        // This listener is attached only after data arrives, so taps on the
                        // voucher row before loading do nothing.
                        binding.vouchersLayout.setOnClickListener(new BlockQuickClickListener() {
                            @Override
                            public void onBlockQuickClick(@Nullable View v) {
                                // Subsidy mode never uses vouchers, so taps are ignored. Mode "2"
                                // opens the exclusive list and any other mode opens the cash list;
                                // an empty or null list only shows a toast.
                                if (TextUtils.equals(preferentialType, "3")) {
                                    return;
                                }

                                if (TextUtils.equals(preferentialType, "2") && ListUtil.isEmpty(dtVoucherList)) {
                                    ToastUtil.showToastShort(appContext, "暂无优惠券可用");
                                } else if (TextUtils.equals(preferentialType, "2") && !ListUtil.isEmpty(dtVoucherList)) {
                                    openVoucherList(dtVoucherList);
                                } else if (!TextUtils.equals(preferentialType, "2") && ListUtil.isEmpty(voucherList)) {
                                    ToastUtil.showToastShort(appContext, "暂无优惠券可用");
                                } else if (!TextUtils.equals(preferentialType, "2") && !ListUtil.isEmpty(voucherList)) {
                                    openVoucherList(voucherList);
                                }
                            }
                        });

                        // Reached only after every view has been filled, so the loading view stays
                        // up until the page is complete.
                        binding.pageStateView.stopLoadView();
                    }

                    @Override
                    public void Failure(String body) {
                        binding.pageStateView.stopLoadView();
                        ToastUtil.showToastShort(appContext, body);
                    }
                });
    }

    public final void applyOrderGoodsResult(OrderGoodsResult orderGoodsResult) {
        // totalPrice must already hold the server value, which requestData sets before calling
        // this method.
        binding.priceContent.setText(totalPrice);

        // 课程基本信息
        OrderGoodsDetailBean goodsDetailInfo = orderGoodsResult.body.goodsDetailInfo;
        bindGoodsDetail(goodsDetailInfo);

        // 优惠类型选择（专享优惠或补贴存在时才显示）
        if (TextUtils.isEmpty(dtPrice) && TextUtils.isEmpty(subscribePrice)) {
            // 都不存在或者为空，则隐藏优惠类型选择
            binding.rlCoursePreferential.setVisibility(View.GONE);
            // No discount mode exists, so the page starts with the plain voucher list and the
            // original price.
            preferentialType = "-1";
        } else {
            // 存在其一或者全部存在，显示优惠类型选择
            PreferentialBean preferentialBean = new PreferentialBean();

            // Picks the starting mode from which prices are present. With only a subsidy price the
            // mode is "3"; with only an exclusive price it is "2"; with both it is also "3", but
            // the bean marks both as available so the dialog can offer the switch.
            if (TextUtils.isEmpty(dtPrice) && !TextUtils.isEmpty(subscribePrice)) {
                // 补贴存在，专享优惠为空，优惠类型选择框显示为补贴专享，默认选择补贴
                binding.tvPreferentialName.setText(getResources().getString(R.string.edu_subscribe_preferential));
                preferentialBean.hasDiscountPreferential = "0";
                preferentialBean.hasValdeNixPreferential = "0";
                preferentialBean.hasSubscribePreferential = "1";
                preferentialType = "3";
                preferentialBean.defaultPreferential = "3";
            } else if (TextUtils.isEmpty(subscribePrice) && !TextUtils.isEmpty(dtPrice)) {
                // 专享优惠存在，补贴为空，优惠类型选择框显示为专享优惠券，默认选择专享优惠券
                binding.tvPreferentialName.setText(getResources().getString(R.string.edu_valdenix_preferential));
                preferentialBean.hasDiscountPreferential = "0";
                preferentialBean.hasValdeNixPreferential = "1";
                preferentialBean.hasSubscribePreferential = "0";
                preferentialType = "2";
                preferentialBean.defaultPreferential = "2";
            } else {
                // 专享优惠券和补贴都展示，默认使用补贴类型
                binding.tvPreferentialName.setText(getResources().getString(R.string.edu_subscribe_preferential));
                preferentialBean.hasDiscountPreferential = "0";
                preferentialBean.hasValdeNixPreferential = "1";
                preferentialBean.hasSubscribePreferential = "1";
                preferentialType = "3";
                preferentialBean.defaultPreferential = "3";
            }

            // The lambda captures this bean for the page's lifetime; openPreferentialSelector
            // refreshes its default from the current mode before each use.
            binding.rlCoursePreferential.setOnClickListener(v -> {
                openPreferentialSelector(preferentialBean, v);
            });
        }

        // 优惠条目显示（隐藏和显示文字）
        updateVoucherView();

        // 初始支付金额赋值
        updatePayAmount();
    }

    /**
     * Only the goods image, duration and title are bound; prices are set elsewhere.
     */
    public final void bindGoodsDetail(OrderGoodsDetailBean goodsDetailInfo) {
        // 取出layoutParams修改宽高后重新赋值给控件
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.itemIndexVideoPic.getLayoutParams();
        // Width and height come from ListImageWH and are written back through setLayoutParams so
        // the new size takes effect.
        layoutParams.width = ListImageWH.getImageWidth(appContext);// 设置图片精确宽度
        layoutParams.height = ListImageWH.getImgHeight(appContext);// 设置图片固定比例高度
        binding.itemIndexVideoPic.setLayoutParams(layoutParams);

        // A null or failed image falls back to the index_zhanwei placeholder drawable.
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(goodsDetailInfo.imgUrl), binding.itemIndexVideoPic, R.drawable.index_zhanwei);
        binding.itemIndexVideoTime.setText(goodsDetailInfo.totalTime);
        binding.itemIndexVideoTitle.setText(goodsDetailInfo.title);
    }

    /**
     * 价格结算
     */
    public final void updatePayAmount() {

        // 初始支付金额优先显示补贴价格，其次是专享优惠金额，最后是课程价格
        if (!TextUtils.isEmpty(subscribePrice)) {
            // 优先补贴价格，不选择优惠券这一情况
            payTotal = subscribePrice;
        } else if (!TextUtils.isEmpty(dtPrice)) {
            // 其次专享优惠价格，不使用优惠券这一情况
            payTotal = dtPrice;
            // Example: totalPrice "100" and dtPrice "80" give "20.00", which is greater than 0, so
            // the label reads 已优惠 ￥20.00.
            String priceDiscount = computerPrice(totalPrice, dtPrice);
            if (Double.valueOf(priceDiscount) > 0) {
                binding.tvPreferentialNum.setVisibility(View.VISIBLE);
            }

            binding.tvPreferentialNum.setText("已优惠 ￥" + priceDiscount);
        } else {
            // 没有专享价格和补贴，直接使用原价
            payTotal = totalPrice;
            binding.tvPreferentialNum.setVisibility(View.GONE);
        }

        // payTotal is shown as it was received, with no reformatting, except on branches where
        // computerPrice produced it.
        binding.payContent.setText("￥" + payTotal);
    }

    /**
     * 修改优惠券条目显示
     */
    public final void updateVoucherView() {
        // This resets the row to its "no voucher chosen" look, hiding the chosen voucher's name
        // and showing the count text instead.
        binding.selectVoucherName.setVisibility(View.GONE);
        binding.voucherContent.setVisibility(View.VISIBLE);

        List<VouchersInfoBean> list;
        if (TextUtils.equals(preferentialType, "2")) {
            list = dtVoucherList;
        } else if (TextUtils.equals(preferentialType, "3")) {
            // Subsidy mode offers no vouchers, so it always falls into the empty branch below.
            list = null;
        } else {
            list = voucherList;
        }

        if (ListUtil.isEmpty(list)) {
            binding.selectVouchers.setVisibility(View.GONE);

            // The layout params are changed in place to move the text to the right edge with a
            // 15dp right margin.
            RelativeLayout.LayoutParams rel_param = (RelativeLayout.LayoutParams) binding.voucherContent.getLayoutParams();
            rel_param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rel_param.setMargins(0, 0, Util.dp2px(appContext, 15f), 0);
            binding.voucherContent.setText("暂无可用优惠券");
        } else {
            // Example: three vouchers give 您有3张听课券, with only the count shown in red.
            binding.selectVouchers.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams rel_param = (RelativeLayout.LayoutParams) binding.voucherContent.getLayoutParams();
            rel_param.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            binding.voucherContent.setLayoutParams(rel_param);
            binding.voucherContent.setText(buildVoucherCountText(String.valueOf(list.size())));
            binding.voucherContent.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public final SpannableString buildVoucherCountText(String count) {
        String text = "您有" + count + "张听课券";
        SpannableString spannableString = new SpannableString(text);
        // The span runs from index 2 to length minus 4, which skips the two leading and four
        // trailing fixed characters. For "3" the text has 7 characters, so the span covers index 2
        // to 3, which is just the digit. This only holds while those fixed strings stay the same
        // length.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_D94C3D)), 2, text.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 打开选择优惠类型弹框
     */
    @SensorsDataInstrumented
    public final void openPreferentialSelector(PreferentialBean preferentialBean, View v) {
        // Copying the current mode into the bean makes the dialog open on the mode in use now
        // rather than the starting mode set in applyOrderGoodsResult.
        preferentialBean.defaultPreferential = preferentialType;
        DialogFragment instance = SelectPreferentialFragment.getInstance(preferentialBean);
        instance.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
        instance.show(getSupportFragmentManager(), "tag");
        // Reports the click to the analytics helper, which the annotation also marks on this
        // method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void openLoginPage() {
        // Builds the relative path "ucs/login?isBackAction=1" and resolves it against the base URL
        // before opening it in the common web page.
        String uri="ucs/login"+"?isBackAction="+1;
        String url = UrlManager.appendBaseDefaultUrl(appContext, uri);
        ActivityJumpUtil.openCommonWebActivity(this, url, true);
    }

    /**
     * 提交订单
     */
    public void commentOrder() {
        // Parameters depend on the mode. "2" sends priceType 1 and the exclusive voucher id, "3"
        // sends the subsidy course id and no priceType, and any other mode sends priceType 0 and
        // the cash voucher id. A voucher id is sent only when one is chosen.
        ArrayMap<String, Object> bodyParams = new ArrayMap<>();
        bodyParams.put("goodsId", goodsId);

        if (TextUtils.equals("2", preferentialType)) {
            bodyParams.put("priceType", "1");
            bodyParams.put("isSubscribe", "0");

            if (selectedVoucherIndex != -1) {
                // Safe to index only because selectedVoucherIndex always points into the list of
                // the current mode, which voucherInfoChange keeps true on mode changes.
                bodyParams.put("voucherId", dtVoucherList.get(selectedVoucherIndex).id);
            }
        } else if (TextUtils.equals("3", preferentialType)) {
            bodyParams.put("isSubscribe", "1");
            bodyParams.put("subCourseId", subCourseId);
        } else {
            bodyParams.put("priceType", "0");
            bodyParams.put("isSubscribe", "0");

            if (selectedVoucherIndex != -1) {
                bodyParams.put("voucherId", voucherList.get(selectedVoucherIndex).id);
            }
        }

        if (!TextUtils.isEmpty(shareUserId)) {
            bodyParams.put("shareUserId", shareUserId);
        }

        // The client-side amount is sent as the order total, so it must be recomputed before this
        // point; every mode or voucher change does that through batchPriceAndVoucher.
        bodyParams.put("payTotal", payTotal);

        // The Failure callback stops this overlay and requestPayInfo stops it once the wallet
        // request returns.
        binding.pageStateView.startTranLoadView();

        HttpForOkHttp_V2.getHttpInstance().
                post(DTapi.getEduUri(DTapi.EDU_ORDER_GOODS_COMMIT), bodyParams, new MyNetSuccessState(this, CommitOrderResult.class) {

                    @Override
                    public void noData() {

                    }

                    @Override
                    public void Success(Object object) {
                        CommitOrderResult commitOrderResult = (CommitOrderResult) object;
                        orderId = commitOrderResult.body.orderId; // 获取Order ID
                        payChannelType = commitOrderResult.body.payChannelType;
                        // An isFinish of "1" means no payment step is needed. The posted success
                        // event also reaches this activity's own subscriber, which finishes the
                        // page.
                        if (TextUtils.equals(commitOrderResult.body.isFinish, "1")) {
                            ToastUtil.showToastShort(appContext, "购买成功");
                            EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(true, goodsId));
                        } else {
                            // orderId and payChannelType must already be set, because
                            // requestPayInfo sends both.
                            requestPayInfo();
                        }
                    }

                    @Override
                    public void Failure(String body) {
                        binding.pageStateView.stopLoadView();
                        ToastUtil.showToastShort(appContext, body);
                    }
                });
    }

    /**
     * 支付金额计算
     */
    public String computerPrice(String prePrice, String freePrice) {

        // Both arguments must parse as decimals, because Double.valueOf throws on null or
        // non-numeric text.
        double allPrice = Double.valueOf(prePrice) - Double.valueOf(freePrice);

        // The pattern always gives two decimals and at least one integer digit. Example: "99"
        // minus "19.9" gives 79.1, which formats as "79.10".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");

        if (allPrice > 0) {
            return decimalFormat.format(allPrice);
        } else {
            // A non-positive difference is clamped. Example: "10" minus "20" gives -10, which
            // returns "0.00", so a voucher larger than the price never makes the total negative.
            return "0.00";
        }
    }

    /**
     * 选择听课券回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VouchersSelectedEvent event) {

        // The old selection is cleared before the new index is stored, so at most one voucher in
        // the active list has isSelected 1. An event position of -1 clears the selection without
        // choosing another.
        if (TextUtils.equals(preferentialType, "2")) {
            if (selectedVoucherIndex != -1) {
                dtVoucherList.get(selectedVoucherIndex).isSelected = 0; // 不选中
            }
            selectedVoucherIndex = event.position;
            if (selectedVoucherIndex != -1) {
                dtVoucherList.get(selectedVoucherIndex).isSelected = 1; // 选中
            }
        } else {
            if (selectedVoucherIndex != -1) {
                voucherList.get(selectedVoucherIndex).isSelected = 0; // 不选中
            }
            selectedVoucherIndex = event.position;
            if (selectedVoucherIndex != -1) {
                voucherList.get(selectedVoucherIndex).isSelected = 1; // 选中
            }
        }

        // Recomputes payTotal and the row texts for the new selection.
        batchPriceAndVoucher();
    }


    /**
     * 刷新视图（价格、优惠券显示信息等）
     */
    public final void batchPriceAndVoucher() {
        // With a voucher, the price is the mode's base minus the voucher's free amount. Example:
        // totalPrice 100, dtPrice 80 and a voucher free of 10 in mode "2" give payTotal "70.00"
        // and a saving of "30.00".
        if (selectedVoucherIndex != -1) {
            binding.selectVoucherName.setVisibility(View.VISIBLE);
            binding.voucherContent.setVisibility(View.GONE);

            if (TextUtils.equals(preferentialType, "2")) {
                payTotal = computerPrice(dtPrice, dtVoucherList.get(selectedVoucherIndex).free);
                binding.selectVoucherName.setText(dtVoucherList.get(selectedVoucherIndex).name);
            } else {
                payTotal = computerPrice(totalPrice, voucherList.get(selectedVoucherIndex).free);
                binding.selectVoucherName.setText(voucherList.get(selectedVoucherIndex).name);
            }

            // The saving is measured against the original price, so it includes both the exclusive
            // discount and the voucher.
            String selectVoucherPriceDiscount = computerPrice(totalPrice, payTotal);
            if (Double.valueOf(selectVoucherPriceDiscount) > 0) {
                binding.tvPreferentialNum.setVisibility(View.VISIBLE);
            }

            // The label is only made visible when the saving is positive; it is never hidden on
            // this branch.
            binding.tvPreferentialNum.setText("已优惠 ￥" + selectVoucherPriceDiscount);
        } else {
            // 没有选中优惠券

            binding.selectVoucherName.setVisibility(View.GONE);
            binding.voucherContent.setVisibility(View.VISIBLE);

            // 当前优惠类型为专享优惠，不使用优惠券
            if (TextUtils.equals(preferentialType, "2")) {
                payTotal = dtPrice;
                String priceDiscount = computerPrice(totalPrice, dtPrice);
                if (Double.valueOf(priceDiscount) > 0) {
                    binding.tvPreferentialNum.setVisibility(View.VISIBLE);
                }
                binding.tvPreferentialNum.setText("已优惠 ￥" + priceDiscount);

                preferentialType = "2";
            } else if (TextUtils.equals(preferentialType, "3")) {
                // 当前优惠类型为补贴，不使用优惠券
                payTotal = subscribePrice;
                binding.tvPreferentialNum.setVisibility(View.GONE);

                preferentialType = "3";
            } else {
                // 不使用优惠，按原价支付
                payTotal = totalPrice; // 原价
                binding.tvPreferentialNum.setVisibility(View.GONE);

                preferentialType = "-1";
            }

            // Refreshes the count text for the list of the current mode, which is needed after a
            // mode switch.
            updateVoucherView();
        }

        // Both branches end here, so the shown total always matches the payTotal that commentOrder
        // would send.
        binding.payContent.setText("￥" + payTotal);
    }

    /**
     * 优惠类型变更回调：取消已选优惠券，更新优惠类型显示、优惠券显示和支付金额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreferentialTypeEvent event) {
        // An unchanged mode returns early so a chosen voucher is not cleared when the dialog
        // closes with the same choice.
        if (TextUtils.equals(event.preferentialType, preferentialType)) {
            // 先判断优惠类型有没有变化，没有变化不做任何事
            return;
        }

        // Must run before preferentialType changes, because voucherInfoChange picks which list to
        // clear by the old mode; the index belongs to that list.
        voucherInfoChange();

        preferentialType = event.preferentialType; // 更新优惠类型
        voucherInfoTypeChange(); // 更新优惠类型显示文字
        updateVoucherView(); // 更新优惠券显示文字
        // With the index now -1, this takes the no-voucher branch and sets payTotal to the new
        // mode's base price.
        batchPriceAndVoucher(); // 更新支付价格
    }

    /**
     * 支付成功后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PolyvLiveGuidePaySuccess event) {
        // Any success event closes the page, including the one this activity posts itself for
        // orders that need no payment.
        finish();
    }

    /**
     * 切换优惠券,取消已选优惠券
     */
    public void voucherInfoChange() {
        // Nothing is selected, so neither list nor the index needs changing.
        if (selectedVoucherIndex == -1) {
            return;
        }

        if (TextUtils.equals(preferentialType, "2")) {
            dtVoucherList.get(selectedVoucherIndex).isSelected = 0; // 不选中
            selectedVoucherIndex = -1;
        } else {
            voucherList.get(selectedVoucherIndex).isSelected = 0; // 不选中
            selectedVoucherIndex = -1;
        }
    }

    /**
     * 切换优惠类型
     */
    public void voucherInfoTypeChange() {
        // "2" and "3" get their own labels; every other value shows the "not using a discount"
        // label.
        if (TextUtils.equals(preferentialType, "2")) {
            binding.tvPreferentialName.setText(getResources().getString(R.string.edu_valdenix_preferential));
        } else if (TextUtils.equals(preferentialType, "3")) {
            binding.tvPreferentialName.setText(getResources().getString(R.string.edu_subscribe_preferential));
        } else {
            binding.tvPreferentialName.setText(getResources().getString(R.string.edu_not_use_youhui));
        }
    }

    /**
     * 跳转选择优惠券条目页面
     */
    public final void openVoucherList(List<VouchersInfoBean> vouchersInfoBeanList) {
        Bundle bundle = new Bundle();
        // The current index lets the picker mark the chosen voucher; it is -1 when none is chosen.
        bundle.putInt("selectPosition", selectedVoucherIndex);
        // The cast requires the list to be an ArrayList at runtime. This activity learns of a
        // choice only through its VouchersSelectedEvent subscriber.
        bundle.putParcelableArrayList("vouchersInfoBeanList", (ArrayList<? extends Parcelable>) vouchersInfoBeanList);
        ActivityJumpUtil.openActivity(this, SelectVoucherActivity.class, bundle);
    }

    /**
     * 开启支付宝支付
     *
     * @param payParam 支付参数
     */
    public final void launchAliPay(final String payParam) {
        // The no-argument Handler binds to the Looper of the thread that calls launchAliPay, and
        // result handling runs on that thread, not on the pay thread.
        Handler mHandler = new Handler() {
            @SuppressWarnings("unused")
            public void handleMessage(Message msg) {
                Bundle mBundle = new Bundle();
                switch (msg.what) {
                    // 18 is the only message code handled, and the pay thread below is what sets
                    // it.
                    case 18: {
                        PayResult payResult = new PayResult((String) msg.obj);

                        String payStatus = payResult.getResultStatus();
                        // The "9000" status posts the success event and closes the page. "8000"
                        // and "6001" show the paying_wait and pay_cancel notices and keep the page
                        // open. Any other status shows pay_fail and closes the page.
                        if (TextUtils.equals(payStatus, "9000")) {
                            EventBus.getDefault().post(new PolyvLiveGuidePaySuccess(true, goodsId));
                            // 购买成功，返回直播间
                            finish();
                        } else if (TextUtils.equals(payStatus, "8000")) {
                            MyDialog.showTsDialog(appContext, getResources().getString(R.string.paying_wait));
                        } else if (TextUtils.equals(payStatus, "6001")) {
                            MyDialog.showTsDialog(appContext, getResources().getString(R.string.pay_cancel));
                        } else {
                            MyDialog.showTsDialog(appContext, getResources().getString(R.string.pay_fail));
                            BuyCourseActivity.this.finish();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the SDK returns, so it runs on its own thread and
                // passes the raw result string back through the handler.
                PayTask alipay = new PayTask(BuyCourseActivity.this);
                String result = alipay.pay(payParam, true);
                Message msg = new Message();
                msg.what = 18;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // must run in new thread
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 请求支付
     */
    public final void requestPay(final String strPayType) {
        //请求支付的方法
        payType = strPayType;

        //微信
        wechatPayTools = WechatPayTools.initWechatTools(appContext);

        // Both Success and Failure stop this overlay.
        binding.pageStateView.startTranLoadView();

        ArrayMap<String, Object> bodyParams = new ArrayMap<>();
        bodyParams.put("payType", strPayType);
        bodyParams.put("type", payChannelType);
        bodyParams.put("orderId", orderId);
        // Both pay requests post to the same EDU_JUMP_PAY address; the "uri" parameter tells that
        // endpoint which operation to perform.
        bodyParams.put("uri", DTapi.EDU_COMMON_PAY_APP);

        // A null result class means Success receives the raw response string, which is parsed by
        // hand below.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.EDU_JUMP_PAY), bodyParams, new MyNetSuccessState(appContext, null) {


            @Override
            public void noData() {
                //访问成功，无数据返回
            }

            @Override
            public void Success(Object object) {
                binding.pageStateView.stopLoadView();
                //访问网络成功
                String result = (String) object;
                // The order number and goods id are stored before the response is parsed, so they
                // are written even when the status is not "200".
                preferenceUtil.saveString("ordernum", orderId);
                preferenceUtil.saveString("goodsId", goodsId);
                JSONObject jsonObject = null;
                String status, message, body;
                try {
                    jsonObject = new JSONObject(result);
                    status = jsonObject.getString("status");
                    message = jsonObject.getString("message");
                    body = jsonObject.getString("body");
                    JSONObject jsonObject1 = null;
                    try {
                        // A body that is not a JSON object leaves jsonObject1 null, and then no
                        // payment starts even when the status is "200".
                        jsonObject1 = new JSONObject(body);
                    } catch (Exception e) {
                    }

                    if ("200".equals(status)) {
                        if (jsonObject1 != null) {
                            // Alipay needs only the signed "param" string; WeChat needs the seven
                            // fields copied below into WechatParamsBean.
                            if (strPayType.equals("alipay")) {
                                //支付宝支付
                                String param = jsonObject1.getString("param");
                                launchAliPay(param);
                            } else if (strPayType.equals("tenpay")) {
                                //微信支付
                                String timestamp = jsonObject1.getString("timestamp");
                                String appid = jsonObject1.getString("appid");
                                String partnerid = jsonObject1.getString("partnerid");
                                String prepayid = jsonObject1.getString("prepayid");
                                String noncestr = jsonObject1.getString("noncestr");
                                String packages = jsonObject1.getString("package");
                                String sign = jsonObject1.getString("sign");
                                WechatParamsBean params = new WechatParamsBean();
                                params.setTimestamp(timestamp);
                                params.setAppid(appid);
                                params.setPartnerid(partnerid);
                                params.setPrepayid(prepayid);
                                params.setNoncestr(noncestr);
                                params.setPackages(packages);
                                params.setSign(sign);
                                // createApimsg receives the appid from the response before
                                // executePrepayId sends the request.
                                wechatPayTools.createApimsg(appContext, appid);
                                wechatPayTools.executePrepayId(params);
                                if (preferenceUtil == null) {
                                    preferenceUtil = PreferenceProductUtil.getInstance(appContext);
                                }
                                // Marks the stored order with this value only on the WeChat path.
                                preferenceUtil.saveString("eduOnlineOrder", "TM:EDU");
                            }
                        }
                    } else {
                        // A status other than "200" shows the server's message in a dialog.
                        MyDialog.showTsDialog(BuyCourseActivity.this, message);
                    }
                } catch (JSONException e) {
                    // A missing status, message or body key throws JSONException; no payment
                    // starts and its message is shown in a dialog.
                    e.printStackTrace();
                    MyDialog.showTsDialog(BuyCourseActivity.this, e.getMessage());
                }
            }

            @Override
            public void Failure(String result) {
                binding.pageStateView.stopLoadView();
                ToastUtil.showToastShort(appContext, result);
            }
        });

    }

    public final void requestPayInfo() {
        ArrayMap<String, Object> bodyParams = new ArrayMap<>();
        bodyParams.put("orderId", orderId);
        bodyParams.put("type", payChannelType);
        bodyParams.put("uri", DTapi.EDU_BPAY_INFO);
        // Fetches the wallet details for the committed order. The pay-method dialog appears only
        // when the status is "200" and the body parses into a WalletBean.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getUri(DTapi.EDU_JUMP_PAY), bodyParams, new MyNetSuccessState(appContext, null) {

            @Override
            public void noData() {
                //访问成功，无数据返回
            }

            @Override
            public void Success(Object object) {
                binding.pageStateView.stopLoadView();
                //访问网络成功
                String result = (String) object;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        String balance, bindCard, canPay;
                        String body = jsonObject.getString("body");
                        WalletBean walletBean = GsonParseUtil.getInstance(appContext).getObject(body, WalletBean.class);
                        // A null WalletBean leaves the user without a dialog or any message.
                        if (null != walletBean) {
                            balance = walletBean.getBalance();
                            canPay = walletBean.getCanPay();
                            bindCard = walletBean.getBindCard();
                            //显示支付弹窗
                            showPayMethodDialog(balance, canPay, bindCard);

                        }
                    } else {
                        // A failure without a "message" key is silent.
                        if (jsonObject.has("message")) {
                            String message = jsonObject.getString("message");
                            ToastUtil.showToastShort(appContext, message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Failure(String result) {
                binding.pageStateView.stopLoadView();
                // A fixed network-error text is shown here, unlike the other Failure callbacks,
                // which show the server body.
                ToastUtil.showToastShort(appContext, "网络异常，请检查网络重试");
            }
        });

    }


}
