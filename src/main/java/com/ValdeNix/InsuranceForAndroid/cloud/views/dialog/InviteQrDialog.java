/*
 * Shows a dialog that can be dismissed, with a QR code generated from a URL and, optionally, the
 * user's avatar in its center. onCreateView builds the QR bitmap and keeps it in a field, so
 * onDetachedFromWindow can recycle it when the dialog leaves the window.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogInviteCouldQrBinding;
import com.valdenix.baselibrary.utils.BitmapUtil;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.utils.ScreenUtils;
import com.valdenix.baselibrary.utils.ToastUtil;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.utils.UserInfoDataManager;

public class InviteQrDialog extends BaseDialog<InviteQrDialog> {
    private DialogInviteCouldQrBinding mViewBinding;
    private Context context;
    private String qrUrl;
    /**
     * Only the exact string "1" loads the avatar. The two-argument constructor leaves this null,
     * so no avatar is loaded.
     */
    private String isShowIcon;
    private Bitmap bitmap;


    public InviteQrDialog(Context context, String qrUrl) {
        super(context);
        this.context = context;
        this.qrUrl = qrUrl;
    }

    public InviteQrDialog(Context context, String qrUrl, String isShowIcon) {
        super(context);
        this.context = context;
        this.qrUrl = qrUrl;
        this.isShowIcon = isShowIcon;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mViewBinding = DialogInviteCouldQrBinding.inflate(LayoutInflater.from(context));

        // A null or empty URL skips generation, which leaves bitmap null and the image view as the
        // layout defines it.
        if (!TextUtils.isEmpty(qrUrl)) {
            // Width and height are both 210dp converted to pixels, so the generated code is
            // square.
            bitmap = BitmapUtil.createQRBitmap(qrUrl, ScreenUtils.dip2px(context, 210), ScreenUtils.dip2px(context, 210), 1);
            if (bitmap != null) {
                mViewBinding.ivInvite.setImageBitmap(bitmap);
            } else {
                // A null result shows a short toast and leaves the image view unchanged.
                ToastUtil.showToastShort(context, "二维码图片加载失败");
            }
        }

        if (TextUtils.equals("1", isShowIcon)) {
            // The avatar is fetched from UserInfoDataManager each time the view is created, not
            // passed in by the caller.
            GlideUtil.loadImage(UserInfoDataManager.getInstance(context).getAvatar(), mViewBinding.ivInviteCenter, 0);
        }

        return mViewBinding.getRoot();
    }

    @Override
    public void setUiBeforeShow() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The recycled bitmap must not be drawn again. If onCreateView runs again with a URL, it
        // assigns a fresh bitmap.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

}
