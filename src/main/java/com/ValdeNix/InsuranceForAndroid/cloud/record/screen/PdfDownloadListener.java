/*
 * Passes PDF download events from RecordPdfDownloadHelper to ScreenRecordActivity. Progress
 * updates the activity's progress bar and percentage text. Finish or error releases the helper,
 * records whether the PDF was downloaded and ends the download step through onPdfDownloadEnd. All
 * activity state is reached through its static accessors.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.valdenix.baselibrary.utils.ToastUtil;

class PdfDownloadListener implements com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener {
   public final ScreenRecordActivity activity;

   public final RecordPdfDownloadHelper helper;

   public PdfDownloadListener(ScreenRecordActivity activity, RecordPdfDownloadHelper helper) {
      this.activity = activity;
      this.helper = helper;
   }

   public void downloadError() {
      ToastUtil.showToastShort(ScreenRecordActivity.getAppContext(this.activity), "PDF文件下载失败");
      this.helper.release();
      ScreenRecordActivity.setPdfDownloaded(this.activity, false);
      ScreenRecordActivity.onPdfDownloadEnd(this.activity);
   }

   public void downloadFinish() {
      this.helper.release();
      ScreenRecordActivity.setPdfDownloaded(this.activity, true);
      // Fills the bar to its maximum and shows 100%, whatever the last progress event reported.
      ScreenRecordActivity.getBinding(this.activity).progressBar.setProgress(ScreenRecordActivity.getBinding(this.activity).progressBar.getMax());
      ScreenRecordActivity.getBinding(this.activity).tvProgress.setText("100%");
      ScreenRecordActivity.onPdfDownloadEnd(this.activity);
   }

   /**
    * The raw progress value goes to the bar and is shown followed by a percent sign.
    */
   public void downloadProgress(int progress) {
      ScreenRecordActivity.getBinding(this.activity).progressBar.setProgress(progress);
      TextView progressView = ScreenRecordActivity.getBinding(this.activity).tvProgress;
      StringBuilder builder = new StringBuilder();
      builder.append(progress);
      builder.append("%");
      progressView.setText(builder.toString());
   }

   public void downloadStart(int total) {
   }
}
