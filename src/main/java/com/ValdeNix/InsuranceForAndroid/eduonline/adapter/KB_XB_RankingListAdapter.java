/*
 * Binds ranking rows. The first three positions show an image that the item picks for that
 * position, and later positions show the numeric rank as text. Every row also shows the name, a
 * duration string and an avatar loaded from a resolved image URL. The two constructors differ only
 * in whether an initial list is passed, and the notifyDataSetChangeds and setDatas overrides just
 * hand off to the base adapter.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.KB_XB_RankingListBean;
import com.ValdeNix.InsuranceForAndroid.utils.DTapi;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.ViewHolder;

import java.util.List;

public class KB_XB_RankingListAdapter extends CommonAdapter<KB_XB_RankingListBean.BodyBean.ItemBean> {

	/**
     * 构造方法
     *
     * @param context
     * @param layoutResId
     */
    public KB_XB_RankingListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void notifyDataSetChangeds(int position) {
        super.notifyDataSetChangeds(position);
    }

    @Override
    public void setDatas(List<KB_XB_RankingListBean.BodyBean.ItemBean> mDatas) {
        super.setDatas(mDatas);
    }

    /**
     * 构造方法
     *
     * @param mDatas
     * @param layoutResId
     * @param context
     */
    public KB_XB_RankingListAdapter(List<KB_XB_RankingListBean.BodyBean.ItemBean> mDatas, int layoutResId, Context context) {
        super(mDatas, layoutResId, context);
    }

    @Override
    public void converts(ViewHolder holder, KB_XB_RankingListBean.BodyBean.ItemBean o, int position, int viewtype) {
        ImageView xbReankinglistfragmentCellSort = holder.getView(R.id.xb_reankinglistfragment_cell_sort);
        TextView xbReankinglistfragmentCellSortText = holder.getView(R.id.xb_reankinglistfragment_cell_sorttext);
        BorderCircleImageView xbReankinglistfragmentCellIcon = holder.getView(R.id.xb_reankinglistfragment_cell_icon);
        TextView xbReankinglistfragmentCellName = holder.getView(R.id.xb_reankinglistfragment_cell_name);
        TextView xbReankinglistfragmentCellTime = holder.getView(R.id.xb_reankinglistfragment_cell_time);

        // Clears the rank text first so a reused row never keeps a number from an earlier binding,
        // even when the image branch below hides the text.
        xbReankinglistfragmentCellSortText.setText("");
        // The rank comes from the adapter position, not from the item, so the list must already be
        // in ranking order when it is set.
        if (position == 0 || position == 1 || position == 2) {
            xbReankinglistfragmentCellSort.setVisibility(View.VISIBLE);
            xbReankinglistfragmentCellSortText.setVisibility(View.GONE);
            xbReankinglistfragmentCellSort.setImageDrawable(o.getRankingImageWithPosition(position));
        } else {
            xbReankinglistfragmentCellSort.setVisibility(View.GONE);
            xbReankinglistfragmentCellSortText.setVisibility(View.VISIBLE);
            // Position is zero-based, so position 3 shows "4"; the addition happens before the
            // concatenation with "" turns the sum into text.
            xbReankinglistfragmentCellSortText.setText(position + 1 + "");
        }

        xbReankinglistfragmentCellName.setText(o.name);
        xbReankinglistfragmentCellTime.setText(o.getDuration());
        // The stored faceUrl goes through DTapi.getImageUrl before loading, while the name and
        // duration are shown as given.
        ImageViewUtils.getInstance().loadImage(DTapi.getImageUrl(o.faceUrl), xbReankinglistfragmentCellIcon, R.drawable.user_img);
    }
}
