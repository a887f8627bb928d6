/*
 * Shows the user's income from course sharing: a header with recent income entries and the total
 * earned, above a paged list of income records with pull-to-refresh and load-more. onCreate
 * inflates the binding, then initView builds the list around the shared list field and fires both
 * requests, and then setListener attaches the withdraw button and the paging listener. The
 * withdraw button runs a check chain through isLogin and isRealPersonAuth, which open web pages or
 * dialogs before the wallet page is reached. All network callbacks update views through the
 * binding field.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.StudyAndSaleResult;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.StudyAndSaleTopResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.AuthIngDialog;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth.ProfessionAuthDialog;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityStudySaleBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.StudySaleListAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebOpenClass;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class StudyAndSaleMoneyActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Set in onCreate before any other method touches the views; every network callback reads it.
     */
    public ActivityStudySaleBinding binding;

    /**
     * Rows shown by studySaleAdapter, which is built from this list; requestData mutates it in
     * place and then calls notifyDataSetChanged rather than replacing it.
     */
    public List<StudyAndSaleResult.BodyBean.ListBean> list = new ArrayList<>();
    public StudySaleListAdapter studySaleAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initView, which reads its views.
        binding = ActivityStudySaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    private void initView() {
        // The right-hand title text is centred vertically against the parent's right edge, with a
        // 15 dp right margin converted to pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Util.dp2px(appContext, 15), 0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.studySaleTitle.setTitles(R.string.edu_study_make)
                .setRightText(R.string.edu_how_make_money)
                .setRightTextColor(R.color.red_D94C3D)
                .setRightTextParams(params)
                .setTvRightClickListener(view -> onHowMakeMoneyClick(view));
        binding.rvStudySale.setLoadingMoreEnabled(true);
        binding.rvStudySale.setPullRefreshEnabled(true);
        binding.rvStudySale.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL,
                false));
        studySaleAdapter = new StudySaleListAdapter(appContext, list);
        binding.rvStudySale.setAdapter(studySaleAdapter);
        // Both requests start here, so the header and the first page load as soon as the screen is
        // built; requestData(0) counts as a fresh load.
        requestIncomeInfo();
        requestData(0);
        //判断用户是否有专项类型，如果有，不显示提现按钮
        if (!TextUtils.equals(UserInfoDataManager.getInstance(appContext).getSpecialType(),
                "1")) {
            binding.getMoneyCash.setVisibility(View.VISIBLE);
        } else {
            binding.getMoneyCash.setVisibility(View.GONE);
        }

    }

    /**
     * pageIndex is sent as text and works as an offset: onRefresh passes 0 and onLoadMore passes
     * the current row count, so with 20 rows loaded the next request sends "20".
     */
    private void requestData(final int pageIndex) {
        ArrayMap<String, String> jsonParams = new ArrayMap<>();
        jsonParams.put("pageIndex", pageIndex+"");
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/trade/share/income/list")
                , jsonParams, new MyNetSuccessState(this, StudyAndSaleResult.class) {
                    @Override
                    public void Success(Object data) {
                        binding.pageStateView.stopLoadView();
                        binding.rvStudySale.onload();
                        StudyAndSaleResult result= (StudyAndSaleResult) data;
                        // An offset of zero replaces the list so that a refresh does not duplicate
                        // rows, and any other offset appends. An empty page marks the list as
                        // having no more items, and shows the no-income view only when no rows remain.
                        if(!ListUtil.isEmpty(result.body.list)){
                            if(pageIndex==0){
                                list.clear();
                                list.addAll(result.body.list);
                            } else {
                                list.addAll(result.body.list);
                            }
                            studySaleAdapter.notifyDataSetChanged();
                        } else {
                            if(pageIndex==0){
                                list.clear();
                                studySaleAdapter.notifyDataSetChanged();
                            }
                            if(ListUtil.isEmpty(list)) {
                                binding.pageStateView.startNoTextView(getString(R.string.edu_no_distribution_income));
                            }
                            binding.rvStudySale.setNoMore(true);
                        }

                    }

                    @Override
                    public void Failure(String errorMsg) {
                        // The list's loading state is released in every callback, and the error
                        // view replaces content only when nothing has been loaded, so earlier rows
                        // survive a failed load-more.
                        binding.rvStudySale.onload();
                        if(ListUtil.isEmpty(list)) {
                            binding.pageStateView.startErrorView();
                        }
                    }

                    @Override
                    public void noData() {
                        binding.rvStudySale.onload();
                        if(ListUtil.isEmpty(list)) {
                            binding.pageStateView.startNoTextView(getString(R.string.edu_no_distribution_income));
                        }
                    }
                });
    }

    private void setListener() {
        //1、是否进行了实名认证
        //2、是否进行了步骤授权
        //3、是否进行了专业认证
        binding.getMoneyCash.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@androidx.annotation.Nullable View v) {
                // isRealPersonAuth returns false when it showed no dialog (not logged in, or an
                // auth status other than "0", "3" or "1"), and then the wallet page is opened if
                // the user is logged in.
                // When a dialog was shown, the user-auth page is also opened if the authorization
                // flag is unset.
                if (!isRealPersonAuth()){
                    if (UserInfoDataManager.getInstance(appContext).isLogin()) {
                        ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this,
                                UrlManager.appendBaseDefaultUrl(appContext,"ucs/walletIndex?tenantId" +
                                "=T0001&DTWebType=BJ"));
                    }
                }else {
                    if (!UserInfoDataManager.getInstance(appContext).isAuthorization()) {
                        ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);
                    }
                }
            }
        });

        // The activity itself receives onRefresh and onLoadMore from the list.
        binding.rvStudySale.setLoadingListener(this);

    }

    @SensorsDataInstrumented
    private void onHowMakeMoneyClick(View v) {
        Bundle bundle = new Bundle();
        // The rules page URL is built by DTapi.getWebViewUrl from the current user id and token,
        // then opened through WebOpenClass under the webViewUrl key.
        bundle.putString("webViewUrl", DTapi.getWebViewUrl(DTapi.getEduActivityH5Uri("Rules?contractUrl=howMakemoney"),
                UserInfoDataManager.getInstance(appContext).getUserId(), UserInfoDataManager.getInstance(appContext).getToken()));
        WebOpenClass.getInstance().openWebViewActivity(appContext, bundle);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //判断是否登录
    @Override
    public boolean isLogin() {
        // Besides answering, this opens the login web page with isBackAction=1 when the user is
        // not logged in, so callers get that prompt as a side effect.
        boolean isLogin = UserInfoDataManager.getInstance(appContext).isLogin();
        if (!isLogin) {
            ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
        }
        return isLogin;
    }

    //显示弹框提示是否认证
    public boolean isRealPersonAuth() {
        // Returns true only when one of the three dialogs below was shown.
        boolean isShowDialog = false;
        //是否登录
        if (isLogin()) {
            //获取是否实名认证
            String isAuthIng = UserInfoDataManager.getInstance(appContext).getAuthStatus();
            // A switch on a String throws NullPointerException on null, so the stored auth status
            // must be non-null here; values that no case lists show no dialog and leave the result
            // false.
            switch (isAuthIng) {
                case "0":
                    // Each dialog's buttons open web pages through ActivityJumpUtil; the empty
                    // callbacks add no action of their own.
                    new NotAuthDialog(this)
                            .setClickListener(new NotAuthDialog.AuthNotClickListener() {
                                @Override
                                public void tvNotAuth() {

                                }

                                @Override
                                public void goSetting() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext,"ucs/setting"), true);
                                }

                                @Override
                                public void authStart() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);

                                }

                                @Override
                                public void addValdeNix() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(StudyAndSaleMoneyActivity.this.getApplicationContext(),"ucs/progress"), true);
                                }
                            }).show();
                    isShowDialog = true;
                    break;
                case "3":
                    new AuthIngDialog(this)
                            .setClickListener(new AuthIngDialog.AuthIngClickListener() {
                                @Override
                                public void btnCancelClick() {

                                }

                                @Override
                                public void btnSettingClick() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext,"ucs/setting"), true);

                                }
                            }).show();
                    isShowDialog = true;
                    break;
                case "1":
                    new ProfessionAuthDialog(this)
                            .setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
                                @Override
                                public void btnNoProfession() {

                                }

                                @Override
                                public void btnHasProfession() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext,"ucs/occupAuth"), true);

                                }

                                @Override
                                public void btnSetting() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext,"ucs/setting"), true);

                                }

                                @Override
                                public void btnAddValdeNix() {
                                    ActivityJumpUtil.openCommonWebActivity(StudyAndSaleMoneyActivity.this, UrlManager.appendBaseDefaultUrl(StudyAndSaleMoneyActivity.this.getApplicationContext(),"ucs/progress"), true);

                                }
                            }).show();
                    isShowDialog = true;
                    break;
            }
        }
        return isShowDialog;
    }
    /**
     * 请求最新收益信息
     */
    public final void requestIncomeInfo() {

        // The header request sends no body parameters; the failure and no-data callbacks leave the
        // header as laid out.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/trade/share/income/info"),
                null, new MyNetSuccessState(this, StudyAndSaleTopResult.class) {

                    @Override
                    public void noData() {

                    }

                    @Override
                    public void Failure(String errorMsg) {

                    }

                    @Override
                    public void Success(Object data) {
                        StudyAndSaleTopResult result = (StudyAndSaleTopResult) data;
                        // Recent income entries are shown only when the list is non-empty;
                        // otherwise their row is removed from layout with GONE.
                        if (ListUtil.isEmpty(result.body.latestIncome)) {
                            binding.llLastIncome.setVisibility(View.GONE);
                        } else {
                            binding.llLastIncome.setVisibility(View.VISIBLE);
                            binding.rtvSaleMoney.setmList(result.body.latestIncome);
                        }
                        // When income display is turned off, the total is masked with asterisks
                        // and no size span is applied.
                        if (!UserInfoDataManager.getInstance(appContext).isShowMyIncome()) {
                            String price = "已赚￥" + "****";
                            binding.tvFromSale.setText(price);
                        } else {
                            String price;
                            // A missing total falls back to 0.00, so the header never shows an
                            // empty amount.
                            if (!TextUtils.isEmpty(result.body.allIncome)) {
                                price = "已赚￥" + result.body.allIncome;

                            } else {
                                price = "已赚￥" + "0.00";
                            }
                            SpannableString spannableString = new SpannableString(price);
                            AbsoluteSizeSpan span = new AbsoluteSizeSpan(40, /*单位：dp*/true);
                            // The 40 dp span starts at index 2, the currency sign, so the two
                            // leading characters keep the default size while the sign and amount
                            // are enlarged; for "已赚￥12.50" (length 8) it covers indices 2 to 7.
                            spannableString.setSpan(span, 2, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.tvFromSale.setText(spannableString);
                        }


                    }
                });

    }

    @Override
    public void onRefresh() {
        // Refresh restarts from offset 0, which clears the list when the response arrives.
        requestData(0);
    }

    @Override
    public void onLoadMore() {
        // Load-more uses the count of rows already held as the next offset.
        requestData(list.size());
    }
}
