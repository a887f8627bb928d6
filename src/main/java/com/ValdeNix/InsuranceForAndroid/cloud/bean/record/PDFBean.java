/*
 * Pairs a File with a name; the constructor does not set isShowEnd, so it starts false.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.record;

import java.io.File;

public class PDFBean {


    public PDFBean(File pdfFile, String pdfName) {
        this.pdfFile = pdfFile;
        this.pdfName = pdfName;
    }

    public File pdfFile;
    public String pdfName;
    public boolean isShowEnd;
}
