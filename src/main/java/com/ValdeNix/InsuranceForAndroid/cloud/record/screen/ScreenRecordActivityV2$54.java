/*
 * Confirm-dialog listener for ScreenRecordActivityV2 whose cancel and confirm handlers are both
 * empty, so clicking either button runs no activity code here.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import com.ValdeNix.InsuranceForAndroid.cloud.views.record.RecordWhiteConfirmDialog;

class ScreenRecordActivityV2$54 implements RecordWhiteConfirmDialog.BtnClickListener {
   public final ScreenRecordActivityV2 this$0;

   public ScreenRecordActivityV2$54(ScreenRecordActivityV2 activity) {
      this.this$0 = activity;
   }

   public void btnCancelClick() {
   }

   public void btnOKClick() {
   }
}
