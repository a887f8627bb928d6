/*
 * Follows a PDF download run by a RecordPdfDownloadHelper and shows it on the recording screen.
 * Progress callbacks update the activity's progress bar and percent label. Either ending, error or
 * finish, releases the helper, stores whether the PDF was downloaded, and then calls
 * onPdfDownloadEnd. The activity and the helper are fixed at construction and shared by every
 * callback.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.screen;

import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener;
import com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.RecordPdfDownloadHelper;
import com.valdenix.baselibrary.utils.ToastUtil;

class ScreenRecordActivityV3$48 implements PdfDownloadListener {
    public final ScreenRecordActivityV3 activity;
    public final RecordPdfDownloadHelper helper;

    public ScreenRecordActivityV3$48(ScreenRecordActivityV3 screenRecordActivityV3, RecordPdfDownloadHelper recordPdfDownloadHelper) {
        this.activity = screenRecordActivityV3;
        this.helper = recordPdfDownloadHelper;
    }

    @Override // com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener
    public void downloadStart(int maxProgress) {
    }

    @Override // com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener
    public void downloadProgress(int progress) {
        // The same value drives both the bar and the label, so a progress of 40 puts the bar at 40
        // and shows "40%".
        ScreenRecordActivityV3.getBinding(this.activity).progressBar.setProgress(progress);
        ScreenRecordActivityV3.getBinding(this.activity).tvProgress.setText(progress + "%");
    }

    @Override // com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener
    public void downloadError() {
        ToastUtil.showToastShort(ScreenRecordActivityV3.getAppContext(this.activity), "PDF文件下载失败");
        // The helper is released before the flag is stored and the end handler runs, in the same
        // order as in downloadFinish.
        this.helper.release();
        ScreenRecordActivityV3.setPdfDownloaded(this.activity, false);
        ScreenRecordActivityV3.onPdfDownloadEnd(this.activity);
    }

    @Override // com.ValdeNix.InsuranceForAndroid.cloud.record.pdf.PdfDownloadListener
    public void downloadFinish() {
        this.helper.release();
        ScreenRecordActivityV3.setPdfDownloaded(this.activity, true);
        // The bar is jumped to its own maximum rather than relying on the last progress callback
        // to have reached it, so a finished download always shows as full.
        ScreenRecordActivityV3.getBinding(this.activity).progressBar.setProgress(ScreenRecordActivityV3.getBinding(this.activity).progressBar.getMax());
        ScreenRecordActivityV3.getBinding(this.activity).tvProgress.setText("100%");
        ScreenRecordActivityV3.onPdfDownloadEnd(this.activity);
    }
}
