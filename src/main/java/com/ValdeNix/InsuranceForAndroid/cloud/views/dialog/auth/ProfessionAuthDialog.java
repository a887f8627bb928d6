/*
 * Shows a non-cancellable dialog with four choices and reports the tapped one through
 * ProfessionClickListener. onCreateView builds the view binding and the add-company label.
 * setUiBeforeShow then wires the four buttons, so it relies on that binding already existing.
 * Every button runs its callback when a listener is set and always closes the dialog afterwards.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogAuthProfessionBinding;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class ProfessionAuthDialog extends BaseDialog<ProfessionAuthDialog> {
    private DialogAuthProfessionBinding mViewBinding;

    /**
     * Each callback belongs to one button: btnHasProfession to tvHasProfession, btnAddValdeNix to
     * tvAddValdeNix, btnSetting to tvSetting and btnNoProfession to tvNotProfession.
     */
    public interface ProfessionClickListener {
        void btnHasProfession();

        void btnSetting();

        void btnNoProfession();

        void btnAddValdeNix();
    }

    private ProfessionClickListener professionClickListener;

    public ProfessionAuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // The back key and outside taps cannot close it, so the four buttons are the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAuthProfessionBinding.inflate(LayoutInflater.from(mContext));
        // Fills the format placeholder of the add_sbj_company string resource with a fixed literal
        // name.
        mViewBinding.tvAddValdeNix.setText(StringUtil.stringFormat(mContext.getString(R.string.add_sbj_company), "远航"));
        return mViewBinding.getRoot();
    }

    /**
     * Returns this for chaining. The click lambdas read the field when a button is tapped, so a
     * listener set after setUiBeforeShow still takes effect. With a null listener the callback is
     * skipped and the dialog still closes.
     */
    public ProfessionAuthDialog setClickListener(ProfessionClickListener listener) {
        professionClickListener = listener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.tvHasProfession.setOnClickListener(v -> {
            if (professionClickListener != null) {
                professionClickListener.btnHasProfession();
            }
            dismiss();
        });
        mViewBinding.tvAddValdeNix.setOnClickListener(v -> {
            if (professionClickListener != null) {
                professionClickListener.btnAddValdeNix();
            }
            dismiss();
        });
        mViewBinding.tvSetting.setOnClickListener(v -> {
            if (professionClickListener != null) {
                professionClickListener.btnSetting();
            }
            dismiss();
        });
        mViewBinding.tvNotProfession.setOnClickListener(v -> {
            if (professionClickListener != null) {
                professionClickListener.btnNoProfession();
            }
            dismiss();
        });
    }
}
