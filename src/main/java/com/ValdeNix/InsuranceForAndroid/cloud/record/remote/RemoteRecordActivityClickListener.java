/*
 * A dialog button listener that keeps a reference to a RemoteRecordActivity but does nothing when
 * either OK or Cancel is clicked.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;

class RemoteRecordActivityClickListener implements RecordWhiteConfirmDialog.BtnClickListener {

    public final RemoteRecordActivity activity;

    public RemoteRecordActivityClickListener(RemoteRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void btnCancelClick() {
    }

    @Override
    public void btnOKClick() {
    }
}
