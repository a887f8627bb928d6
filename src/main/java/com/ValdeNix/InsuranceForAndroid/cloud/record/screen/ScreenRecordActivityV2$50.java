/*
 * Download listener that ScreenRecordActivityV2 builds around a RecordPdfDownloadHelper. Progress
 * callbacks update the activity's progress bar and percent label. The error and finish paths both
 * release the helper, set the answer-shown flag (false on error, true on finish), and then call
 * onPdfDownloadEnd.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.valdenix.baselibrary.utils.ToastUtil;

class ScreenRecordActivityV2$50 implements PdfDownloadListener {
   public final ScreenRecordActivityV2 this$0;

   public final RecordPdfDownloadHelper val$helper;

   public ScreenRecordActivityV2$50(ScreenRecordActivityV2 activity, RecordPdfDownloadHelper helper) {
      this.this$0 = activity;
      this.val$helper = helper;
   }

   public void downloadError() {
      ToastUtil.showToastShort(ScreenRecordActivityV2.getAppContext(this.this$0), "PDF文件下载失败");
      // The helper is released and the flag is set before onPdfDownloadEnd runs, so that handler
      // sees the final state.
      this.val$helper.release();
      ScreenRecordActivityV2.setAnswerShown(this.this$0, false);
      ScreenRecordActivityV2.onPdfDownloadEnd(this.this$0);
   }

   public void downloadFinish() {
      this.val$helper.release();
      ScreenRecordActivityV2.setAnswerShown(this.this$0, true);
      // The bar jumps to its maximum on finish whatever the last reported progress was, and the
      // label reads "100%".
      ScreenRecordActivityV2.getBinding(this.this$0).progressBar.setProgress(ScreenRecordActivityV2.getBinding(this.this$0).progressBar.getMax());
      ScreenRecordActivityV2.getBinding(this.this$0).tvProgress.setText("100%");
      ScreenRecordActivityV2.onPdfDownloadEnd(this.this$0);
   }

   public void downloadProgress(int progress) {
      // The same value drives the bar and the label, so a progress of 37 shows "37%".
      ScreenRecordActivityV2.getBinding(this.this$0).progressBar.setProgress(progress);
      TextView progressView = ScreenRecordActivityV2.getBinding(this.this$0).tvProgress;
      StringBuilder builder = new StringBuilder();
      builder.append(progress);
      builder.append("%");
      progressView.setText(builder.toString());
   }

   /**
    * The total size is ignored, and nothing changes when a download starts.
    */
   public void downloadStart(int total) {
   }
}
