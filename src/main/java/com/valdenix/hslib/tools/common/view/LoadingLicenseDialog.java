/*
 * Modal loading dialog shown while the beauty resources and licence are prepared: a spinner and a
 * line of text (license_loading_layout).
 */
package com.valdenix.hslib.tools.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.valdenix.hslib.R;

public class LoadingLicenseDialog extends Dialog {
    private final TextView textView;

    public LoadingLicenseDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.license_loading_layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView = findViewById(R.id.load_textview);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
