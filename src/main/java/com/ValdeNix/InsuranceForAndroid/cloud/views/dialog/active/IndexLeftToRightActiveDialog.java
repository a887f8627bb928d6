/*
 * Shows an image dialog with an optional close icon through LeftToRightBaseDialog, animated in by
 * DialogTranslationXSet. The constructor only stores values. onCreateView inflates the view and
 * applies forcePopup. setUiBeforeShow attaches throttled tap handlers that forward to the
 * listeners given to setBtnClickListener and then may dismiss.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.active;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogIndexActiveBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.dialog.base.DialogTranslationXSet;
import com.valdenix.baselibrary.views.dialog.base.LeftToRightBaseDialog;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class IndexLeftToRightActiveDialog extends LeftToRightBaseDialog<IndexLeftToRightActiveDialog>{

    private String imgUrl;
    private String forcePopup;
    private String actionType;
    public View.OnClickListener onClickSaveListener;
    public View.OnClickListener onClickCloseListener;//关闭按钮
    private DialogIndexActiveBinding mViewBinding;

    public IndexLeftToRightActiveDialog(Context context, String imgUrl, String forcePopup, String actionType) {
        super(context);
        this.imgUrl = imgUrl;
        this.forcePopup = forcePopup;
        this.actionType = actionType;
    }

    @Override
    @NonNull
    public View onCreateView() {
        showAnim(new DialogTranslationXSet());
        // A forcePopup equal to "1" disables cancelling by back-press and by touching outside.
        // Because the close icon is also hidden and image taps don't dismiss in that case, none of
        // the dialog's own controls can close it.
        setCancelable(!TextUtils.equals("1", this.forcePopup));
        setCanceledOnTouchOutside(!TextUtils.equals("1", this.forcePopup));
        // mViewBinding is set only here and is used by setUiBeforeShow, which therefore depends on
        // this running first.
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

        // At most one image tap per second is handled: with taps at 0, 300 and 1100 ms, only the
        // first and third reach the listener.
        RxView.clicks(mViewBinding.ivAdImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                onClickSaveListener.onClick(mViewBinding.ivAdImage);
                // 这里再次处理 逻辑 如果是强制弹窗或者仅做提示时 就不要关闭
                if (!TextUtils.equals("1", forcePopup) && !TextUtils.equals("0", actionType)) {
                    // Both flags must differ from their blocking values. A null forcePopup with
                    // actionType "3" dismisses, but actionType "0" does not.
                    dismiss();
                }
            }
        });

        RxView.clicks(mViewBinding.ivClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                // Dismissal here ignores actionType. Only the visibility set in onCreateView keeps
                // forced dialogs from reaching it.
                onClickCloseListener.onClick(mViewBinding.ivClose);
                dismiss();
            }
        });

    }
}
