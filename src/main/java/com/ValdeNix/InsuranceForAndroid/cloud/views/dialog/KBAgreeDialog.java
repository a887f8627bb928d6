/*
 * Shows the agreement prompt that the user must accept or decline, with a title and message built
 * from string resources that contain the app name. In the message, two clickable spans open web
 * pages and two ranges are made bold and black. Each of these ranges is a fixed offset shifted by
 * the app name length. OK stores an acceptance marker in preferences before calling the listener,
 * while NO only calls the listener. Both then dismiss the dialog.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.utils.ActivityJumpUtil;
import com.ValdeNix.InsuranceForAndroid.databinding.DialogKbAgreeBinding;
import com.valdenix.baselibrary.utils.ApkInfoToolUtil;
import com.valdenix.baselibrary.utils.PreferenceNotClearUtil;
import com.valdenix.baselibrary.utils.StringUtil;
import com.valdenix.baselibrary.views.dialog.base.BaseDialog;
import com.valdenix.net.utils.UrlManager;
import com.jakewharton.rxbinding4.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class KBAgreeDialog extends BaseDialog<KBAgreeDialog> {
    private DialogKbAgreeBinding mViewBinding;
    /**
     * May be null, and both buttons still dismiss.
     */
    private AgreeOkListener agreeOkListener;


    public KBAgreeDialog(Context context, AgreeOkListener agreeOkListener) {
        super(context);
        this.agreeOkListener = agreeOkListener;
    }


    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);
        // Back press and outside touches are ignored, so the user must pick one of the two
        // buttons.
        setCanceledOnTouchOutside(false);
        mViewBinding = DialogKbAgreeBinding.inflate(LayoutInflater.from(mContext));
        mViewBinding.textViewTitle.setText(StringUtil.stringFormat(mContext.getString(R.string.agreement), ApkInfoToolUtil.getApkName(mContext)));
        // The offsets below stay correct only while this length matches the name inserted by
        // getApkName and agreement_content keeps its layout. An offset past the end of the text
        // makes setSpan throw IndexOutOfBoundsException.
        int apkNameLength = ApkInfoToolUtil.getApkNameLength(mContext);
        SpannableString spannableString = new SpannableString(StringUtil.stringFormat(mContext.getString(R.string.agreement_content), ApkInfoToolUtil.getApkName(mContext), ApkInfoToolUtil.getApkName(mContext)));

        ClickableSpan firstLinkSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                ActivityJumpUtil.openNewTaskAloneWebActivity(mContext,
                        UrlManager.appendBaseDefaultUrl(mContext, "ucs/readme?&type=4"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_3589ef));
                ds.setUnderlineText(false);
            }

        };
        // With a four-character app name this span covers 6 to 18, end exclusive. It grows with
        // the first inserted name.
        spannableString.setSpan(firstLinkSpan, 6, 14 + apkNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link starts one character after the first ends. With a four-character name it
        // covers 19 to 31.
        ClickableSpan secondLinkSpan = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                ActivityJumpUtil.openNewTaskAloneWebActivity(mContext,
                        UrlManager.appendBaseDefaultUrl(mContext, "ucs/readme?type=3"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.blue_3589ef));
                ds.setUnderlineText(false);
            }

        };
        // the app name appears twice in the text before the later spans
        spannableString.setSpan(secondLinkSpan, 15 + apkNameLength, 23 + apkNameLength * 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These ranges shift by twice the name length. With a four-character name the first bold
        // black range is 127 to 133 and the second, below, is 145 to 151. Color and bold are
        // separate spans over the same range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_3)),
                119 + apkNameLength * 2, 125 + apkNameLength * 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                119 + apkNameLength * 2, 125 + apkNameLength * 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_3)),
                137 + apkNameLength * 2, 143 + apkNameLength * 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                137 + apkNameLength * 2, 143 + apkNameLength * 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mViewBinding.textViewMessage.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans, and without it the links do not
        // respond.
        mViewBinding.textViewMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the default background drawn behind a pressed link with the base_tran_p0 color.
        mViewBinding.textViewMessage.setHighlightColor(ContextCompat.getColor(mContext, com.valdenix.baselibrary.R.color.base_tran_p0));
        return mViewBinding.getRoot();
    }


    @Override
    public void setUiBeforeShow() {
        Observable<Unit> buttonOK = RxView.clicks(mViewBinding.buttonOK);
        // throttleFirst passes the first click and drops any others within the next second. A
        // double tap therefore cannot run the save and the callback twice.
        buttonOK.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                // The stored value is the app name followed by the version code. For example, name
                // App with code 12 gives App12, so the value differs per version.
                PreferenceNotClearUtil.getInstance(mContext).saveString("showAgreeDialog", ApkInfoToolUtil.getApkName(mContext) + ApkInfoToolUtil.getVersionCode(mContext));
                if (agreeOkListener != null) {
                    agreeOkListener.agreeOkClick();
                }
                KBAgreeDialog.this.dismiss();
            }
        });

        Observable<Unit> buttonNO = RxView.clicks(mViewBinding.buttonNO);
        buttonNO.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Throwable {
                //点击不同意
                if (agreeOkListener != null) {
                    // Declining stores nothing in preferences, unlike OK.
                    agreeOkListener.dontAgreeClick();
                }
                KBAgreeDialog.this.dismiss();
            }
        });
    }

    public interface AgreeOkListener {
        void agreeOkClick();

        void dontAgreeClick();
    }
}
