/*
 * Binds the current user's fan list: identity, a display name or masked phone, an avatar, and a
 * follow toggle shown only for fans who are lecturers. A tap on the toggle is passed to
 * OnAttentionStateClick with the lecturerId, the position and the focusStatus. The caller then
 * updates the data.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MyFansResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的粉丝
 */

public class MyFansAdapter extends CommonAdapter<MyFansResult.BodyBean.ListBean> {

    public MyFansAdapter(Context context, List<MyFansResult.BodyBean.ListBean> datas) {
        super(datas, R.layout.item_my_fans, context);
    }

    @Override
    public void converts(ViewHolder holder, final MyFansResult.BodyBean.ListBean listBean, final int position, int type) {
        ImageView ivPersonAvatar = (ImageView) holder.getView(R.id.ivPersonAvatar);
        ImageView attentionState = (ImageView) holder.getView(R.id.ivAttentionState);
        View line = holder.getView(R.id.line);
        holder.setText(R.id.tvIdentity, listBean.identity);
        // With no user name, the phone is masked by keeping chars 0–2, adding "****", and keeping
        // everything from index 7. For example, "12345678901" becomes "123****8901". The phone
        // must be non-null and at least 7 chars long, or substring throws.
        if (!TextUtils.isEmpty(listBean.userName)) {
            holder.setText(R.id.tvAuthorName, listBean.userName);
        } else {
            String userPhone = listBean.phone.substring(0, 3).concat("****").concat(listBean.phone.substring(7));
            holder.setText(R.id.tvAuthorName, userPhone);
        }
        ImageViewUtils.getInstance().loadImage(listBean.userIcon, ivPersonAvatar, R.drawable.user_img);
        // An empty lecturerId means the fan is not a lecturer: the toggle is hidden and no
        // listener is set. A recycled row may keep an old listener, but it stays hidden.
        if (TextUtils.isEmpty(listBean.lecturerId)) {
            attentionState.setVisibility(View.GONE);
        } else {
            attentionState.setVisibility(View.VISIBLE);
            // Only focusStatus "1" shows the followed icon.
            if (TextUtils.equals("1", listBean.focusStatus)) {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_after));
            } else {
                attentionState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.course_attention_before));
            }
            attentionState.setOnClickListener(v -> onAttentionClick(listBean, position, v));
        }
        // The last row has no divider.
        if (position == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    private void onAttentionClick(MyFansResult.BodyBean.ListBean listBean, int position, View view) {
        if (attentionStateClick != null) {
            attentionStateClick.onAttentionStateClick(listBean.lecturerId, position, listBean.focusStatus);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public OnAttentionStateClick attentionStateClick;

    public void setAttentionStateClick(OnAttentionStateClick attentionStateClick) {
        this.attentionStateClick = attentionStateClick;
    }

    /**
     * Has the same shape as MyAttentionAdapter's listener, but it is a separate type, so one
     * implementation cannot serve both adapters.
     */
    public interface OnAttentionStateClick {
        void onAttentionStateClick(String teacherId, int position, String isFocus);
    }
}
