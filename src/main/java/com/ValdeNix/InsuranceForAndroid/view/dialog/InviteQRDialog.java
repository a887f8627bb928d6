/*
 * Shows a cancelable popup that displays a QR bitmap passed in by the caller. onCreateView
 * inflates the layout and finds the image view. setUiBeforeShow then converts the bitmap to bytes
 * and loads it through ImageViewUtils.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.ViewFindUtils;
import com.valdenix.baselibrary.utils.BitmapUtil;

public class InviteQRDialog extends NewBaseDialog<InviteQRDialog> {
    public Context context;
    public ImageView qrImageView;
    public Bitmap qrBitmap;

    public InviteQRDialog(Context context, Bitmap qrBitmap) {
        super(context);
        this.context = context;
        this.qrBitmap = qrBitmap;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_inviteqr, null);
        // The view must exist before setUiBeforeShow runs, because that is where the image is
        // loaded into it.
        qrImageView = (ImageView) ViewFindUtils.find(inflate, R.id.dialog_inviteqr);
        return inflate;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setUiBeforeShow() {
        // With a null bitmap the image view keeps whatever the layout defines.
        if (qrBitmap != null) {
            ImageViewUtils.getInstance(context).loadImage(BitmapUtil.getBytes(qrBitmap), qrImageView, 0);
        }
    }

}
