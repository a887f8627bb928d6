/*
 * Binds the current user's created-course cards: a resized cover, the title, a new badge and an
 * unread-comment marker. Tapping the comment area clears the marker locally and opens
 * KB_XB_CourseCommentActivity for that course id.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_MyCreateBean;
import com.ValdeNix.InsuranceForAndroid.eduonline.activity.KB_XB_CourseCommentActivity;
import com.ValdeNix.InsuranceForAndroid.eduonline.util.ListImageWH;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyComposeAdapter extends CommonAdapter<KB_XB_MyCreateBean.BodyBean.DataListBean> {
    /**
     * Starts without a list; rows come from data handed to CommonAdapter later.
     */
    public MyComposeAdapter(Context context) {
        super(context, R.layout.item_edu_my_compose);
    }

    @Override
    public void converts(ViewHolder holder, KB_XB_MyCreateBean.BodyBean.DataListBean data, int position, int viewType) {
        ImageView itemComposeVideoPic = (ImageView) holder.getView(R.id.itemComposeVideoPic);
        ImageView itemComposeVideoState = (ImageView) holder.getView(R.id.itemComposeVideoState);
        StarView itemComposeVideoStar = (StarView) holder.getView(R.id.itemComposeVideoStar);
        View llToComment = holder.getView(R.id.llToComment);
        View ivHasComment = holder.getView(R.id.ivHasComment);

        // The cast requires the cover's parent to be a RelativeLayout. Width and height are
        // recomputed from ListImageWH on every bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemComposeVideoPic.getLayoutParams();
        params.width = ListImageWH.getImageWidth(mContext);
        params.height = ListImageWH.getImgHeight(mContext);

        itemComposeVideoPic.setLayoutParams(params);
        // DTapi.getImageUrl turns imgUrl into the URL to load; index_zhanwei is shown until then.
        ImageViewUtils.getInstance().loadRoundImages(DTapi.getImageUrl(data.imgUrl),
                itemComposeVideoPic, R.drawable.index_zhanwei);
        holder.setText(R.id.itemComposeVideoTitle, data.title);

        if (TextUtils.equals(data.isNew, "1")) {
            itemComposeVideoState.setVisibility(View.VISIBLE);
        } else {
            itemComposeVideoState.setVisibility(View.GONE);
        }

        // A non-empty count is parsed: "3" shows the marker and "0" hides it. A non-numeric string
        // makes Integer.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.unreadCommentNum) && Integer.valueOf(data.unreadCommentNum) > 0) {
            ivHasComment.setVisibility(View.VISIBLE);
        } else {
            ivHasComment.setVisibility(View.GONE);
        }

        llToComment.setOnClickListener(v -> onCommentClick(data, ivHasComment, v));
    }

    @SensorsDataInstrumented
    private void onCommentClick(KB_XB_MyCreateBean.BodyBean.DataListBean data, View ivHasComment, View view) {
        data.unreadCommentNum = "0";
        ivHasComment.setVisibility(View.GONE);
        mContext.startActivity(KB_XB_CourseCommentActivity.newIntent(mContext, data.id));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
