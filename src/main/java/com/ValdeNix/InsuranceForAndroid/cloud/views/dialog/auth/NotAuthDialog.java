/*
 * Shows a non-cancellable dialog with four text actions, each forwarded to one
 * AuthNotClickListener method before the dialog dismisses. onCreateView inflates the layout and
 * fills the tvAddValdeNix label. setUiBeforeShow relies on that binding to attach the handlers.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.auth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogAuthNotBinding;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class NotAuthDialog extends BaseDialog<NotAuthDialog>{

    private AuthNotClickListener authNotClickListener;
    private DialogAuthNotBinding mViewBinding;

    public NotAuthDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogAuthNotBinding.inflate(LayoutInflater.from(mContext));
        // The label comes from the add_sbj_company resource template, formatted by
        // StringUtil.stringFormat with a fixed string argument rather than caller data.
        mViewBinding.tvAddValdeNix.setText(StringUtil.stringFormat(mContext.getString(R.string.add_sbj_company),"示例"));
        return mViewBinding.getRoot();
    }

    /**
     * Returns this for chaining. With no listener set, every action still dismisses but notifies
     * nobody.
     */
    public NotAuthDialog setClickListener(AuthNotClickListener authNotClickListener) {
        this.authNotClickListener = authNotClickListener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {
        // All four handlers have the same shape: the optional callback runs first, then dismiss is
        // called.
        mViewBinding.tvAddValdeNix.setOnClickListener(view -> {
            if(authNotClickListener != null) authNotClickListener.addValdeNix();
            dismiss();
        });
        mViewBinding.tvStartAuth.setOnClickListener(view -> {
            if(authNotClickListener != null) authNotClickListener.authStart();
            dismiss();
        });
        mViewBinding.tvGoSetting.setOnClickListener(view -> {
            if(authNotClickListener != null) authNotClickListener.goSetting();
            dismiss();
        });
        mViewBinding.tvNotAuth.setOnClickListener(view -> {
            if(authNotClickListener != null) authNotClickListener.tvNotAuth();
            dismiss();
        });
    }

    /**
     * There is one method per action view, and tvNotAuth is called from the view of the same name.
     */
    public interface AuthNotClickListener {
        void addValdeNix();
        void authStart();
        void goSetting();
        void tvNotAuth();
    }

}
