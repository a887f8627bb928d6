/*
 * Binds teacher rows for a followed-teacher list. listType decides which bean fields fill the
 * avatar, fan count and course count, and whether the follow toggle is shown. A tap on the toggle
 * is passed to the registered OnAttentionStateClick with the teacher id, the row position and the
 * current isFocus. The adapter never changes isFocus itself, so the caller must update the data
 * and refresh.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.TeacherInfoBean;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的关注
 */

public class MyAttentionAdapter extends CommonAdapter<TeacherInfoBean> {

    /**
     * Compared with "lecturer" and "courseList"; any other value, including null, takes the third
     * binding branch.
     */
    public String listType;

    public MyAttentionAdapter(Context context, List<TeacherInfoBean> datas, String listType) {
        super(datas, R.layout.item_video_author, context);
        this.listType = listType;
    }

    @Override
    public void converts(ViewHolder holder, final TeacherInfoBean itemData, final int position, int type) {
        ImageView attentionState = (ImageView) holder.getView(R.id.ivAttentionState);
        ImageView ivNewCourse = (ImageView) holder.getView(R.id.ivNewCourse);
        View line = holder.getView(R.id.line);
        // Only the exact string "1" shows the new-course badge; null or anything else hides it.
        if (TextUtils.equals("1", itemData.hasNewCourse)) {
            ivNewCourse.setVisibility(View.VISIBLE);
        } else {
            ivNewCourse.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvAuthorName, itemData.teacherName);
        // "lecturer" rows read pic, focus and course; other rows read teacherPic, fansNum and
        // courseNum.
        if ("lecturer".equals(listType)) {
            if (TextUtils.equals("1", itemData.isFocus)) {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_after));
            } else {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_before));
            }
            holder.setImageUrl(R.id.ivAuthorAvatar, itemData.pic, R.drawable.user_img);
            holder.setText(R.id.tvFansNum, itemData.focus + "粉丝");
            holder.setText(R.id.tvCourseNum, itemData.course + "节课");
        } else if ("courseList".equals(listType)) {
            // The toggle is hidden in this branch and only here. Because listType is fixed per
            // adapter, recycled rows never need it shown again.
            attentionState.setVisibility(View.GONE);
            holder.setImageUrl(R.id.ivAuthorAvatar, itemData.pic, R.drawable.user_img);
            holder.setText(R.id.tvFansNum, itemData.focus + "粉丝");
            holder.setText(R.id.tvCourseNum, itemData.course + "节课");
        } else {
            if (TextUtils.equals("1", itemData.isFocus)) {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_after));
            } else {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_before));
            }
            holder.setImageUrl(R.id.ivAuthorAvatar, itemData.teacherPic, R.drawable.user_img);
            holder.setText(R.id.tvFansNum, itemData.fansNum + "粉丝");
            holder.setText(R.id.tvCourseNum, itemData.courseNum + "节课");
        }
        // Set on every bind, even while hidden, and captures the position of this bind.
        attentionState.setOnClickListener(v -> onAttentionClick(itemData, position, v));
        // The divider is hidden under the last row only, so rows must be rebound when the item
        // count changes.
        if (position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onAttentionClick(TeacherInfoBean authorBean, int position, View view) {
        if (attentionStateClick != null) {
            attentionStateClick.onAttentionStateClick(authorBean.teacherId, position, authorBean.isFocus);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public OnAttentionStateClick attentionStateClick;

    public void setAttentionStateClick(OnAttentionStateClick attentionStateClick) {
        this.attentionStateClick = attentionStateClick;
    }

    /**
     * Receives the teacher id, row position and focus state as they were when the row was bound.
     */
    public interface OnAttentionStateClick {
        void onAttentionStateClick(String teacherId, int position, String isFocus);
    }
}
