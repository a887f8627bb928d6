/*
 * Shows a lecturer's total teaching income and a paged list of income records, and opens a wallet
 * page from a cash-out button. initView sets up the list and fires the first request, and
 * setListener wires the button and the pull-to-refresh and load-more callbacks back to
 * requestData. Each response updates the total label and either replaces or extends the shared
 * list that the adapter draws from. Refresh asks for index 0, while load-more asks for the current
 * list size. The button checks the user's authorization first, and if that check fails it shows
 * one of three dialogs or the login page.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LecturerIncomeResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityLectureIncomeBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.LecturerIncomeAdapter;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.ValdeNix.InsuranceForAndroid.view.login.AuthIngDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.NotAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.login.ProfessionAuthDialog;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师收入页面
 */
public class LectureIncomeMoneyActivity extends ScreenClipBaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Inflated in onCreate; every other method reads views through it, so nothing may run before
     * onCreate assigns it.
     */
    public ActivityLectureIncomeBinding binding;

    // 收入列表
    public List<LecturerIncomeResult.BodyBean.TradeInfoListBean.ListBean> list = new ArrayList<>();
    /**
     * Built in initView over the same list instance, which requestData then changes in place with
     * clear and addAll before it calls notifyDataSetChanged.
     */
    public LecturerIncomeAdapter incomeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must be inflated and set as content before initView and setListener, because
        // both reach views through it.
        super.onCreate(savedInstanceState);
        binding = ActivityLectureIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        setListener();
    }

    //初始化视图
    private void initView() {
        // Pull refresh and load more are both switched on so that the LoadingListener callbacks
        // set in setListener can fire.
        binding.studyLectureIncomeTitle.setTitles(R.string.edu_lecture_income); // 设置标题
        binding.rvLectureIncome.setLoadingMoreEnabled(true);
        binding.rvLectureIncome.setPullRefreshEnabled(true);
        binding.rvLectureIncome.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false));
        incomeAdapter = new LecturerIncomeAdapter(appContext, list);
        binding.rvLectureIncome.setAdapter(incomeAdapter);
        binding.pageStateView.startLoadView(); // 开始加载动画
        // Index 0 marks a first page, so the Success callback clears the list before it adds the
        // rows.
        requestData(0); // 请求收入数据
        // 根据特殊类型显示或隐藏提现按钮
        if (!TextUtils.equals(UserInfoDataManager.getInstance(appContext).getSpecialType(), "1")) {
            // TextUtils.equals is null-tolerant, so a null special type counts as not "1" and the
            // cash-out button stays visible.
            binding.getMoneyCash.setVisibility(View.VISIBLE);
        } else {
            binding.getMoneyCash.setVisibility(View.GONE);
        }
        // The footer is created in code with a 40dp height converted to pixels for this screen.
        TextView textView = new TextView(this); // 设置无更多记录时显示的文本
        textView.setText("没有更多收入记录了");
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2px(this, 40)));
        binding.rvLectureIncome.setFootView(textView);
    }

    //请求数据
    private void requestData(int startIndex){
        // 准备请求参数
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The start index is sent as a string and the page size as an integer. The index is a
        // count of records already held, not a page number: after two full pages it is 20.
        params.put("pageStartIndex", "" + startIndex); // 开始索引
        params.put("pageCountNum", 10); // 每页数量
        // 发送POST请求获取讲师收入数据
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri("/order/lectureIncome"), params, new MyNetSuccessState(LectureIncomeMoneyActivity.this, LecturerIncomeResult.class) {
            // Runs the list's onload call even on failure, so the refresh or load-more state it
            // started is always closed.
            @Override
            public void Failure(String mes) {
                // 请求失败处理
                binding.rvLectureIncome.onload(); // 停止加载更多或刷新
                // The full-page error view replaces content only when nothing has loaded yet, so a
                // failed load-more keeps the rows already shown.
                if(ListUtil.isEmpty(list)){ // 如果列表为空，显示错误视图
                    binding.pageStateView.startErrorView();
                }
            }

            @Override
            public void Success(Object data) {
                // 请求成功处理
                binding.pageStateView.stopLoadView(); // 停止加载动画
                // Is called before the body is parsed, so the refresh or load-more state is closed
                // however the data below turns out.
                binding.rvLectureIncome.onload(); // 停止加载更多或刷新
                LecturerIncomeResult lecturerIncomeResult = (LecturerIncomeResult) data;
                // 根据用户设置显示或隐藏收入金额
                if (!UserInfoDataManager.getInstance(appContext).isShowMyIncome()) {
                    // When the user has hidden income, a masked string is shown without the size
                    // span applied in the other branches.
                    String result = "￥" + "****";
                    binding.tvFromSale.setText(result);
                } else {
                    if (!TextUtils.isEmpty(lecturerIncomeResult.body.totalTeachIncome)) {
                        String result = "￥" + lecturerIncomeResult.body.totalTeachIncome;
                        SpannableString spannableString = new SpannableString(result);
                        // The 32dp span starts at index 1, so only the digits are enlarged and the
                        // currency sign keeps the view's text size. For "￥128.50" it covers
                        // characters 1 to 7.
                        spannableString.setSpan(new AbsoluteSizeSpan(32, true), 1, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvFromSale.setText(spannableString);
                    } else {
                        // An empty or null total falls back to a zero amount with the same span,
                        // so the label never shows a bare currency sign.
                        String result = "￥" + "0.00";
                        SpannableString spannableString = new SpannableString(result);
                        spannableString.setSpan(new AbsoluteSizeSpan(32, true), 1, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.tvFromSale.setText(spannableString);
                    }
                }
                // 更新收入列表数据
                if (!ListUtil.isEmpty(lecturerIncomeResult.body.tradeInfoList.list)) {
                    // startIndex is captured from the enclosing call, so each response knows
                    // whether it answers a refresh or a load-more, even if several are in flight.
                    if (startIndex == 0) {
                        list.clear();
                        list.addAll(lecturerIncomeResult.body.tradeInfoList.list);
                    } else {
                        list.addAll(lecturerIncomeResult.body.tradeInfoList.list);
                    }
                    // One full notify after the list changes, instead of ranged inserts.
                    incomeAdapter.notifyDataSetChanged();
                } else {
                    // An empty page on a first load or a refresh shows the no-income view. An
                    // empty load-more page after rows were loaded only marks the end of the list.
                    if (startIndex == 0) {
                        list.clear();
                        incomeAdapter.notifyDataSetChanged();
                    }
                    if (ListUtil.isEmpty(list)) { // 如果列表为空，显示无收入视图
                        binding.pageStateView.startNoTextView(getString(R.string.edu_no_income));
                    }
                    binding.rvLectureIncome.setNoMore(true);
                }
            }

            // Like Success, it calls onload first, and it shows the no-income view only if no rows
            // were ever loaded.
            @Override
            public void noData() {
                // 无数据处理
                binding.rvLectureIncome.onload(); // 停止加载更多或刷新
                if (ListUtil.isEmpty(list)) { // 如果列表为空，显示无收入视图
                    binding.pageStateView.startNoTextView(getString(R.string.edu_no_income));
                }
            }
        });
    }

    //设置监听
    private void setListener() {
        // 提现按钮点击监听
        binding.getMoneyCash.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View v) {
                // When authorized, opens the wallet web page with fixed query parameters.
                // Otherwise isAuthorzation shows the matching dialog, and its return value is
                // ignored here.
                if (UserInfoDataManager.getInstance(appContext).isAuthorization()){
                    // 用户已授权，跳转到钱包页面
                    ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/walletIndex?tenantId=T0001&DTWebType=BJ"));
                }else {
                    // 用户未授权，检查授权状态
                    isAuthorzation();
                }
            }
        });
        // The activity handles both onRefresh and onLoadMore itself.
        binding.rvLectureIncome.setLoadingListener(this);
    }

    /**
     * Always restarts from index 0, which clears the list once a non-empty first page arrives.
     */
    @Override
    public void onRefresh() {
        // 刷新请求数据
        requestData(0);
    }

    /**
     * Uses the current row count as the next start index: with 10 rows loaded it asks for records
     * from index 10.
     */
    @Override
    public void onLoadMore() {
        // 加载更多请求数据
        requestData(list.size());
    }

    /**
     * Returns true only for a logged-in user whose auth status is "3" or "4". Statuses "0", "1"
     * and "2" each show a dialog and return false.
     */
    public boolean isAuthorzation() {
        // When the user is not logged in, isLogin has already opened the login page, so this
        // returns false without showing a dialog.
        if (isLogin()) {
            // A status string matching no case falls through the switch, shows nothing and returns
            // false.
            switch (UserInfoDataManager.getInstance(appContext).getAuthStatus()) {
                // This dialog offers three routes, each opening a separate web page: start
                // authorization, progress and settings.
                case "0":
                    // 未授权状态
                    NotAuthDialog notAuthDialog = new NotAuthDialog(this);
                    notAuthDialog.setClickListener(new NotAuthDialog.AuthNotClickListener() {
                        @Override
                        public void tvNotAuth() {
                            // 点击不授权按钮的处理
                        }
                        @Override
                        public void authStart() {
                            // 开始授权流程的处理
                            ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/userAuth"), true);
                        }
                        @Override
                            public void addValdeNix() {
                                // 前往进度页面的处理
                                ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/progress"), true);
                            }
                            @Override
                            public void goSetting() {
                                // 前往设置的处理
                                ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                            }
                        });
                        notAuthDialog.show();
                    break;
                // This dialog's cancel does nothing; only its settings button opens a page.
                case "1":
                    // 授权中状态的处理
                    AuthIngDialog authDialog = new AuthIngDialog(this);
                    authDialog.setClickListener(new AuthIngDialog.AuthIngClickListener() {
                        @Override
                        public void btnCancelClick() {
                        }
                        @Override
                        public void btnSettingClick() {
                            // 前往设置的处理
                            ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }
                    });
                    authDialog.show();
                    break;
                // The profession dialog routes to occupation auth, progress or settings. Its
                // progress handler builds the URL from the activity's application context instead
                // of the field.
                case "2":
                    // 未填写职业信息状态的处理
                    ProfessionAuthDialog professionAuthDialog = new ProfessionAuthDialog(this);
                    professionAuthDialog.setClickListener(new ProfessionAuthDialog.ProfessionClickListener() {
                        @Override
                        public void btnNoProfession() {
                        }

                        @Override
                        public void btnHasProfession() {
                            // 前往职业认证页面的处理
                            ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/occupAuth"), true);
                        }

                        @Override
                        public void btnAddValdeNix() {
                            // 前往进度页面的处理
                            Context context = LectureIncomeMoneyActivity.this;
                            ActivityJumpUtil.openCommonWebActivity(context, UrlManager.appendBaseDefaultUrl(context.getApplicationContext(), "ucs/progress"), true);
                        }

                        @Override
                        public void btnSetting() {
                            // 前往设置的处理
                            ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/setting"), true);
                        }
                    });
                    professionAuthDialog.show();
                    break;
                // Statuses "3" and "4" share one branch and are the only path that returns true.
                case "4":
                case "3":
                    // 已授权状态的处理
                    return true;
            }
        }
        return false;
    }

    /**
     * Overrides the base class check: when the user is not logged in, it opens the login web page
     * with a back-action flag and returns false.
     */
    @Override
    public boolean isLogin(){
        if (!UserInfoDataManager.getInstance(appContext).isLogin()) {
            ActivityJumpUtil.openCommonWebActivity(LectureIncomeMoneyActivity.this, UrlManager.appendBaseDefaultUrl(appContext, "ucs/login" + "?isBackAction=1"), true);
            return false;
        } else {
            return true;
        }
    }
    
}
