/*
 * Binds each prize-draw record to a row showing its time and prize name. A check button appears
 * only for records whose prizeType is not "0". Tapping it hands the record to the listener the
 * activity registers, which opens the prize dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.live;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.LiveDrawPrizeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class LiveDrawRecordAdapter extends BaseQuickAdapter<LiveDrawPrizeBean, BaseViewHolder> {
    /**
     * May be null; clicks are then ignored apart from being tracked.
     */
    public OnCheckClickListener checkClickListener;

    public LiveDrawRecordAdapter(@Nullable List<LiveDrawPrizeBean> data) {
        super(R.layout.item_live_draw_record, data);
    }

    public interface OnCheckClickListener {
        void onCheckClick(LiveDrawPrizeBean prizeBean);
    }

    public void setOnCheckClickListener(OnCheckClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LiveDrawPrizeBean item) {
        TextView check = helper.getView(R.id.tvDrawCheck);
        // Rows are recycled, so visibility is set in both branches and the click listener is
        // rebound on each bind. This keeps it capturing the current item, never a previous one.
        if (!TextUtils.equals("0",item.prizeType)){
            check.setVisibility(View.VISIBLE);
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != checkClickListener) {
                        checkClickListener.onCheckClick(item);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }else {
            check.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvDrawTime, item.createTime);
        helper.setText(R.id.tvDrawName, item.prizeName);
    }
}
