/*
 * Shows a course-evaluation screen where the user types a comment, toggles anonymity and submits
 * from the title bar's right button. onCreate reads goodsId and commentedFlag from the launching
 * intent, then initView styles the submit button and setListener wires the anonymity toggle and
 * the character counter. requestData enforces a five-character minimum, posts the comment with an
 * anonymity flag of "1" or "0", and on success broadcasts EvaluateCourseSuccessEvent over EventBus
 * and closes the screen. checkAuthStatus queries the auth-status endpoint and continues to
 * requestData only when the body is "1" or "2".
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.event.EvaluateCourseSuccessEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityEvaluateClassBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * 类描述：评价课程
 */
public class EvaluateClassActivity extends ScreenClipBaseActivity {
    public ActivityEvaluateClassBinding binding;

    /**
     * Sent to the server as courseId and carried in the success event so listeners know which
     * course was evaluated.
     */
    public String goodsId;
    public String commentedFlag;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and setListener run, since both reach every view
        // through it.
        binding = ActivityEvaluateClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra yields null when the launcher omits a key, so these fields hold whatever
        // was passed, possibly null.
        goodsId = getIntent().getStringExtra("goodsId");
        commentedFlag = getIntent().getStringExtra("commentedFlag");
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        //右边提交按钮
        TextView textView = binding.evaluateTitleBar.getRightText();
        textView.setBackground(ContextCompat.getDrawable(appContext, R.drawable.solid_radius3_redd94c3d));
        textView.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        // Padding is given in dp and converted to pixels, here 7dp horizontally and 5dp
        // vertically.
        textView.setPadding(Util.dp2px(appContext, 7), Util.dp2px(appContext, 5),
                Util.dp2px(appContext, 7), Util.dp2px(appContext, 5));
        // These params make the submit button wrap its text, sit at the bar's right edge with a
        // 15dp margin, and stay vertically centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, Util.dp2px(appContext, 15), 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.evaluateTitleBar.setTitles(R.string.edu_evaluate_course)
                .setRightText(R.string.edu_commit).setRightTextParams(layoutParams)
                .setTvRightClickListener(v -> {
                    // Submission runs only when isEvaluationAuthority returns true; otherwise the
                    // tap does nothing here.
                    if (isEvaluationAuthority()) {
                        requestData();
                    }
                });

        //  展示键盘
        InputTools.ShowKeyboard(binding.commentContent);
    }

    private void setListener() {
        //是否匿名评价点击
        binding.isAnonymous.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                //选中
                if (!binding.isAnonymous.isSelected()) {
                    binding.isAnonymous.setSelected(true);
                    binding.isAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,
                            R.drawable.edu_evaluate_anonymous), null, null, null);
                } else {
                    binding.isAnonymous.setSelected(false);
                    binding.isAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext,
                            R.drawable.edu_evaluate_not_anonymous), null, null, null);
                }
            }
        });


        //  监听EditText输入字数  不超过220个
        binding.commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                //  如果超过220个字符时，禁止输入
                if (s.toString().length() > 220) {
                    int selectionStart = binding.commentContent.getSelectionEnd();
                    // Removes the character before the cursor, the one just typed; typing a 221st
                    // character leaves 220.
                    binding.commentContent.getEditableText().delete(selectionStart - 1, selectionStart);
                    ToastUtil.showToastShort(appContext, "评价最多220个字");
                    SpannableString spannableString220 = new SpannableString("220/220");
                    // Only the first three characters, the leading "220", are coloured red.
                    spannableString220.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.red_D94C3D)), 0, 3,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.hintSize.setText(spannableString220);
                } else {
                    // For example, 37 characters shows "37/220".
                    binding.hintSize.setText(binding.commentContent.getText().toString().length() + "/220");
                }
            }
        });
    }

    /**
     * 检测是否认证通过
     */
    public final void checkAuthStatus() {
        // Every callback below stops this loading view, so none of the outcomes leaves it showing.
        binding.pageStateView.startTranLoadView();
        ArrayMap<String, Object> map = new ArrayMap<>();
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_ADD_AUTH_STATUS),
                map, new MyNetSuccessState(this, null) {
                    @Override
                    public void Success(Object result) {
                        binding.pageStateView.stopLoadView();
                        JSONObject jsonStr = JSON.parseObject((String) result);
                        if (Objects.nonNull(jsonStr)) {
                            String desc = jsonStr.getString("body");
                            // A body of "1" or "2" counts as authenticated; any other value,
                            // including a missing body, shows the real-name prompt instead, while
                            // a null parse only stops the loader.
                            if (TextUtils.equals("1", desc) || TextUtils.equals("2", desc)) {
                                requestData();
                            } else {
                                ToastUtil.showToastShort(appContext, "完成实名认证参与评论");
                            }
                        }
                    }

                    @Override
                    public void Failure(String errorEvent) {
                        binding.pageStateView.stopLoadView();
                    }

                    @Override
                    public void noData() {
                        binding.pageStateView.stopLoadView();
                    }
                });
    }


    public void requestData() {
        // Trimming means surrounding spaces don't count toward the minimum; "  abcd  " becomes
        // four characters and is rejected.
        String commentContent = binding.commentContent.getText().toString().trim();
        String isAnonymous = binding.isAnonymous.isSelected() ? "1" : "0";
        if (commentContent.length() < 5) {
            ToastUtil.showToastShort(appContext, "评价不少于5个字哟");
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("courseId", goodsId);
        arrayMap.put("content", commentContent);
        arrayMap.put("anonymity", isAnonymous);
        //  开始加载
        binding.pageStateView.startTranLoadView();
        // The loader is shown only after validation passes, so a rejected short comment never
        // starts it.
        HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_ADD_COMMENT), arrayMap, new MyNetSuccessState(EvaluateClassActivity.this, null) {
            @Override
            public void Success(Object result) {
                // Listeners get goodsId to update that course before this screen closes.
                EventBus.getDefault().post(new EvaluateCourseSuccessEvent(goodsId));
                commentedFlag.equals("1");
                ToastUtil.showToastShort(appContext, "评论成功");
                binding.pageStateView.stopLoadView();
                // Finishing happens only on success; on failure the screen stays so the typed text
                // is kept for another try.
                finish();
            }

            @Override
            public void Failure(String errorEvent) {
                binding.pageStateView.stopLoadView();
                // The server's error text is shown to the user as is.
                ToastUtil.showToastShort(appContext, errorEvent);
            }

            @Override
            public void noData() {
                binding.pageStateView.stopLoadView();
            }
        });
    }

}
