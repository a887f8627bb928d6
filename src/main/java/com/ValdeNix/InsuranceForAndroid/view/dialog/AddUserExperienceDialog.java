/*
 * Shows a dialog that can't be cancelled, with a close icon, an add icon, and a text whose tail is
 * a tappable link. The view is built in onCreateView, and the click handlers are attached in
 * setUiBeforeShow. Close and add each call the matching ExperienceAddClick method, if one was set,
 * and then dismiss the dialog. Tapping the link calls CheckExperiencePlan without dismissing. The
 * setters return the dialog so calls can be chained.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog.NewBaseDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AddUserExperienceDialog extends NewBaseDialog {
    public ExperienceAddClick experienceAddClick;

    public ImageView closeImage;
    public ImageView addImage;

    public TextView planText;

    //方案检测测试
    public CheckExperiencePlan checkExperiencePlan;

    public AddUserExperienceDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        dismissAnim(null);
        setCancelable(false);//不可取消
        setCanceledOnTouchOutside(false);//点击外部不可dismiss
        View view = View.inflate(context, R.layout.dialog_user_experience, null);
        closeImage = view.findViewById(R.id.ivExperienceClose);
        planText = view.findViewById(R.id.tvExperiencePlan);
        // The span runs from index 2 to the end of the string, so the first two characters stay
        // plain and the rest acts as the link. The string must be at least two characters long, or
        // setSpan throws.
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.add_check));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                if (checkExperiencePlan != null) {
                    checkExperiencePlan.checkPlan();
                }
                // The click is tracked whether or not a plan callback is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.orange_dba864));
                ds.setUnderlineText(false);
            }
        }, 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        planText.setText(spannableString);
        // LinkMovementMethod routes touches on the text to the ClickableSpan; without it, the link
        // would not respond. The highlight color set next replaces the default highlight shown
        // while the link is pressed.
        planText.setMovementMethod(LinkMovementMethod.getInstance());
        planText.setHighlightColor(ContextCompat.getColor(context, R.color.tran_0));
        addImage = view.findViewById(R.id.ivExperienceAddImage);
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // The null checks skip wiring a handler if its view was not found in the layout.
        if (closeImage != null) {
            closeImage.setOnClickListener(view -> {
                if (experienceAddClick != null) {
                    experienceAddClick.experienceClose();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (addImage != null) {
            addImage.setOnClickListener(this::onAddClick);
        }
    }

    public AddUserExperienceDialog setExperienceAddClick(ExperienceAddClick experienceAddClick) {
        this.experienceAddClick = experienceAddClick;
        return this;
    }

    public AddUserExperienceDialog setCheckExperiencePlan(CheckExperiencePlan checkExperiencePlan) {
        this.checkExperiencePlan = checkExperiencePlan;
        return this;
    }

    @SensorsDataInstrumented
    public final void onAddClick(View v) {
        // Uses the same order as the close handler: notify the callback if one is set, dismiss,
        // then record the click.
        if (experienceAddClick != null) {
            experienceAddClick.experienceAdd();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ExperienceAddClick {
        //体验点击
        void experienceAdd();

        //关闭点击
        void experienceClose();

    }

    public interface CheckExperiencePlan {
        //方案检测
        void checkPlan();
    }
}
