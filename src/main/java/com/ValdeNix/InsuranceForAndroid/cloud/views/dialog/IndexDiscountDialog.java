/*
 * Shows a dialog with a product title and its discount-rate rows in a vertical list, and one
 * button closes it. The constructor stores the title and the list. onCreateView builds the list
 * with a divider decoration and a DiscountRateAdapter. setUiBeforeShow wires the close button once
 * the binding exists.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.cloud.home.index.DiscountRateAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.home.IndexDiscountDecoration;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogIndexDiscountBinding;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.valdenix.net.beans.home.FeedDiscountResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class IndexDiscountDialog extends NewBaseDialog {
    private DialogIndexDiscountBinding mViewBinding;

    private List<FeedDiscountResult.DatasBean> discountRateBean;
    private String productTitle;


    public IndexDiscountDialog(Context context, String productTitle, List<FeedDiscountResult.DatasBean> discountRateBean) {
        super(context);
        this.productTitle = productTitle;
        // Only the reference is stored here, and it is read when onCreateView builds the adapter.
        // Changes made to the list before the dialog is shown are therefore picked up.
        this.discountRateBean = discountRateBean;
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        mViewBinding = DialogIndexDiscountBinding.inflate(LayoutInflater.from(context));
        // The title is set as given, with no emptiness check, unlike the album dialog.
        mViewBinding.tvDiscountTitle.setText(productTitle);
        mViewBinding.rvDiscountGrid.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The decoration gets 1dp converted to pixels by ScreenUtils.dip2px, so the gap follows
        // screen density.
        IndexDiscountDecoration indexDiscountDecoration = new IndexDiscountDecoration(ScreenUtils.dip2px(context, 1));
        mViewBinding.rvDiscountGrid.addItemDecoration(indexDiscountDecoration);
        DiscountRateAdapter discountRateAdapter = new DiscountRateAdapter(context, discountRateBean);
        mViewBinding.rvDiscountGrid.setAdapter(discountRateAdapter);

        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        // This button is the only place in this class that dismisses the dialog. The click is
        // reported to Sensors analytics after dismissing.
        mViewBinding.tvIKnow.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }
}
