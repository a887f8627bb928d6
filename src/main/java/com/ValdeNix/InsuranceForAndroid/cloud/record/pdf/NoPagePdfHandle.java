/*
 * Keeps the PDF viewer's default scroll handle but overrides show and hide with empty bodies, so
 * calls to either change nothing about its visibility.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.pdf;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

//pdf滚动条，不显示滚动把手
public class NoPagePdfHandle extends DefaultScrollHandle {

    public NoPagePdfHandle(Context context) {
        super(context);
    }

    public NoPagePdfHandle(Context context, boolean b) {
        super(context, b);
    }

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }
}
