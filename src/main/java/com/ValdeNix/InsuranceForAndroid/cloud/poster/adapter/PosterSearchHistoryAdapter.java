/*
 * Lists search history keys, each row showing its key and a delete icon with a divider below.
 * Tapping the icon passes that row's key to the registered DeleteClickListener, which is
 * responsible for removing the key. The click is then reported to Sensors analytics. The divider
 * under the last row is hidden.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.poster.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class PosterSearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DeleteClickListener deleteClickListener;

    public PosterSearchHistoryAdapter(List<String> data) {
        super(R.layout.item_poster_search_history, data);
    }

    @SensorsDataInstrumented
    public final void onDeleteKeyClick(String searchKey, View view) {
        // With no listener set, the tap is still tracked but nothing is deleted.
        DeleteClickListener listener = this.deleteClickListener;
        if (listener != null)
        {
            listener.onDeleteClick(searchKey);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String searchKey) {
        baseViewHolder.setText(R.id.tvPosterSearchKey,searchKey);
        // The lambda captures this bind's key, so a recycled holder gets a new click handler each
        // time it is bound.
        baseViewHolder.getView(R.id.ivDeleteKey).setOnClickListener(v -> onDeleteKeyClick(searchKey, v));

        // The holder's adapter position decides the last row. With four keys, only position 3
        // hides viewLine.
        int index = baseViewHolder.getAdapterPosition();
        if (getData().size() - 1 == index)
        {
            baseViewHolder.getView(R.id.viewLine).setVisibility(View.GONE);
        }
        else
        {
            baseViewHolder.getView(R.id.viewLine).setVisibility(View.VISIBLE);
        }
    }

    public interface DeleteClickListener{
        void onDeleteClick(String searchKey);
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
}
