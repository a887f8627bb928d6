/*
 * Shows a centred, scale-animated dialog made of an image loaded from imgUrl and an optional close
 * icon. onCreateView builds the view and applies forcePopup. setUiBeforeShow then wires throttled
 * taps that call the listeners from setBtnClickListener before deciding whether to dismiss.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog.active;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ValdeNix.InsuranceForAndroid.databinding.DialogIndexActiveBinding;
import com.valdenix.baselibrary.utils.GlideUtil;
import com.valdenix.baselibrary.views.dialog.base.CenterBaseDialog;
import com.valdenix.baselibrary.views.dialog.base.DialogScaleXYSet;
import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class IndexCenterActiveDialog extends CenterBaseDialog<IndexCenterActiveDialog> {

    private String imgUrl;
    private String actionType;
    private String forcePopup;
    private DialogIndexActiveBinding mViewBinding;
    public View.OnClickListener onClickSaveListener;
    public View.OnClickListener onClickCloseListener;//关闭按钮

    public IndexCenterActiveDialog(Context context, String imgUrl, String forcePopup, String actionType) {
        super(context);
        this.imgUrl = imgUrl;
        this.actionType = actionType;
        this.forcePopup = forcePopup;

    }

    @Override
    @NonNull
    public View onCreateView() {
        showAnim(new DialogScaleXYSet());
        // Only a forcePopup of exactly "1" turns off back-press and outside-touch cancelling. A
        // null or any other text leaves them on.
        setCancelable(!TextUtils.equals("1", this.forcePopup));
        setCanceledOnTouchOutside(!TextUtils.equals("1", this.forcePopup));
        // setUiBeforeShow dereferences this binding, so onCreateView must run first.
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

        // throttleFirst lets the first tap through and drops the rest for one second: taps at 0 ms
        // and 400 ms fire once, and a tap at 1200 ms fires again.
        RxView.clicks(mViewBinding.ivAdImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                // Listeners are read at tap time, so setBtnClickListener only has to come before
                // the first tap.
                onClickSaveListener.onClick(mViewBinding.ivAdImage);
                // 这里再次处理 逻辑 如果是强制弹窗或者仅做提示时 就不要关闭
                if (!TextUtils.equals("1", forcePopup) && !TextUtils.equals("0", actionType)) {
                    // Example: forcePopup "0" with actionType "2" dismisses, while forcePopup "1"
                    // or actionType "0" keeps the dialog open.
                    dismiss();
                }
            }
        });

        RxView.clicks(mViewBinding.ivClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                onClickCloseListener.onClick(mViewBinding.ivClose);
                // The close icon always dismisses after its listener returns.
                dismiss();
            }
        });

    }


}
