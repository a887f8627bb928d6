/*
 * Policy documents to read during a recording.
 */
package com.valdenix.net.beans.record.screen;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class PDFDownloadResult extends BaseResult {
    public List<DownloadPdfBean> datas;
}
