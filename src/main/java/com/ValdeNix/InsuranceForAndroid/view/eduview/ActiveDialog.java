/*
 * Shows a dialog with a QR code built from a URL, a rule description, and a button that saves the
 * code image to storage. onCreateView inflates the layout, finds the three views and builds the QR
 * bitmap with a logo. setUiBeforeShow then puts that bitmap and the text into the views and wires
 * the save click, so it relies on onCreateView having run first. The bitmap field is shared by
 * display and save, so both always use the same logo-stamped image.
 */
package com.ValdeNix.InsuranceForAndroid.view.eduview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.QRCodeUtil;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.ViewFindUtils;
import com.valdenix.baselibrary.utils.part.PartitionStoragePublicUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Edu-我要活码 活码弹窗
 */
public class ActiveDialog extends NewBaseDialog<ActiveDialog> {
    public Context context;
    /**
     * Text encoded into the QR code; it is read once, when the view is created.
     */
    public String qrUrl;
    public String activeDesc;
    public ImageView iv_qr;//活码图片
    public TextView tv_desc;//规则解释
    public View tv_save;//保存
    /**
     * Holds the logo-stamped QR image built in onCreateView; it stays null until then.
     */
    public Bitmap bitmap;//临时存放二维码图片

    public ActiveDialog(Context context, String qrUrl, String activeDesc) {
        super(context);
        this.context = context;
        this.qrUrl = qrUrl;
        this.activeDesc = activeDesc;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        // Unlike the other education dialogs, back presses and outside taps both close this one,
        // with no callback involved.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_edu_active, null);
        iv_qr = ViewFindUtils.find(inflate, R.id.activeUrlQr);
        tv_desc = ViewFindUtils.find(inflate, R.id.tvActiveDesc);
        tv_save = ViewFindUtils.find(inflate, R.id.tvSaveQr);
        bitmap = QRCodeUtil.createQRBitmap(qrUrl, 450, 450, 1);
        Resources resources = context.getResources();
        Bitmap logo = BitmapFactory.decodeResource(resources, R.drawable.edu_icon);
        // Reassigned so that both the image view and the save action get the version with the
        // logo.
        bitmap = QRCodeUtil.addLogo(bitmap, logo);//二维码添加logo
        return inflate;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setUiBeforeShow() {
        iv_qr.setImageBitmap(bitmap);
        tv_desc.setText(activeDesc);
        tv_save.setOnClickListener(v -> {//保存
            // Saves the same bitmap that is displayed; the dialog stays open after saving.
            PartitionStoragePublicUtil.saveBitmap(context, bitmap, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
