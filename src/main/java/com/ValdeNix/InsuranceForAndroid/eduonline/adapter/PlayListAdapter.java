/*
 * Renders the play-list rows and marks the course the player is on. Each item's courseId is
 * compared with PolyvVideoControlManager's playing course id. State 1 shows a pause icon and a red
 * title, state 2 shows a play icon and a red title, and every other case hides the icon and uses
 * the default title colour. A tap on a row's delete view is forwarded to the registered listener
 * with position, goodsId and mediaId.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.PlayListResult;
import com.ValdeNix.InsuranceForAndroid.eduonline.manager.PolyvVideoControlManager;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

/**
 * 播放列表适配器
 */
public class PlayListAdapter extends CommonAdapter<PlayListResult.BodyBean> {

    /**
     * When null, delete taps do nothing.
     */
    public IPlayerItemClickListener itemClickListener;

    /**
     * The caller's layout must contain the xb_player_cell_icon, xb_player_cell_title and
     * deleteItem ids that converts looks up.
     */
    public PlayListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void converts(ViewHolder holder, PlayListResult.BodyBean item, int position, int viewType) {
        ImageView ivPlay = (ImageView) holder.getView(R.id.xb_player_cell_icon);
        TextView mTitle = (TextView) holder.getView(R.id.xb_player_cell_title);

        //播放状态
        if (TextUtils.equals(item.courseId, PolyvVideoControlManager.getInstance().getPlayingCourseId()) &&
                PolyvVideoControlManager.getInstance().getVideoState() == 1) {
            //播放中
            ivPlay.setVisibility(View.VISIBLE);
            // While the course is playing, the icon offers pause.
            ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.edu_play_video_pause));
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        } else if (TextUtils.equals(item.courseId, PolyvVideoControlManager.getInstance().getPlayingCourseId()) &&
                PolyvVideoControlManager.getInstance().getVideoState() == 2) {
            //暂停中
            ivPlay.setVisibility(View.VISIBLE);
            // While it is paused, the icon offers play.
            ivPlay.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.edu_play_video_play));
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red_D94C3D));
        } else {
            // Any other state, or a different course, hides the icon and resets the title colour
            // for recycled rows.
            ivPlay.setVisibility(View.GONE);
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        }

        mTitle.setText(item.title);

        holder.getView(R.id.deleteItem).setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Passes the position captured at bind time along with the item's ids.
                itemClickListener.onClickDelete(position, item.goodsId, item.mediaId);
            }
        });
    }

    public void setiPlayerItemClickListener(IPlayerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface IPlayerItemClickListener {

        //删除
        void onClickDelete(int position, String goodsId, String mediaId);
    }
}
