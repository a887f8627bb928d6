/*
 * Shows a non-cancelable dialog listing orders that wait for confirmation, built from an
 * InheritWaitConfirmInfoBean. It has a title, an optional action button and a close icon. The
 * caller supplies two callbacks: one for the action button and one for a tapped order row, which
 * receives that row's WaitConfirmOrderBean. onCreateView fills the title, button and list from the
 * bean, and setUiBeforeShow then wires the close icon to the existing binding. Neither callback
 * dismisses the dialog, so within this class only the close icon closes it.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener.BlockQuickItemClickListener;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.InheritanceOrderAdapter;
import com.ValdeNix.InsuranceForAndroid.cloud.views.order.InheritanceOrderDecoration;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogInheritanceOrderBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.beans.order.InheritWaitConfirmInfoBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InheritanceOrderDialog extends BaseDialog<InheritanceOrderDialog> {
    private DialogInheritanceOrderBinding mViewBinding;
    private InheritWaitConfirmInfoBean inheritWaitConfirmInfo;
    private OOnClickListener clickListener;
    private ItemClickListener itemClickListener;


    /**
     * The bean must be non-null because onCreateView reads its fields directly. Either listener
     * may be null, and its clicks then do nothing.
     */
    public InheritanceOrderDialog(Context context, InheritWaitConfirmInfoBean inheritWaitConfirmInfo, ItemClickListener itemClickListener, OOnClickListener clickListener) {
        super(context);
        this.inheritWaitConfirmInfo = inheritWaitConfirmInfo;
        this.clickListener = clickListener;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogInheritanceOrderBinding.inflate(LayoutInflater.from(mContext));
        mViewBinding.tvTitle.setText(inheritWaitConfirmInfo.tipsTitle);

        // A null or empty label hides the button with GONE, so it takes no space. The listener is
        // still attached below, but a GONE view receives no taps.
        if (TextUtils.isEmpty(inheritWaitConfirmInfo.tipsButton)) {
            mViewBinding.tipsButton.setVisibility(View.GONE);
        } else {
            mViewBinding.tipsButton.setVisibility(View.VISIBLE);
            mViewBinding.tipsButton.setText(inheritWaitConfirmInfo.tipsButton);
        }

        mViewBinding.tipsButton.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });

        mViewBinding.rvInheritance.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Rows are spaced by 8dp converted to pixels.
        InheritanceOrderDecoration inheritanceOrderDecoration = new InheritanceOrderDecoration(ScreenUtils.dip2px(mContext, 8));
        mViewBinding.rvInheritance.addItemDecoration(inheritanceOrderDecoration);
        // The adapter gets the bean's waitConfirmOrder list, so a row position indexes straight
        // into that list.
        InheritanceOrderAdapter inheritanceOrderAdapter = new InheritanceOrderAdapter(inheritWaitConfirmInfo.waitConfirmOrder);
        inheritanceOrderAdapter.setOnItemClickListener(new BlockQuickItemClickListener() {
            @Override
            public void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (itemClickListener != null) {
                    // The cast holds because the adapter was built from WaitConfirmOrderBean
                    // items. The position comes from the adapter itself, so it lies within its
                    // data.
                    itemClickListener.onItemClickListener((InheritWaitConfirmInfoBean.WaitConfirmOrderBean) adapter.getData().get(position));
                }
            }
        });
        mViewBinding.rvInheritance.setAdapter(inheritanceOrderAdapter);
        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Receives the button view that was tapped, and the dialog stays open afterwards.
     */
    public interface OOnClickListener {
        void onClick(View view);
    }


    /**
     * Receives the order bean of the tapped row rather than its position.
     */
    public interface ItemClickListener {
        void onItemClickListener(InheritWaitConfirmInfoBean.WaitConfirmOrderBean waitConfirmOrderItem);
    }
}
