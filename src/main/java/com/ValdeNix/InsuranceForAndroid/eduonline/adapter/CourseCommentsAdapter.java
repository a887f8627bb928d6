/*
 * Binds course comments into item_edu_course_comments rows on a course detail screen: avatar,
 * display name, like count, date and content. The like control is styled from the bean's isThumbs
 * flag. Tapping an unliked count calls praiseItem, which does four things in order. It forwards
 * the commentId to the registered OnPraiseClick, marks the bean liked, repaints the control and
 * tracks the click.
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
 * 课程详情界面中 展示课程评论列表 适配器
 */
public class CourseCommentsAdapter extends CommonAdapter<CourseCommentsBean> {

    /**
     * Stays null until setOnPraiseClick runs; while it is null a like tap changes nothing and is
     * only tracked.
     */
    public OnPraiseClick praiseClickListener;

    public CourseCommentsAdapter(Context context, List datas) {
        super(datas, R.layout.item_edu_course_comments, context);
    }

    @Override
    public void converts(ViewHolder holder, CourseCommentsBean commentsBean, int position, int posi) {
        // 头像
        holder.setImageUrl(R.id.ivCommenterAvatar, commentsBean.avatar, R.drawable.user_img);
        // 名字
        if (TextUtils.equals("1", commentsBean.anonymity)) { // "1"表示匿名
            holder.setText(R.id.tvCommenterName, "匿名");
        } else {
            // The phone fallback applies only to comments that are not anonymous, and anonymity
            // wins over both name and phone.
            if (TextUtils.isEmpty(commentsBean.getName())) { // 评论人名为空,就显示电话号码
                holder.setText(R.id.tvCommenterName, commentsBean.phone);
            } else {
                holder.setText(R.id.tvCommenterName, commentsBean.getName());
            }
        }
        final TextView praiseNum; // 点赞数量 && 文本
        String praiseNums = commentsBean.thumbs; // 拿出点赞数量数字
        // Only exactly "0" shows 赞 in place of the number; any other value, including null, is set
        // as the text.
        if (TextUtils.equals("0", praiseNums)) {
            praiseNum = holder.setText(R.id.tvPraiseNum, "赞");
        } else {
            praiseNum = holder.setText(R.id.tvPraiseNum, commentsBean.thumbs);
        }
        holder.setText(R.id.tvCommentDate, commentsBean.sendTime); // 评论时间
        holder.setText(R.id.tvCommentsContent, commentsBean.content); // 评论内容

        // The liked branch clears any listener, so a liked comment cannot be liked again
        // from this list.
        if (TextUtils.equals(commentsBean.isThumbs, "1")) { // 是否被当前用户点赞
            praiseNum.setOnClickListener(null);
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_praise), null, null, null);
        } else {
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.gray_ac));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_unpraise), null, null, null);
            // 点击评论列表上的点赞数字：点赞
            praiseNum.setOnClickListener(v -> praiseItem(commentsBean, praiseNum, v));
        }
    }

    /**
     * 点赞
     */
    @SensorsDataInstrumented
    private void praiseItem(CourseCommentsBean commentsBean, TextView praiseNum, View view) {
        if (praiseClickListener != null) {
            praiseClickListener.praiseClick(commentsBean.commentId);
            // Because the bean now holds "1", binding this item again after scrolling shows the
            // liked colour and icon and attaches no listener.
            commentsBean.isThumbs = "1"; // 更改标志位
            // UI处理
            praiseNum.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
            praiseNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.edu_course_praise), null, null, null);
            // Removing the listener keeps a repeated tap from calling praiseClick twice for the
            // same commentId.
            praiseNum.setOnClickListener(null); // 取消点击监听
        }
        // Tracking happens even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnPraiseClick(OnPraiseClick praiseClick) {
        this.praiseClickListener = praiseClick;
    }

    public interface OnPraiseClick {
        void praiseClick(String commentId);
    }

}
