/*
 * Shows a birthday greeting popup built on NewBaseDialog, in one of two fixed visual variants. The
 * constructor stores the flags and the message text. onCreateView inflates the layout, then sizes
 * and colours the artwork, message and action button for the chosen variant. setUiBeforeShow then
 * wires the clicks: the artwork area and the action button both report to the one
 * BirthdayBtnClickListener, and the close view only dismisses.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.utils.ScreenUtils;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BirthdayAlertDialog extends NewBaseDialog<BirthdayAlertDialog> {

    /**
     * Picks one of the two styling branches in onCreateView. It is read only there, so changing it
     * after the view is built has no effect.
     */
    public boolean insider;//insiders
    public String message;
    /**
     * Only changes the action button's label; layout and colours are unaffected.
     */
    public boolean showBenefit;//展示领取生日福利；else展示收下祝福


    public View imageLayout;
    public ImageView birthdayImage;
    public TextView messageText;
    public TextView jumpVoucherView;
    public View closeView;
    /**
     * May stay null, in which case taps are still tracked but nothing else happens. It is read at
     * click time, so it can be set after the dialog is shown.
     */
    public BirthdayBtnClickListener clickListener;

    public BirthdayAlertDialog(Context context, boolean insider, String message, boolean showBenefit) {
        super(context);
        this.insider = insider;
        this.message = message;
        this.showBenefit = showBenefit;
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        View inflate = View.inflate(context, R.layout.dialog_alert_image, null);
        imageLayout = inflate.findViewById(R.id.rlImageLayout);
        birthdayImage = inflate.findViewById(R.id.ivBirthdayImage);
        messageText = inflate.findViewById(R.id.tvNameAndMessage);
        jumpVoucherView = inflate.findViewById(R.id.tvJumpVoucher);
        closeView = inflate.findViewById(R.id.viewClose);
        // A null message shows as empty text.
        messageText.setText(message);
        if(insider){
            birthdayImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.birthday_dialog_insiders));
            // These casts require each view's parent in dialog_alert_image to be a RelativeLayout,
            // or they throw ClassCastException. The params are changed in place before the view is
            // attached.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) birthdayImage.getLayoutParams();
            // Sizes are in dp and turned into pixels by ScreenUtils.dip2px, so the artwork keeps
            // the same physical size across screen densities.
            params.width = ScreenUtils.dip2px(context,310);
            params.height = ScreenUtils.dip2px(context,455);
            messageText.setTextColor(ContextCompat.getColor(context,R.color.red_9a391b));
            // Caps the message at 190 dp so long text wraps inside the narrower insider artwork.
            messageText.setMaxWidth(ScreenUtils.dip2px(context,190));
            RelativeLayout.LayoutParams messageParam = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
            messageParam.setMargins(ScreenUtils.dip2px(context,23),ScreenUtils.dip2px(context,100),0,0);
            jumpVoucherView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            jumpVoucherView.setTextColor(ContextCompat.getColor(context,R.color.white));
            jumpVoucherView.setPadding(ScreenUtils.dip2px(context,28),ScreenUtils.dip2px(context,8),
                    ScreenUtils.dip2px(context,28),ScreenUtils.dip2px(context,8));
            RelativeLayout.LayoutParams jumpVoucherParam = (RelativeLayout.LayoutParams) jumpVoucherView.getLayoutParams();
            jumpVoucherParam.setMargins(0,ScreenUtils.dip2px(context,332),0,0);
            if(showBenefit){
                jumpVoucherView.setText("查看生日福利");
            }else{
                jumpVoucherView.setText("收下祝福");
            }
        }else{
            birthdayImage.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.birthday_dialog));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) birthdayImage.getLayoutParams();
            params.width = ScreenUtils.dip2px(context,300);
            params.height = ScreenUtils.dip2px(context,515);
            messageText.setTextColor(ContextCompat.getColor(context,R.color.orange_ffe9cd));
            // Integer.MAX_VALUE removes any cap left from the other branch, since the width here
            // is bounded by the 30 dp side margins.
            messageText.setMaxWidth(Integer.MAX_VALUE);
            RelativeLayout.LayoutParams messageParam = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
            messageParam.setMargins(ScreenUtils.dip2px(context,30),ScreenUtils.dip2px(context,270),
                    ScreenUtils.dip2px(context,30),0);
            jumpVoucherView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
            jumpVoucherView.setTextColor(ContextCompat.getColor(context,R.color.orange_ff6a26));
            jumpVoucherView.setPadding(ScreenUtils.dip2px(context,70),ScreenUtils.dip2px(context,10),
                    ScreenUtils.dip2px(context,70),ScreenUtils.dip2px(context,10));
            RelativeLayout.LayoutParams jumpVoucherParam = (RelativeLayout.LayoutParams) jumpVoucherView.getLayoutParams();
            jumpVoucherParam.setMargins(0,ScreenUtils.dip2px(context,390),0,0);
            if(showBenefit){
                // Same meaning as the insider labels, but with spaces between the characters for
                // this wider button.
                jumpVoucherView.setText("查 看 生 日 福 利");
            }else{
                jumpVoucherView.setText("收 下 祝 福");
            }
        }
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        if (imageLayout != null) {
            // A tap anywhere on the artwork does the same thing as the action button. Neither path
            // dismisses the dialog, so the listener must close it if needed.
            imageLayout.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.jumpToVoucher();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (jumpVoucherView != null) {
            jumpVoucherView.setOnClickListener(v -> onJumpVoucherClick(v));
        }
        if (closeView != null) {
            closeView.setOnClickListener(v -> onCloseClick(v));
        }
    }

    /**
     * Fires the listener callback first, then records the tap for analytics.
     */
    @SensorsDataInstrumented
    private void onJumpVoucherClick(View view) {
        if (clickListener != null) {
            clickListener.jumpToVoucher();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        // Dismisses before tracking, so the dialog closes whether or not a listener is set.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public BirthdayAlertDialog setBirthdayBtnClickListener(BirthdayBtnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public interface BirthdayBtnClickListener {

        void jumpToVoucher();

    }
}
