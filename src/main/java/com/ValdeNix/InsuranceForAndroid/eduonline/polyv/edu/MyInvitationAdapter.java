/*
 * Binds each invited user's row with an avatar, a name and an online status. The status is the
 * online label in a dark color when online is "1". Otherwise it is the last visit time followed by
 * a visited suffix, in gray. LoadMoreModule lets the host page the list.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyInvitationAdapter extends BaseQuickAdapter<InvitationResult.BodyBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public MyInvitationAdapter(List<InvitationResult.BodyBean.ListBean> data) {
        // The ids used in convert come from item_my_invitation.
        super(R.layout.item_my_invitation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InvitationResult.BodyBean.ListBean item) {
        ImageView ivAvatarPic = (ImageView)helper.getView(R.id.ivAvatarPic);
        ImageViewUtils.getInstance().loadImage(item.pic,ivAvatarPic,R.drawable.rect_userimg_icon);
        helper.setText(R.id.tvName,item.name);
        TextView tvOnLineState = (TextView)helper.getView(R.id.tvOnLineState);
        // Any value other than "1", including null, is treated as offline. Both branches set text
        // and color, so a reused row never keeps the previous item's style.
        if(TextUtils.equals(item.online,"1")) {//在线
            tvOnLineState.setText("在线");
            tvOnLineState.setTextColor(ContextCompat.getColor(getContext(), R.color.black_3));
        }else {
            // lastEnterTime must not be null for an offline user, because concat is called on it.
            tvOnLineState.setText(item.lastEnterTime.concat("来过"));
            tvOnLineState.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));
        }
    }
}
