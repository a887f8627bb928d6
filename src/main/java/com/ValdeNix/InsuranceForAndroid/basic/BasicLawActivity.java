/*
 * Shows the basic-law document passed in the "basicLaw" parcelable extra: its HTML content goes
 * into a WebView, and its list of related entries goes into a RecyclerView. Tapping an entry opens
 * its URL in WebViewActivity_V2. The back key is blocked with a toast, so the agree button, which
 * calls agreeBasicLaw and reports the click for tracking, is the way forward.
 */
package com.ValdeNix.InsuranceForAndroid.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.basic.BasicLawResult;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityBasicLawBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.utils.ToastUtil;
import com.ValdeNix.InsuranceForAndroid.view.basic.BasicLawDecoration;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.BaseRecyclerViewAdapter;
import com.ValdeNix.InsuranceForAndroid.webview.webview_v2.WebViewActivity_V2;
import com.valdenix.baselibrary.utils.StatusBarUtil;
import com.valdenix.net.utils.UserInfoDataManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 基本法
 */
public class BasicLawActivity extends ScreenClipBaseActivity {


    /**
     * Read from the intent in onCreate; initView dereferences it and its list without a null
     * check.
     */
    public BasicLawResult.BodyBean body;
    public ActivityBasicLawBinding binding;

    @Override
    public void onBackPressed() {
        // Back is consumed here and never reaches super, so the screen cannot be dismissed this
        // way.
        ToastUtil.showToastShort(this,"仔细阅读并同意基本法才可以使用快保");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBasicLawBinding.inflate(getLayoutInflater());
        StatusBarUtil.setTranslucentForImageView(this, null);
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Must be set before initView runs, because initView reads body.content and
        // body.basicLawList.
        body = intent.getParcelableExtra("basicLaw");
        initView();
        setListener();
    }

    private void setListener() {
        // The click is handled first and reported to the tracking helper afterwards.
        binding.tvAgree.setOnClickListener(v -> {
            agreeBasicLaw();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void agreeBasicLaw() {
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        String userId = UserInfoDataManager.getInstance(appContext).getUserId();
        paramsMap.put("userId", userId);
    }

    private void initView() {
        WebView webView = binding.tvContent;
        // The analytics hook receives the same HTML arguments before the WebView itself loads
        // them; the null base URL means relative links have no base.
        JSHookAop.loadDataWithBaseURL(webView, null,
                body.content, "text/html", "utf-8", null);
        webView.loadDataWithBaseURL(null, body.content,
                "text/html", "utf-8", null);
        binding.tvContent.setBackgroundColor(ContextCompat.getColor(appContext, R.color.gray_f5f5f5));
        // These layout params are changed below, after the adapter is set, to size the list by its
        // entry count.
        ConstraintLayout.LayoutParams llParam = (ConstraintLayout.LayoutParams) binding.rvBasicLabel.getLayoutParams();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvBasicLabel.setLayoutManager(manager);
        // Item spacing is 5dp converted to pixels.
        binding.rvBasicLabel.addItemDecoration(new BasicLawDecoration(ScreenUtils.dip2px(appContext, 5f)));
        BaseRecyclerViewAdapter<BasicLawResult.BodyBean.BasicLawListBean> adapter = new BasicLawAdapter(this, R.layout.item_basic_law);
        binding.rvBasicLabel.setAdapter(adapter);
        // One entry gives ratio "w,1.2:8", two entries give "w,2.2:8", and any other count,
        // including zero or more than two, gives "w,3.2:8".
        if (body.basicLawList.size() == 1) {
            llParam.dimensionRatio = "w,1.2:8";
        } else if (body.basicLawList.size() == 2) {
            llParam.dimensionRatio = "w,2.2:8";
        } else {
            llParam.dimensionRatio = "w,3.2:8";
        }
        adapter.setDatas(body.basicLawList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position) {
                Bundle bundle = new Bundle();
                // position indexes body.basicLawList, the same list handed to the adapter, so rows
                // and URLs stay aligned.
                bundle.putString("webViewUrl", body.basicLawList.get(position).url);
                ActivityJumpUtil.openActivity(BasicLawActivity.this, WebViewActivity_V2.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object itemData, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }
}
