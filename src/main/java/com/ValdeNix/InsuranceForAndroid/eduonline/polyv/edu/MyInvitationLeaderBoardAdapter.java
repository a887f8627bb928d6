/*
 * Binds leaderboard rows with an avatar, a rank, an invite count and a name. Ranks "1", "2" and
 * "3" each get their own highlight color, red, orange and a lighter orange. Every other rank is
 * gray. The list has no load-more support.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.InvitationLeaderBoardResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyInvitationLeaderBoardAdapter extends BaseQuickAdapter<InvitationLeaderBoardResult.BodyBean.RankDataBean, BaseViewHolder> {


    public MyInvitationLeaderBoardAdapter(List<InvitationLeaderBoardResult.BodyBean.RankDataBean> data) {
        // The ids used in convert come from item_my_leader_borad.
        super(R.layout.item_my_leader_borad, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InvitationLeaderBoardResult.BodyBean.RankDataBean item) {
        ImageView ivAvatarPic = (ImageView)helper.getView(R.id.ivAvatarPic);
        ImageViewUtils.getInstance().loadImage(item.pic,ivAvatarPic,R.drawable.rect_userimg_icon);

        TextView tvMyRanking = (TextView)helper.getView(R.id.myRanking);
        // rank is shown as text as it arrives, so setText takes it as a CharSequence and not as a
        // resource id.
        tvMyRanking.setText(item.rank);
        // Matching is exact string equality, so a value such as "01" falls to gray. Every branch
        // sets a color, so a reused row never keeps a top-three color.
        if(TextUtils.equals("1",item.rank))
            tvMyRanking.setTextColor(ContextCompat.getColor(getContext(), R.color.red_F95555));
        else if(TextUtils.equals("2",item.rank))
            tvMyRanking.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_F39800));
        else if(TextUtils.equals("3",item.rank))
            tvMyRanking.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_FFC600));
        else
            tvMyRanking.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999999));

        // The count gets the person suffix; for example, an inviteNum of 5 shows 5人.
        helper.setText(R.id.tvInvitationNum,item.inviteNum+"人");
        helper.setText(R.id.tvName,item.name);
    }
}
