package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;

class SignStatusRetryListener implements RecordWhiteConfirmDialog.BtnClickListener {
   public final ScreenRecordActivity this$0;

   public SignStatusRetryListener(ScreenRecordActivity activity) {
      this.this$0 = activity;
   }

   public void btnCancelClick() {
   }

   public void btnOKClick() {
      ScreenRecordActivity.onDialogConfirm(this.this$0);
   }
}
