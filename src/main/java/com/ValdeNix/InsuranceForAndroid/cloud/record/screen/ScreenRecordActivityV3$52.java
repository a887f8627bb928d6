/*
 * Sends only the OK button of a RecordWhiteConfirmDialog back to the owning activity's
 * onWhiteConfirmOk; the cancel button triggers nothing here.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;

class ScreenRecordActivityV3$52 implements RecordWhiteConfirmDialog.BtnClickListener {
    public final ScreenRecordActivityV3 activity;

    public ScreenRecordActivityV3$52(ScreenRecordActivityV3 screenRecordActivityV3) {
        this.activity = screenRecordActivityV3;
    }

    @Override // com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog.BtnClickListener
    public void btnOKClick() {
        ScreenRecordActivityV3.onWhiteConfirmOk(this.activity);
    }

    /**
     * Cancel leaves the activity's state untouched.
     */
    @Override // com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog.BtnClickListener
    public void btnCancelClick() {
    }
}
