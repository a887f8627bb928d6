/*
 * Shows a centred, scale-animated prompt, offered when answering is interrupted, with two choices.
 * Callers register both actions through setBtnClickListener or the public fields. setUiBeforeShow
 * wraps each text button in a BlockQuickClickListener that closes the dialog and then forwards the
 * clicked view. Either action may be null, in which case its button just closes the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogPracticeIntteruptBinding;
import com.valdenix.baselibrary.views.BlockQuickClickListener;
import com.valdenix.baselibrary.views.dialog.base.CenterBaseDialog;
import com.valdenix.baselibrary.views.dialog.base.DialogScaleXYSet;

/**
 * 答题中断提示框
 */
public class PracticeInterruptDialog extends CenterBaseDialog<PracticeInterruptDialog> {

    private DialogPracticeIntteruptBinding mViewBinding;

    /**
     * These are public, so callers can also assign them directly; they are read at click time, so
     * a change made after showing still takes effect.
     */
    public View.OnClickListener onReStartListener;
    public View.OnClickListener onStartInterruptListener;

    public PracticeInterruptDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View onCreateView() {
        showAnim(new DialogScaleXYSet());
        // The back key cancels the dialog, but touches outside the box are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogPracticeIntteruptBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    public PracticeInterruptDialog setBtnClickListener(View.OnClickListener onReStartListener, View.OnClickListener onStartInterruptListener) {
        this.onReStartListener = onReStartListener;
        this.onStartInterruptListener = onStartInterruptListener;
        return this;
    }

    @Override
    public void setUiBeforeShow() {

        mViewBinding.tvRestart.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                // Dismissal comes before the callback, so the dialog closes even if the callback
                // throws.
                PracticeInterruptDialog.this.dismiss();
                if (PracticeInterruptDialog.this.onReStartListener != null) {
                    PracticeInterruptDialog.this.onReStartListener.onClick(view);
                }
            }
        });

        mViewBinding.tvStartInterrupt.setOnClickListener(new BlockQuickClickListener() {
            @Override
            public void onBlockQuickClick(@Nullable View view) {
                PracticeInterruptDialog.this.dismiss();
                if (PracticeInterruptDialog.this.onStartInterruptListener != null) {
                    PracticeInterruptDialog.this.onStartInterruptListener.onClick(view);
                }
            }
        });

    }
}
