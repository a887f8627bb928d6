/*
 * Binds rows of replies and likes the user has received. Each row shows the sender's avatar, name
 * and send time, a content image, and a title and description. A type field decides whether the
 * row shows reply text with a reply button or a fixed like message. Tapping the reply button
 * starts the reply activity directly. Tapping the comment area is handed to a callback that the
 * owner registers through setiReplyMineAdapter. Both click paths report to the Sensors analytics
 * helper afterward.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_ReplyMineBean;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_ReplyCommentActivity;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class KB_XB_ReplyMineAdapter extends CommonAdapter<KB_XB_ReplyMineBean.BodyBean.ListBean> {
	/**
	 * Handler for opening comment details. It stays null until setiReplyMineAdapter is called, and
	 * until then comment-area taps are only tracked.
	 */
	public IReplyMineAdapter replyMineCallback;

	/**
    * 构造方法
    *
    * @param context
    * @param layoutResId
    */
   public KB_XB_ReplyMineAdapter(Context context, int layoutResId) {
       super(context, layoutResId);
   }

   @Override
   public void converts(ViewHolder viewHolder, KB_XB_ReplyMineBean.BodyBean.ListBean o, int position, int viewtype) {
       KB_XB_ReplyMineBean.BodyBean.ListBean listBean = o;
       ImageView cellIcon = viewHolder.getView(R.id.xb_reportmine_cell_icon);
       TextView cellDescribe = viewHolder.getView(R.id.xb_reportmine_cell_describe);
		 TextView cellReply = viewHolder.getView(R.id.xb_reportmine_cell_reply);
		 TextView cellContent = viewHolder.getView(R.id.xb_reportmine_cell_content);
       final TextView cellReply1 = viewHolder.getView(R.id.xb_reportmine_cell_reply);
       TextView cellTitle = viewHolder.getView(R.id.xb_reportmine_cell_title);
       TextView cellSutitle = viewHolder.getView(R.id.xb_reportmine_cell_subtitle);
		 RelativeLayout relativeLayout = viewHolder.getView(R.id.relative_commend);

		 // Listeners are set again on every bind so that a reused row always acts on the item it
		 // currently shows.
		 cellReply.setOnClickListener(view -> openReplyActivity(listBean,view));
		 relativeLayout.setOnClickListener(view -> openCommentDetail(listBean,view));

       // Both images pass their stored path through DTapi.getImageUrl; the content image is set
       // through the view holder and the avatar through ImageViewUtils.
       viewHolder.setImageUrlIndex(R.id.xb_reportmine_cell_contentimage, DTapi.getImageUrl(listBean.imgUrl), R.drawable.index_zhanwei);
       ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(listBean.avatar), cellIcon, R.drawable.user_img);
		 viewHolder.setText(R.id.xb_reportmine_cell_name, listBean.getFromName());
       cellDescribe.setText(listBean.getSendTime());

        // A type of "1" marks a reply: its text is shown, gray once readed is "1" and dark
        // otherwise, and the reply button appears. Any other type value, including null, takes the
        // like branch.
        if (TextUtils.equals("1",listBean.type)){
            cellContent.setText(listBean.getContent());
            if (TextUtils.equals("1", listBean.readed)) {
                cellContent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999999));
            } else {
                cellContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            }

            cellReply1.setVisibility(View.VISIBLE);
        } else {
            // The span from 0 to 1 covers only the first character, so only 赞 is colored red and
            // the rest keeps the view's text color.
            SpannableString spannableString = new SpannableString("赞 了这条评论");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ApplicationConf.getInstance().getResources().getColor(R.color.button_red));
            spannableString.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cellContent.setText(spannableString);
            cellContent.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            // The reply button is hidden here and shown in the reply branch so that reused rows
            // never keep the wrong visibility.
            cellReply1.setVisibility(View.GONE);
        }

        cellTitle.setText(listBean.getTitle());
        cellSutitle.setText(listBean.getDescription());

		 View lineView = viewHolder.getView(R.id.line);
		 // Only the last row hides its divider. INVISIBLE keeps the divider's space, so the last
		 // row's height matches the others.
		 if (position == getItemCount() - 1) {
		 	// 最后一个隐藏
		 	lineView.setVisibility(View.INVISIBLE);
		 } else {
		 	lineView.setVisibility(View.VISIBLE);
		 }
   }

	@SensorsDataInstrumented
	public final void openReplyActivity(KB_XB_ReplyMineBean.BodyBean.ListBean listBean, View view) {
			// The reply screen is keyed by the comment id and is given the sender's name.
			Intent intent = KB_XB_ReplyCommentActivity.newIntent(mContext, listBean.commentId, listBean.getFromName());
			mContext.startActivity(intent);
		SensorsDataAutoTrackHelper.trackViewOnClick(view);

		}

	@SensorsDataInstrumented
	public final void openCommentDetail(KB_XB_ReplyMineBean.BodyBean.ListBean listBean, View view) {
		// Read once into a local so that the null check and the call use the same reference.
		IReplyMineAdapter callback = this.replyMineCallback;
		if (callback != null) {
			// Passes on the comment id and goodsId as received; the owner decides how the detail
			// screen is opened.
			callback.openCommentDetailActivity(listBean.commentId,listBean.goodsId);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}

	/**
	 * Replaces any earlier callback; passing null leaves comment-area taps doing nothing but
	 * tracking.
	 */
	public void setiReplyMineAdapter(IReplyMineAdapter iReplyMineAdapter) {
		this.replyMineCallback = iReplyMineAdapter;
	}

	public interface IReplyMineAdapter {
		public void openCommentDetailActivity(String commentId, String goodsId);
	}
}
