/*
 * Shows a grid of draw items that cannot be cancelled, with the spinning run by
 * LuckDrawDialogAdapter. The constructor stores the item list and the callback. onCreateView sizes
 * the grid from the item count, and setUiBeforeShow wires the start and close buttons and hands
 * the callback to the adapter. A start tap only tells the host through luckStartCallBack; the
 * adapter starts when startAdapterLuckDraw passes it a draw id. Adapter timers are released on
 * close and on detach.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.bean.eduonline.LuckDrawResult;
import com.ValdeNix.InsuranceForAndroid.eduonline.adapter.LuckDrawDialogAdapter;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 滚动抽奖.
 */
public class LuckyDrawDialog extends NewBaseDialog {
    public List<LuckDrawResult.BodyBean> drawResults;
    public RecyclerView luckTable;
    public LuckDrawDialogAdapter adapter;
    public LuckDrawCallBack callBack;
    public TextView startButton;
    public ImageView closeButton;
    public String drawId;

    public LuckyDrawDialog(Context context, List<LuckDrawResult.BodyBean> list, LuckDrawCallBack callBack) {
        super(context);
        drawResults = list;
        this.callBack = callBack;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View inflate = View.inflate(context, R.layout.dialog_luck_draw, null);
        luckTable = inflate.findViewById(R.id.rvLuckTable);
        startButton = inflate.findViewById(R.id.tvStartLuck);
        closeButton = inflate.findViewById(R.id.tvClose);
        // Exactly nine items give a 3-column grid with adapter mode "1", a 3x3 board. Any other
        // count, such as 4 or 6, gives 2 columns and mode "0". drawResults must not be null here.
        if (drawResults.size() == 9) {
            luckTable.setLayoutManager(new GridLayoutManager(context, 3));
            adapter = new LuckDrawDialogAdapter(drawResults, "1");
        } else {
            luckTable.setLayoutManager(new GridLayoutManager(context, 2));
            adapter = new LuckDrawDialogAdapter(drawResults, "0");
        }
        luckTable.setAdapter(adapter);
        return inflate;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Timers are released before dismissing so the adapter's running tasks stop with the
        // dialog.
        if (adapter != null) {
            adapter.releaseTimers();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setUiBeforeShow() {
        if (startButton != null) {
            startButton.setOnClickListener(v -> {
                if (callBack != null) {
                    callBack.luckStartCallBack();
                    // The button is turned off only when a callback exists, so a second tap cannot
                    // start another draw while one is pending.
                    startButton.setEnabled(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(this::onCloseClick);
        }
        // Works only after onCreateView has built the adapter; otherwise the adapter never gets
        // the callback.
        if (adapter != null && callBack != null) {
            adapter.setEndCallBack(callBack);
        }
    }

    /**
     * Does nothing if onCreateView has not created the adapter yet.
     */
    public void startAdapterLuckDraw(String drawId) {
        if (adapter != null) {
            adapter.startLuckDraw(drawId);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing here as well covers dismissals that do not go through the close button.
        if (adapter != null) {
            adapter.releaseTimers();
        }
    }
}
