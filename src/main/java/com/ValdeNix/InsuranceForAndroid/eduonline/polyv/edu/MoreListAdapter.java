/*
 * Shows each live course as a list row with a cover image, a title, and a state label and icon,
 * both chosen from liveSts and orderFlag. Only an upcoming course that has not been reserved gets
 * a clickable icon. A click on it hands the row's current adapter position to the ClickLive
 * listener set by the host and then reports the click to SensorsData. LoadMoreModule lets the host
 * drive the paging footer.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.MoreLiveResult;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MoreListAdapter extends BaseQuickAdapter<MoreLiveResult.BodyBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Stays null until setClickLive is called, and onBehaviorClick skips forwarding while it is
     * null.
     */
    public ClickLive clickLiveListener;

    public MoreListAdapter(List<MoreLiveResult.BodyBean.ListBean> data) {
        // The data may be null; MoreLiveFragment passes null and fills rows later through
        // setNewData and addData.
        super(R.layout.item_edu_more_live, data);
    }

    @SensorsDataInstrumented
    public final void onBehaviorClick(BaseViewHolder helper, View view) {
        if (clickLiveListener != null)
            clickLiveListener.clickLive(helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setClickLive(ClickLive clickLive) {
        clickLiveListener = clickLive;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MoreLiveResult.BodyBean.ListBean item) {
        ImageView ivpic = (ImageView) helper.getView(R.id.liveHeader);
        ImageView ivLive = (ImageView) helper.getView(R.id.ivItemLiveState);
        TextView tvLive = (TextView) helper.getView(R.id.tvItemLiveState);
        ImageView ivBehavior = (ImageView) helper.getView(R.id.ivItemLiveBehavior);
        ivBehavior.setOnClickListener(null);
        ivBehavior.setClickable(false);

        ImageViewUtils.getInstance().loadImage(item.icon, ivpic, R.drawable.index_zhanwei);
        helper.setText(R.id.tvTitle, item.title);
        // Three cases: liveSts "1" is live, "0" is upcoming, and any other value, including null,
        // is treated as ended.
        if (TextUtils.equals(item.liveSts, "1")) {//直播中
            ivBehavior.setVisibility(View.VISIBLE);
            ivLive.setVisibility(View.VISIBLE);
            tvLive.setText("正在直播");
            ivBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edu_index_live_state1));
        } else if (TextUtils.equals(item.liveSts, "0")) {
            // Only when orderFlag is not "1" is a click listener installed. MoreLiveFragment sets
            // orderFlag to "1" after a successful reservation and refreshes the row, which then
            // binds the state2 icon.
            if (TextUtils.equals(item.orderFlag, "1"))
                ivBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edu_index_live_state2));
            else {
                ivBehavior.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.edu_index_live_state3));
                //点击预约
                ivBehavior.setOnClickListener(v -> onBehaviorClick(helper, v));
            }
            // A missing beginDateTime shows as just "开课".
            tvLive.setText((item.beginDateTime == null ? "" : item.beginDateTime).concat("开课"));
            ivBehavior.setVisibility(View.VISIBLE);
            ivLive.setVisibility(View.GONE);
        } else {
            tvLive.setText("直播已结束");
            ivBehavior.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the adapter position of the clicked reservation icon.
     */
    public interface ClickLive {
        void clickLive(int position);
    }
}
