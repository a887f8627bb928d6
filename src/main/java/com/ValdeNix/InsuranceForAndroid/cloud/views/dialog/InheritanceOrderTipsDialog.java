/*
 * Shows a non-cancelable tip dialog whose title, message and button label all come from an
 * SSPopupBean, plus a close icon. The button passes its click to an optional OTOnClickListener and
 * does not close the dialog. Only the close icon dismisses it, wired in setUiBeforeShow after
 * onCreateView has created the binding.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogInheritanceOrderTipsBinding;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.beans.order.SSPopupBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InheritanceOrderTipsDialog extends BaseDialog<InheritanceOrderTipsDialog> {
    private DialogInheritanceOrderTipsBinding mViewBinding;
    private SSPopupBean ssPopupBean;
    private OTOnClickListener clickListener;


    /**
     * ssPopupBean must be non-null, since onCreateView reads its fields directly. clickListener
     * may be null.
     */
    public InheritanceOrderTipsDialog(Context context, SSPopupBean ssPopupBean, OTOnClickListener clickListener) {
        super(context);
        this.ssPopupBean = ssPopupBean;
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogInheritanceOrderTipsBinding.inflate(LayoutInflater.from(mContext));
        mViewBinding.tvTitle.setText(ssPopupBean.tipsTitle);
        // The label is set as given with no emptiness check, and visibility is left to the layout.
        mViewBinding.tipsButton.setText(ssPopupBean.tipsButton);
        mViewBinding.tipsButton.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        // The message text is set after the button is wired, and the order between the two does
        // not matter.
        mViewBinding.tipsMessage.setText(ssPopupBean.tipsContent);
        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Dismissing happens before the click is reported to analytics.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    public interface OTOnClickListener {
        void onClick(View view);
    }

}
