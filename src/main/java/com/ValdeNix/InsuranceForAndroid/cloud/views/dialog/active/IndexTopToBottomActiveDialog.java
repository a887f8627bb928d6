/*
 * Shows an image dialog with an optional close icon through TopToBottomBaseDialog, animated by
 * DialogTranslationYSet. onCreateView inflates the layout, loads imgUrl and applies the forcePopup
 * rules. setUiBeforeShow then subscribes throttled taps on the image and close icon that call the
 * caller's listeners and decide whether to dismiss.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.active;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogIndexActiveBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.dialog.base.DialogTranslationYSet;
import com.valdenix.baselibrary.views.dialog.base.TopToBottomBaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class IndexTopToBottomActiveDialog extends TopToBottomBaseDialog<IndexTopToBottomActiveDialog> {

    private String imgUrl;
    /**
     * This is compared against "1" with TextUtils.equals, so a null value counts as not forced.
     */
    private String forcePopup;
    private String actionType;
    public View.OnClickListener onClickSaveListener;
    public View.OnClickListener onClickCloseListener;//关闭按钮
    private DialogIndexActiveBinding mViewBinding;

    public IndexTopToBottomActiveDialog(Context context, String imgUrl, String forcePopup, String actionType) {
        super(context);
        this.imgUrl = imgUrl;
        this.forcePopup = forcePopup;
        this.actionType = actionType;
    }

    @Override
    @NonNull
    public View onCreateView() {
        showAnim(new DialogTranslationYSet());
        // The cancel flags and the close-icon visibility all follow forcePopup, so a forced dialog
        // offers no built-in way out.
        setCancelable(!TextUtils.equals("1", this.forcePopup));
        setCanceledOnTouchOutside(!TextUtils.equals("1", this.forcePopup));
        // The binding is created here and read by both click subscriptions in setUiBeforeShow.
        mViewBinding = DialogIndexActiveBinding.inflate(LayoutInflater.from(this.mContext));
        GlideUtil.loadIndexNoImages(this.imgUrl, mViewBinding.ivAdImage);
        mViewBinding.ivClose.setVisibility(TextUtils.equals("1", this.forcePopup) ? View.GONE : View.VISIBLE);
        return mViewBinding.getRoot();
    }

    public void setBtnClickListener(View.OnClickListener onClickSave, View.OnClickListener onClickClose) {
        this.onClickSaveListener = onClickSave;
        this.onClickCloseListener = onClickClose;
    }

    @Override
    public void setUiBeforeShow() {

        // With a one-second throttleFirst, a double tap 200 ms apart calls the save listener only
        // once.
        RxView.clicks(mViewBinding.ivAdImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                // The listener runs before the dismiss check, so it fires even when the dialog
                // stays open.
                onClickSaveListener.onClick(mViewBinding.ivAdImage);
                // 这里再次处理 逻辑 如果是强制弹窗或者仅做提示时 就不要关闭
                if (!TextUtils.equals("1", forcePopup) && !TextUtils.equals("0", actionType)) {
                    dismiss();
                }
            }
        });

        RxView.clicks(mViewBinding.ivClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                onClickCloseListener.onClick(mViewBinding.ivClose);
                // The close listener is always followed by dismissal, whatever actionType holds.
                dismiss();
            }
        });

    }
}
