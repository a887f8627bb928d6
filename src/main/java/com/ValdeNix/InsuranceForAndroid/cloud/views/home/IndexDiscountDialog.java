/*
 * Shows a dialog listing discount rates for one product. onCreateView builds the title and the
 * list from the values given to the constructor, and setUiBeforeShow wires the confirm button. The
 * data list goes to DiscountRateAdapter unchanged, so it is read when the dialog creates its view,
 * not when the dialog is constructed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.home.index.DiscountRateAdapter;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.beans.home.FeedDiscountResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class IndexDiscountDialog extends BaseDialog<IndexDiscountDialog> {

    private TextView tvDiscountTitle;
    private RecyclerView rvDiscountGrid;
    private TextView tvIKnow;

    private String productTitle;
    private List<FeedDiscountResult.DatasBean> discountRateBean;

    public IndexDiscountDialog(Context context, String productTitle,
                               List<FeedDiscountResult.DatasBean> datasBeans) {
        super(context);
        this.productTitle = productTitle;
        this.discountRateBean = datasBeans;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(mContext, R.layout.dialog_index_discount, null);
        tvDiscountTitle = inflate.findViewById(R.id.tvDiscountTitle);
        tvDiscountTitle.setText(productTitle);
        rvDiscountGrid = inflate.findViewById(R.id.rvDiscountGrid);
        // Rows stack vertically and are spaced by IndexDiscountDecoration, using 1dp converted to
        // pixels.
        rvDiscountGrid.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL,false));
        IndexDiscountDecoration indexDiscountDecoration = new IndexDiscountDecoration(ScreenUtils.dip2px(mContext, 1.0F));
        rvDiscountGrid.addItemDecoration(indexDiscountDecoration);
        DiscountRateAdapter discountRateAdapter = new DiscountRateAdapter(mContext, discountRateBean);
        rvDiscountGrid.setAdapter(discountRateAdapter);

        tvIKnow = inflate.findViewById(R.id.tvIKnow);
        return inflate;
    }



    @Override
    public void setUiBeforeShow() {
        // tvIKnow is assigned only in onCreateView, so if that has not run yet the button is left
        // without a listener.
        if(tvIKnow != null){
            tvIKnow.setOnClickListener((View v) -> {
                // The dialog closes first, and then the click is reported to Sensors Analytics
                // auto-tracking.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

}
