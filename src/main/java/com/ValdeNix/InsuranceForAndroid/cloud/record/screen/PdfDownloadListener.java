package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.valdenix.baselibrary.utils.ToastUtil;

class PdfDownloadListener implements com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener {
   public final ScreenRecordActivity this$0;

   public final RecordPdfDownloadHelper val$helper;

   public PdfDownloadListener(ScreenRecordActivity activity, RecordPdfDownloadHelper helper) {
      this.this$0 = activity;
      this.val$helper = helper;
   }

   public void downloadError() {
      ToastUtil.showToastShort(ScreenRecordActivity.getAppContext(this.this$0), "PDF文件下载失败");
      this.val$helper.release();
      ScreenRecordActivity.setPdfDownloaded(this.this$0, false);
      ScreenRecordActivity.onPdfDownloadEnd(this.this$0);
   }

   public void downloadFinish() {
      this.val$helper.release();
      ScreenRecordActivity.setPdfDownloaded(this.this$0, true);
      ScreenRecordActivity.getBinding(this.this$0).progressBar.setProgress(ScreenRecordActivity.getBinding(this.this$0).progressBar.getMax());
      ScreenRecordActivity.getBinding(this.this$0).tvProgress.setText("100%");
      ScreenRecordActivity.onPdfDownloadEnd(this.this$0);
   }

   public void downloadProgress(int progress) {
      ScreenRecordActivity.getBinding(this.this$0).progressBar.setProgress(progress);
      TextView progressView = ScreenRecordActivity.getBinding(this.this$0).tvProgress;
      StringBuilder builder = new StringBuilder();
      builder.append(progress);
      builder.append("%");
      progressView.setText(builder.toString());
   }

   public void downloadStart(int total) {
   }
}
