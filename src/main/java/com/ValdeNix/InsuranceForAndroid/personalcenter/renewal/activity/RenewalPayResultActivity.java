/*
 * Shows the result screen after a renewal purchase. onCreate inflates the view binding, wires the
 * title-bar back button and reads the product name, start date and underwriting flag from the
 * launching Intent. It then renders an HTML sentence with a coloured effective date. Back clicks
 * hide the soft keyboard, navigate back and then report the click to the Sensors Data tracker.
 */
package com.ValdeNix.InsuranceForAndroid.personalcenter.renewal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityRenewalPayResultBinding;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RenewalPayResultActivity extends ScreenClipBaseActivity {
    /**
     * Filled from the launching Intent's extras in onCreate; each stays null when the Intent
     * carries no such extra.
     */
    public String ableUnderwrite, productName, startDate, orderNum;
    public ActivityRenewalPayResultBinding binding;

    //返回
    private void setOnBackPress(){
        findViewById(R.id.titleLeft).setOnClickListener(this::onBackClick);
    }


    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Keyboard-hiding failures are swallowed so that back navigation still runs.
        try {
            Util.hideSystemKeyBoard(appContext,this);
        } catch (Exception e) {
        }
        onBackPressed();
        // Reports the click to the analytics helper after navigation has been triggered.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRenewalPayResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setOnBackPress();
        setTitles("续购成功");
        Intent intent = getIntent();
        if (intent != null) {
            ableUnderwrite = intent.getStringExtra("able_underwrite");
            productName = intent.getStringExtra("product_name");
            startDate = intent.getStringExtra("start_date");
            orderNum = intent.getStringExtra("ordernum");
        }
        binding.btDetail.setVisibility(View.GONE);
        binding.productName.setText(productName);
        StringBuilder stringBuilder = new StringBuilder();
        // TextUtils.equals is null-safe, so a missing flag takes the else branch. Only "1" selects
        // the "expected to take effect under underwriting on" wording. The date sits in a font tag
        // so Html.fromHtml colours it, and a null startDate is appended as the text "null".
        if (TextUtils.equals("1",ableUnderwrite)){
            stringBuilder.append("预计于").append("<font color='#fec939'>").append(startDate).append("</font>").append("承保生效,")
                    .append("生效后无需等待期");
        } else {
            stringBuilder.append("此保单将于").append("<font color='#fec939'>").append(startDate).append("</font>").append("生效,")
                    .append("生效后无需等待期");
        }
        binding.startDate.setText(Html.fromHtml(stringBuilder.toString()));

    }

    /**
     * Looks up titleCenter on every call, so it needs setContentView to have run first.
     */
    public void setTitles(String titleString) {
        TextView centerTitle = findViewById(R.id.titleCenter);
        centerTitle.setText(titleString);
    }
}
