/*
 * Handles both dialog buttons with no action, so either button only closes the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import com.valdenix.baselibrary.views.dialog.IConfirmCancelClickListener;

class MainIndexFragment$6 implements IConfirmCancelClickListener {
    public final MainIndexFragment this$0;

    public MainIndexFragment$6(MainIndexFragment mainIndexFragment) {
        this$0 = mainIndexFragment;
    }

    @Override
    public void btnLeftClick() {
    }

    @Override
    public void btnRightClick() {
    }
}
