/*
 * The note editor: the open-source WebView rich-text editor (jp.wasabeef:richeditor-android) with
 * the one-argument image insert the note screen uses for an uploaded picture.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views;

import android.content.Context;
import android.util.AttributeSet;

import jp.wasabeef.richeditor.RichEditor;

public class RichEditorNew extends RichEditor {

    public RichEditorNew(Context context) {
        super(context);
    }

    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditorNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Inserts the image at the cursor. */
    public void insertImage(String url) {
        insertImage(url, "image");
    }
}
