/*
 * "How to sort" help of the order and renewal tab-sort screens: a picture of the long-press drag
 * (dialog_drag_operation); a tap on it closes the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.renewal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogDragOperationBinding;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;

public class DragListDialog extends BaseDialog<DragListDialog> {
    private DialogDragOperationBinding mViewBinding;

    public DragListDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        mViewBinding = DialogDragOperationBinding.inflate(LayoutInflater.from(mContext));
        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {
        mViewBinding.getRoot().setOnClickListener(v -> dismiss());
    }
}
