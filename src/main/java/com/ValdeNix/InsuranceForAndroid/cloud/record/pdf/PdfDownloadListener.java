/*
 * Callbacks a batch PDF download uses to report its start, percent progress, completion and
 * failure.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.pdf;

public interface PdfDownloadListener {

    void downloadError();

    void downloadFinish();

    void downloadStart(int fileNum);

    void downloadProgress(int progress);
}
