/*
 * Binds each comment into an item_comments_fragment row: avatar, name, like count, date, reply
 * count and content. The like control's colour and icon follow the bean's isThumbs flag. Like,
 * report and reply taps go through praiseItem, reportItem and replyItem. Each passes the commentId
 * to the listener registered with the setters, then records the click with
 * SensorsDataAutoTrackHelper. A like tap also marks the bean as liked, so the bean list keeps that
 * state when a row is bound again.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.CourseCommentsBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 评论界面中 课程评论列表 适配器
 */
public class CommentsFragmentAdapter extends CommonAdapter<CourseCommentsBean> {

    /**
     * Each listener is null until its setter runs; while it is null, the matching tap only records
     * the analytics click and changes nothing on screen.
     */
    public OnPraiseClick praiseClickListener;
    public ReportClickListener reportClickListener;
    public ReplyClickListener replyClickListener;


    /**
     * The raw List is passed straight to CommonAdapter and its elements are bound as
     * CourseCommentsBean, so the caller must fill it with that type.
     */
    public CommentsFragmentAdapter(Context context, List datas) {
        super(datas, R.layout.item_comments_fragment, context);

    }

    @Override
    public void converts(ViewHolder holder, CourseCommentsBean commentsBean, int position, int posi) {

        // 评论人、头像、点赞数量、回复数量、评论内容、评论时间
        // 头像
        holder.setImageUrl(R.id.ivCommenterAvatar, commentsBean.avatar, R.drawable.user_img);
        // 名字
        holder.setText(R.id.tvCommenterName, commentsBean.getName());
        final TextView praiseNum; // 点赞数量 && 文本
        String praiseNums = commentsBean.thumbs; // 拿出点赞数量数字
        // Only a count of exactly "0" shows the word 赞 instead of a number, e.g. "0" gives 赞 and
        // "12" gives 12; null or any other string is set as the text.
        if (TextUtils.equals("0", praiseNums)) {
            praiseNum = holder.setText(R.id.tvPraiseNum, "赞");
        } else {
            praiseNum = holder.setText(R.id.tvPraiseNum, commentsBean.thumbs);
        }
        holder.setText(R.id.tvCommentDate, commentsBean.sendTime);
        holder.setText(R.id.commentReplyCount, commentsBean.replyCount); // 评论回复数量提示
        holder.setText(R.id.tvCommentsContent, commentsBean.content); // 评论内容

        // Only an unliked row gets a click listener, so a comment already liked by the user cannot
        // be liked again from the list.
        if (TextUtils.equals(commentsBean.isThumbs, "1")) { // 是否被当前用户点赞
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_praise), null, null, null);
            praiseNum.setOnClickListener(null); // 取消点击监听
        } else {
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.gray_ac));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_unpraise), null, null, null);
            // 点击评论列表上的点赞数字：点赞
            praiseNum.setOnClickListener(v -> praiseItem(commentsBean, praiseNum, v));
        }

        View view = holder.getView(R.id.line);
        // The divider is hidden only for the item whose position equals getItemCount() - 1; the
        // other branch must set it back to VISIBLE because row views are reused.
        if (position == getItemCount() - 1) { // 底部横线不显示
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        TextView tvreport = (TextView) holder.getView(R.id.reportComment); // 举报评论
        tvreport.setOnClickListener(v -> reportItem(commentsBean, v));
        TextView tvReply = (TextView) holder.getView(R.id.replyComment); // 回复评论
        tvReply.setOnClickListener(v -> replyItem(commentsBean, v));

    }

    /**
     * 点赞
     */
    @SensorsDataInstrumented
    public final void praiseItem(CourseCommentsBean commentsBean, TextView praiseNum, View view) {
        if (praiseClickListener != null) {
            praiseClickListener.praiseClick(commentsBean.commentId);
            // Writing "1" into the bean makes a later converts call for this item take the liked
            // branch, so the red state survives scrolling.
            commentsBean.isThumbs = "1";
            // UI渲染
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_praise), null, null, null);
            // Dropping the listener stops a second tap from sending a second like for the same
            // comment; the count text is left as it was bound.
            praiseNum.setOnClickListener(null); // 取消点击监听
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 举报
     */
    @SensorsDataInstrumented
    public final void reportItem(CourseCommentsBean commentsBean, View view) {
        if (reportClickListener != null) {
            reportClickListener.reportClick(commentsBean.commentId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 回复
     */
    @SensorsDataInstrumented
    public final void replyItem(CourseCommentsBean commentsBean, View view) {
        if (replyClickListener != null) {
            // Both the comment id and the commenter name from getName() are handed over, so the
            // host can address its reply to that person.
            replyClickListener.replyClick(commentsBean.commentId, commentsBean.getName());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnPraiseClick(OnPraiseClick praiseClick) {
        this.praiseClickListener = praiseClick;
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public void setReportClickListener(ReportClickListener reportClickListener) {
        this.reportClickListener = reportClickListener;
    }

    public interface ReportClickListener {
        void reportClick(String commentId);
    }

    public interface ReplyClickListener {
        void replyClick(String commentId, String name);
    }

    public interface OnPraiseClick {
        void praiseClick(String commentId);
    }
}
