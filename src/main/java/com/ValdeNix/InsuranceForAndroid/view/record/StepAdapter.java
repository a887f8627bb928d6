/*
 * Binds a list of step items to item_camera_step rows: each row shows its title, the connector
 * line is hidden at the list ends, and taps on the re-record view report the item's position to an
 * optional listener.
 */
package com.ValdeNix.InsuranceForAndroid.view.record;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.cameravideo.VideoStepData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class StepAdapter extends BaseQuickAdapter<VideoStepData.DataBean, BaseViewHolder> {

    public ReRecordListener reRecordListener;

    public StepAdapter(@Nullable List<VideoStepData.DataBean> data) {
        super(R.layout.item_camera_step, data);
    }

    public StepAdapter setReRecordListener(ReRecordListener reRecordListener) {
        this.reRecordListener = reRecordListener;
        return this;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VideoStepData.DataBean item) {

        helper.getView(R.id.lineTop).setVisibility(View.VISIBLE);
        helper.getView(R.id.lineBottom).setVisibility(View.VISIBLE);
        // indexOf relies on equals, scans the list on every bind and returns the first match for
        // duplicates; a single-item list hits only this branch, so its top line stays visible.
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.getView(R.id.lineBottom).setVisibility(View.INVISIBLE);
        } else if (getData().indexOf(item) == 0) {
            helper.getView(R.id.lineTop).setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tvStepName, item.getTitle());
        helper.getView(R.id.tvRerecord).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (reRecordListener != null) {
                    // The position is looked up at click time, so it follows later list changes,
                    // and it is -1 if the item is no longer in the list.
                    reRecordListener.reRecordClick(getData().indexOf(item));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface ReRecordListener {
        void reRecordClick(int pos);
    }
}
