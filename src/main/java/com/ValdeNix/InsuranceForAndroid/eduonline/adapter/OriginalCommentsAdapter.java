/*
 * Renders pages of comment records with BaseQuickAdapter's load-more support. Each row shows an
 * avatar, the phone field as the name, a praise count, the date and the text. Praising requires a
 * set listener and a logged-in user; otherwise a LoginAlertDialog offers the web login page. A
 * successful praise calls the listener with commonId, marks the bean thumbed locally, restyles the
 * count and removes its click handler. Report taps are forwarded separately with the same
 * commonId.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.OriginalCommentsResult;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.LoginAlertDialog;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.net.utils.UrlManager;
import com.valdenix.net.utils.UserInfoDataManager;

import java.util.List;

/**
 * 成长课程评论列表
 */
public class OriginalCommentsAdapter extends BaseQuickAdapter<OriginalCommentsResult.BodyBean.RecordsBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Both listeners may stay null. The matching taps are then ignored.
     */
    public OnPraiseClick praiseClickListener;
    public OnReportClick reportClickListener;

    public OriginalCommentsAdapter(List<OriginalCommentsResult.BodyBean.RecordsBean> data) {
        super(R.layout.item_growth_course_comments, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OriginalCommentsResult.BodyBean.RecordsBean item) {
        ImageView userAvatar = helper.getView(R.id.ivCommenterAvatar);
        // Falls back to user_img when there is no avatar.
        ImageViewUtils.getInstance().loadImage(item.avatar, userAvatar, R.drawable.user_img);

        // The name slot shows item.phone.
        helper.setText(R.id.tvCommenterName, item.phone);
        //点赞数
        TextView thumbNum = helper.getView(R.id.tvPraiseNum);
        //举报
        TextView tvReport = helper.getView(R.id.tvCommentReport);
        tvReport.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (reportClickListener != null) {
                    // The report interface's method is also named praiseClick, but here it reports
                    // the comment identified by commonId.
                    reportClickListener.praiseClick(item.commonId);
                }
            }
        });

        // An empty count or "0" shows the word 赞 instead of a number. For example, "12" shows 12
        // and "0" shows 赞.
        if (!TextUtils.isEmpty(item.thumbNum) && !TextUtils.equals("0", item.thumbNum)) {
            thumbNum.setText(item.thumbNum);
        } else {
            thumbNum.setText("赞");
        }

        helper.setText(R.id.tvCommentDate, item.createTime);
        helper.setText(R.id.tvCommentsContent, item.common);

        //是否已经点赞
        if (TextUtils.equals(item.thumbed, "1")) {
            //已点赞
            thumbNum.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
            // The already-praised branch clears any click handler left on the count.
            thumbNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.edu_course_praise), null, null, null);
            thumbNum.setOnClickListener(null);
        } else {
            //未点赞
            thumbNum.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_ac));
            thumbNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.edu_course_unpraise), null, null, null);
            //点击点赞
            thumbNum.setOnClickListener(view -> {
                // The listener check comes before the login check. With no listener, a tap neither
                // praises nor shows the login dialog.
                if (praiseClickListener != null) {
                    if (!UserInfoDataManager.getInstance(getContext()).isLogin()) {
                        //登录弹框
                        new LoginAlertDialog(getContext()).setClickListener(() -> openLoginPage()).show();
                        // Returning leaves the item unpraised, so after logging in the user must
                        // tap again.
                        return;
                    }
                    //点赞
                    praiseClickListener.praiseClick(item.commonId);
                    //改为已点赞
                    item.thumbed = "1";
                    thumbNum.setTextColor(ContextCompat.getColor(getContext(), R.color.red_D94C3D));
                    thumbNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.edu_course_praise), null, null, null);
                    // Removing the handler stops this row from sending the same praise twice.
                    thumbNum.setOnClickListener(null);
                }
            });
        }
    }

    private void openLoginPage() {
        // The relative path carries isBackAction=1. UrlManager.appendBaseDefaultUrl then makes it
        // absolute before it opens in the common web activity.
        String loginUrl = "ucs/login".concat("?isBackAction=1");
        loginUrl = UrlManager.appendBaseDefaultUrl(getContext(), loginUrl);
        ActivityJumpUtil.openCommonWebActivity(getContext(), loginUrl, true);
    }

    public void setOnPraiseClick(OnPraiseClick listener) {
        this.praiseClickListener = listener;
    }

    public void setOnReportClick(OnReportClick listener) {
        this.reportClickListener = listener;
    }

    /**
     * 点赞
     */
    public interface OnPraiseClick {
        void praiseClick(String commonId);
    }

    /**
     * 举报
     */
    public interface OnReportClick {
        /**
         * Same method name as OnPraiseClick, so an implementer must tell the two apart by the
         * interface, not by the method.
         */
        void praiseClick(String commonId);
    }
}
