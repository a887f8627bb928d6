/*
 * Lets the user write a reply to one comment, identified by commentId, and submit it to the
 * server. newIntent stores commentId and replyName as extras, and onCreate reads them back under
 * the same keys before initView and setListener run. The anonymity toggle keeps its state in the
 * view's selected flag, which submitReply reads to send "1" or "0". A successful reply closes the
 * screen, shows a toast, and posts a ReplyCommentEvent on the default EventBus so subscribers can
 * refresh the comment.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_ReplyCommentBean;
import com.ValdeNix.InsuranceForAndroid.bean.event.ReplyCommentEvent;
import com.ValdeNix.InsuranceForAndroid.cloud.base.ScreenClipBaseActivity;
import com.ValdeNix.InsuranceForAndroid.consortium.HttpForOkHttp_V2;
import com.ValdeNix.InsuranceForAndroid.consortium.MyNetSuccessState;
import com.ValdeNix.InsuranceForAndroid.databinding.ActivityXbReplycommentBinding;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.Util;
import com.valdenix.baselibrary.utils.InputTools;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class KB_XB_ReplyCommentActivity extends ScreenClipBaseActivity {

    public String commentId;
    public String replyName;
    public ActivityXbReplycommentBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityXbReplycommentBinding.inflate(getLayoutInflater());


        setContentView(binding.getRoot());
        //初始化数据
        commentId = getIntent().getStringExtra("commentId");
        replyName = getIntent().getStringExtra("replyName");
        initView();
        setListener();
    }

    /**
     * The extra keys here must match the ones onCreate reads.
     */
    public static Intent newIntent(Context context, String commentId, String replyName) {
        Intent intent = new Intent(context, KB_XB_ReplyCommentActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("replyName", replyName);
        return intent;
    }

    private void initView() {
        // replyName must be non-null here, because String.concat throws NullPointerException on a
        // null argument.
        binding.etReplyComment.setHint("回复@".concat(replyName));
        TextView rightText = binding.replyCommentTitle.getRightText();
        rightText.setBackground(ContextCompat.getDrawable(appContext, R.drawable.solid_radius3_redd94c3d));
        rightText.setTextColor(ContextCompat.getColor(appContext, R.color.white));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        rightText.setPadding(Util.dp2px(appContext, 7),
                Util.dp2px(appContext, 5), Util.dp2px(appContext, 7),
                Util.dp2px(appContext, 5));
        // Places the submit text 15 dp from the right edge of the title bar, centred vertically,
        // with a red rounded background and 7/5 dp padding.
        RelativeLayout.LayoutParams rightp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightp.setMargins(0, 0, Util.dp2px(appContext, 15), 0);
        rightp.addRule(RelativeLayout.CENTER_VERTICAL);
        rightp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        binding.replyCommentTitle.setTitles(R.string.edu_reply_comment)
                .setRightText(R.string.edu_commit).setRightTextParams(rightp).setTvRightClickListener(v -> KB_XB_ReplyCommentActivity.this.onSubmitClick(v));
        //展示键盘
        InputTools.ShowKeyboard(binding.etReplyComment);

    }

    //是否匿名
    private void setListener() {
        binding.isAnonymous.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // The selected flag doubles as the anonymity setting. Each click flips it and
                // swaps the left icon to match, starting from not selected, which means not
                // anonymous.
                if (!binding.isAnonymous.isSelected()) {
                    binding.isAnonymous.setSelected(true);
                    binding.isAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_evaluate_anonymous), null, null, null);

                } else {
                    binding.isAnonymous.setSelected(false);
                    binding.isAnonymous.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(appContext, R.drawable.edu_evaluate_not_anonymous), null, null, null);

                }
            }
        });
    }

    //submit
    @SensorsDataInstrumented
    private void onSubmitClick(View v) {
        // Sends the reply first, then reports the click to Sensors Analytics.
        submitReply();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 关闭活动页
     */
    public final void closeActivity() {
        // Any exception from hiding the keyboard is swallowed, so finish always runs.
        try {
            //隐藏键盘
            InputTools.hideKeyboard(binding.etReplyComment);
        } catch (Exception e) {
        }
        //关闭活动页
        finish();
    }

    /**
     * 提交回复
     */
    public final void submitReply() {
        // The text is trimmed, so input made only of spaces counts as empty; in that case a toast
        // is shown and no request is sent.
        String replyC = binding.etReplyComment.getText().toString().trim();
        String anonymity = binding.isAnonymous.isSelected() ? "1" : "0";
        if (TextUtils.isEmpty(replyC)) {
            ToastUtil.showToastShort(appContext, "回复内容不能为空");
        } else {
            //请求
            ArrayMap<String, Object> maps = new ArrayMap<>();
            maps.put("commentId", commentId);
            maps.put("content", replyC);
            maps.put("anonymity", anonymity);
            // Posts commentId, content and anonymity to the reply endpoint and parses the response
            // as KB_XB_ReplyCommentBean.
            HttpForOkHttp_V2.getHttpInstance().post(DTapi.getEduUri(DTapi.EDU_COMMENT_COMMITREPLY), maps, new MyNetSuccessState(this, KB_XB_ReplyCommentBean.class) {
                @Override
                public void Success(Object responseObj) {
                    KB_XB_ReplyCommentBean kbXBReplyCommentBean = (KB_XB_ReplyCommentBean) responseObj;
                    // The page closes only when the server reports the reply as sent. The toast
                    // uses appContext, so it still shows after finish; otherwise the server's
                    // message is toasted and the page stays open.
                    if (kbXBReplyCommentBean.body.isSentSuccess()) {
                        //关闭页
                        closeActivity();
                        //Toast
                        ToastUtil.showToastShort(appContext, "回复成功");
                        //通知回复成功
                        EventBus.getDefault().post(new ReplyCommentEvent(commentId));
                    } else {
                        ToastUtil.showToastShort(appContext, kbXBReplyCommentBean.body.message);
                    }
                }

                @Override
                public void noData() {
                }

                @Override
                public void Failure(String errorMsg) {
                    // A failed request keeps the page open with the typed text, so the user can
                    // submit again.
                    ToastUtil.showToastShort(appContext,errorMsg);
                }
            });

        }
    }

}
