/*
 * Binds course comment rows: each row shows the commenter's avatar, name, send time, reply count
 * and text, and wires its report and reply buttons to launch the matching activity for that
 * comment. converts runs once per bound position. The two open methods run later on click; each
 * starts its activity and then reports the click to the Sensors analytics helper.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CourseCommentBean;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyCommentActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReportActivity;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KB_XB_CourseCommentAdapter extends CommonAdapter<KB_XB_CourseCommentBean.BodyBean.ListBean> {
	public KB_XB_CourseCommentAdapter(Context context) {
		// Only the row layout is fixed here; no item list is passed in.
		super(context, R.layout.fragment_xb_coursecomment_cell);
	}

	@Override
	public void converts(ViewHolder holder, KB_XB_CourseCommentBean.BodyBean.ListBean listBean, int position, int viewtype) {
		StarView starView = (StarView) holder.getView(R.id.commentsStarView);
		View lineView = holder.getView(R.id.line);
		TextView reportComment = (TextView) holder.getView(R.id.reportComment);
		TextView replyComment = (TextView) holder.getView(R.id.replyComment);

		holder.setImageUrl(R.id.ivCommenterAvatar, listBean.avatar, R.drawable.user_img);
		holder.setText(R.id.tvCommenterName, listBean.getName());
		holder.setText(R.id.tvCommentDate, listBean.sendTime);
		holder.setText(R.id.commentReplyCount, listBean.replyCount);
		holder.setText(R.id.tvCommentsContent, listBean.content);

		// 举报评论
		reportComment.setOnClickListener(view -> openReportActivity(listBean,view));

		// 回复评论
		replyComment.setOnClickListener(view -> openReplyActivity(listBean,view));

		// Compares against the adapter's current item count so that only the final row drops its
		// divider, e.g. with 5 items only position 4 hides it. GONE also removes the divider's
		// space. The else branch restores it so a reused row never keeps a hidden divider.
		if (position == getItemCount() - 1) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
	}

	@SensorsDataInstrumented
	public final void openReportActivity(com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CourseCommentBean.BodyBean.ListBean listBean, View view) {
		// The report screen receives only the comment id.
		mContext.startActivity(KB_XB_ReportActivity.newIntent(mContext,listBean.commentId));
		SensorsDataAutoTrackHelper.trackViewOnClick(view);

	}

	@SensorsDataInstrumented
	public final void openReplyActivity(com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CourseCommentBean.BodyBean.ListBean listBean, View view) {
		// The reply screen gets both the comment id and the commenter's name, the same name shown
		// in the row.
		mContext.startActivity(KB_XB_ReplyCommentActivity.newIntent(mContext,listBean.commentId,listBean.getName()));
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
