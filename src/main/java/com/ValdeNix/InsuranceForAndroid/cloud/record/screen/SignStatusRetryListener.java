/*
 * Button listener for a RecordWhiteConfirmDialog: OK hands control to
 * ScreenRecordActivity.onDialogConfirm, and Cancel does nothing.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;

class SignStatusRetryListener implements RecordWhiteConfirmDialog.BtnClickListener {
   public final ScreenRecordActivity activity;

   public SignStatusRetryListener(ScreenRecordActivity activity) {
      this.activity = activity;
   }

   public void btnCancelClick() {
   }

   public void btnOKClick() {
      ScreenRecordActivity.onDialogConfirm(this.activity);
   }
}
