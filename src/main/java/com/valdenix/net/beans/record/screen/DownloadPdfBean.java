/*
 * A policy document and whether it is already downloaded.
 */
package com.valdenix.net.beans.record.screen;

public class DownloadPdfBean {
    public String termHtmlPath;
    public boolean isDownload;
}
