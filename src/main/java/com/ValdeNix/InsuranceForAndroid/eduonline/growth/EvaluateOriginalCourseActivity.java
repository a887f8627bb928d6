/*
 * Lets the user write and submit a text review of a course identified by the goodsId intent extra.
 * onCreate inflates the view binding, then styles the title bar's right-hand commit button and
 * attaches a watcher that keeps a character counter under the input. Tapping commit calls
 * requestData only when isEvaluationAuthority() allows it. requestData checks the length and posts
 * the comment. On success it broadcasts an EvaluateCourseSuccessEvent over EventBus and closes the
 * screen. The page state view shows a loading overlay for the length of each request.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.growth;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.EvaluateCourseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityOriginalEvaluateClassBinding;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderHttp;
import com.ValdeNix.InsuranceForAndroid.eduonline.ShopHeaderNetState;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价课程
 */
public class EvaluateOriginalCourseActivity extends ScreenClipBaseActivity {
    /**
     * Course id sent as sourceId with the comment and carried in the success event; null if the
     * launching intent had no goodsId extra.
     */
    public String goodsId;
    /**
     * Set in onCreate before any other method runs; every view access in this class goes through
     * it.
     */
    public ActivityOriginalEvaluateClassBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and setListener run, since both read its views.
        binding = ActivityOriginalEvaluateClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        goodsId = getIntent().getStringExtra("goodsId");
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestAuthStatus() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        binding.pageStateView.startTranLoadView();
        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.EDU_CAMP_AUTH_STATUS), params, new ShopHeaderNetState(EvaluateOriginalCourseActivity.this, null) {
            @Override
            public void Failure(String msg) {
                binding.pageStateView.stopLoadView();
            }

            @Override
            public void Success(Object response) {
                binding.pageStateView.stopLoadView();
                JSONObject data = JSON.parseObject((String) response);
                if (data != null) {
                    String body = data.getString("body");
                    if (TextUtils.equals("1", body) || TextUtils.equals("2", body)) {
                        requestData();
                    } else {
                        ToastUtil.showToastShort(appContext, "完成实名认证参与评论");
                    }
                }
            }

            @Override
            public void noData() {
                binding.pageStateView.stopLoadView();
            }
        });
    }

    private void initView() {
        // Turns the title bar's right text into a red rounded button: white 13dp text, 7dp
        // horizontal and 5dp vertical padding, placed 15dp from the right edge and centred
        // vertically.
        TextView rightText = binding.evaluateTitleBar.getRightText();
        rightText.setBackground(ContextCompat.getDrawable(appContext,R.drawable.solid_radius3_redd94c3d));
        rightText.setTextColor(ContextCompat.getColor(appContext,R.color.white));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
        rightText.setPadding(Util.dp2px(appContext,7),Util.dp2px(appContext,5),Util.dp2px(appContext,7),Util.dp2px(appContext,5));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, Util.dp2px(appContext,15),0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The commit tap submits only when isEvaluationAuthority() returns true; otherwise the tap
        // is still recorded for analytics but nothing is sent.
        binding.evaluateTitleBar.setTitles(R.string.edu_evaluate_course).setRightText(R.string.edu_commit).setRightTextParams(params).setTvRightClickListener(v -> {
            if (isEvaluationAuthority()) requestData();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Opens the soft keyboard on the comment field as soon as the screen is built.
        InputTools.ShowKeyboard(binding.commentContent);
    }

    private void setListener() {
        binding.commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text exceeds 200 characters the character before the cursor is
                // deleted, so a keystroke past 200 leaves 200. That deletion fires this watcher
                // again, and its else branch writes 200/200 before this outer call replaces it
                // with a red 200/200. Only one character is removed per change.
                if (s.toString().length() > 200) {
                    int length = binding.commentContent.getSelectionEnd();
                    binding.commentContent.getEditableText().delete(length - 1, length);
                    com.ValdeNix.InsuranceForAndroid.utils.ToastUtil.showToastShort(appContext, "评价最多200个字");
                    SpannableString spannableString = new SpannableString(200 + "/200");
                    // Colours the first three characters, the digits 200, in red.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_D94C3D)), 0, 3, 33);
                    binding.hintSize.setText(spannableString);
                } else {
                    // Below the limit the counter shows the raw length, e.g. 42/200; spaces count
                    // here because nothing is trimmed.
                    binding.hintSize.setText(binding.commentContent.getText().toString().length() + "/200");
                }
            }
        });
    }

    public void requestData() {
        // Leading and trailing spaces are trimmed before the check, so three spaces followed by
        // four letters count as 4 and are rejected.
        String content = binding.commentContent.getText().toString().trim();
        if (content.length() < 5) {
            com.ValdeNix.InsuranceForAndroid.utils.ToastUtil.showToastShort(appContext, "评价不少于5个字哟");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The server reads the text from common, with commonType fixed at 1 and the course id as
        // sourceId.
        params.put("common", content);
        params.put("commonType", "1");
        params.put("sourceId", goodsId);

        // The overlay is shown before the post, and each of the three callbacks stops it.
        binding.pageStateView.startTranLoadView();

        ShopHeaderHttp.getHttpInstance().postUnEncrypt(DTapi.getGrowthUri(DTapi.EDU_CAMP_COMMENT), params, new ShopHeaderNetState(this, null) {
            @Override
            public void Failure(String msg) {
                binding.pageStateView.stopLoadView();
                // Shows the server's message; the typed text is kept in the field.
                com.ValdeNix.InsuranceForAndroid.utils.ToastUtil.showToastShort(appContext, msg);
            }

            @Override
            public void Success(Object response) {
                // Subscribers on EventBus learn which course was reviewed; then the overlay is
                // stopped and finish() closes the screen.
                EventBus.getDefault().post(new EvaluateCourseSuccessEvent(goodsId));
                com.ValdeNix.InsuranceForAndroid.utils.ToastUtil.showToastShort(appContext, "评论成功");
                binding.pageStateView.stopLoadView();
                finish();
            }

            @Override
            public void noData() {
                // noData only hides the overlay; the screen stays open and no message is shown.
                binding.pageStateView.stopLoadView();
            }
        });
    }
}
