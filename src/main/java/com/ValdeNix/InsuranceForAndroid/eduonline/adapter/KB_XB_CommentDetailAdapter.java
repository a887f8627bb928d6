/*
 * Binds the replies of one comment into rows naming the replier and the person replied to, with
 * content, time, and reply and report buttons. Taps go through ICommentDetailActivity. A reply tap
 * calls prepareReplyItem and a report tap calls reportReplyItem, and each is followed by a Sensors
 * Data click track.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_CommentReplyListBean;
import com.ValdeNix.InsuranceForAndroid.eduonline.interfaces.ICommentDetailActivity;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  评论详情（回复列表）适配器
 */
public class KB_XB_CommentDetailAdapter extends CommonAdapter<KB_XB_CommentReplyListBean.BodyBean.ListBean> {

    /**
     * Null until setiCommentDetailActivity runs; while it is null, reply and report taps are only
     * tracked.
     */
    public ICommentDetailActivity commentDetailCallback;

    public KB_XB_CommentDetailAdapter(Context context, int layoutId) {
        // The caller picks the row layout, but converts looks up the xb_commentreplylist_cell
        // views, so that layout must contain them.
        super(context, layoutId);
    }

    @Override
    public void converts(ViewHolder holder, KB_XB_CommentReplyListBean.BodyBean.ListBean item, int position, int posi) {
        TextView name1 = (TextView) holder.getView(R.id.xb_commentreplylist_cell_name1);
        TextView name2 = (TextView) holder.getView(R.id.xb_commentreplylist_cell_name2);
        TextView content = (TextView) holder.getView(R.id.xb_commentreplylist_cell_content);
        TextView time = (TextView) holder.getView(R.id.xb_commentreplylist_cell_time);
        TextView reply = (TextView) holder.getView(R.id.xb_commentreplylist_cell_reply);
        TextView report = (TextView) holder.getView(R.id.xb_commentreplylist_cell_report);
        name1.setText(item.getFromName());
        name2.setText(item.getToName());
        content.setText(item.content);
        time.setText(item.sendTime);
        // Both listeners are set on every bind, so a reused row always acts on its current item.
        reply.setOnClickListener(v -> replyItem(item, v));
        report.setOnClickListener(v -> reportItem(item, v));
    }

    @SensorsDataInstrumented
    public final void replyItem(KB_XB_CommentReplyListBean.BodyBean.ListBean item, View view) {
        if (commentDetailCallback != null) {
            // The reply target is the author of this reply, taken from getFromName, together with
            // its commentId.
            commentDetailCallback.prepareReplyItem(item.commentId, item.getFromName());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void reportItem(KB_XB_CommentReplyListBean.BodyBean.ListBean item, View view) {
        if (commentDetailCallback != null) {
            // Only the commentId is passed when reporting a reply.
            commentDetailCallback.reportReplyItem(item.commentId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setiCommentDetailActivity(ICommentDetailActivity iCommentDetailActivity) {
        this.commentDetailCallback = iCommentDetailActivity;
    }
}
