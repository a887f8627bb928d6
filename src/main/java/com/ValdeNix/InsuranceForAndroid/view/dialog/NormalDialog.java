/*
 * A rounded prompt dialog with a title, a message and one to three buttons, built in code. The
 * chained setters style it before show(); style 1 centres the title without a divider line.
 * setOnBtnClickL takes one listener per button, left to right; a button without a listener just
 * dismisses. Built from an Activity, the activity becomes the owner.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ValdeNix.InsuranceForAndroid.view.dialog.animation.BaseAnimatorSet;
import com.ValdeNix.InsuranceForAndroid.view.dialog.click.OnBtnClickL;

/**
 * The fields are configuration read once in onCreate, which runs on the first show. Setter calls
 * made after that do not reach views that already exist.
 */
public class NormalDialog extends Dialog {
    private String title = "";
    private String content = "";
    private int style;
    private float titleTextSize = 18;
    private float contentTextSize = 14;
    private int titleTextColor = Color.BLACK;
    /**
     * Defaults to two labels. btnText and btnTextColor may be shorter than btnNum; missing entries
     * become empty text and black.
     */
    private String[] btnText = {"取消", "确定"};
    private int[] btnTextColor = {Color.BLACK, Color.BLACK};
    private int btnNum = 2;
    private float cornerRadius = 5;
    private float widthScale = 0.8f;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    /**
     * Empty by default, so every button falls back to dismissing the dialog.
     */
    private OnBtnClickL[] btnClickLs = new OnBtnClickL[0];
    private LinearLayout contentView;
    private TextView titleView;
    private TextView contentTextView;
    /**
     * Three slots because btnNum is capped at 3. Only the first btnNum slots are filled in
     * onCreate.
     */
    private final TextView[] buttons = new TextView[3];

    public NormalDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog titleTextSize(float sp) {
        this.titleTextSize = sp;
        return this;
    }

    public NormalDialog contentTextSize(float sp) {
        this.contentTextSize = sp;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public NormalDialog btnText(String... btnText) {
        this.btnText = btnText;
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        this.btnTextColor = colors;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // Clamped to 1..3, so 0 becomes 1 and 5 becomes 3, matching the size of the buttons array.
        this.btnNum = Math.max(1, Math.min(3, btnNum));
        return this;
    }

    public NormalDialog cornerRadius(float dp) {
        this.cornerRadius = dp;
        return this;
    }

    public NormalDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /**
     * Listeners are matched to buttons by index, left to right. A missing or null entry makes that
     * button dismiss. A button with a listener only calls onBtnClick and does not close the dialog
     * by itself.
     */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.btnClickLs = listeners;
    }

    /**
     * Converts dp to px and truncates. At density 2.625, 15dp is 39.375px and becomes 39.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this comes before the
        // views are built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(cornerRadius));
        contentView.setBackground(bg);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        // Style 1 centres both the title and the message. Any other value aligns them to the
        // start.
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        titleView.setPadding(dp(15), dp(15), dp(15), dp(5));
        contentView.addView(titleView);

        contentTextView = new TextView(context);
        contentTextView.setText(content);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentTextView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        contentTextView.setPadding(dp(15), dp(10), dp(15), dp(15));
        contentView.addView(contentTextView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A 1px (not dp) divider always separates the message from the button row.
        contentView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < btnNum; i++) {
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setText(i < btnText.length ? btnText[i] : "");
            button.setTextColor(i < btnTextColor.length ? btnTextColor[i] : Color.BLACK);
            final int index = i;
            button.setOnClickListener(v -> {
                if (index < btnClickLs.length && btnClickLs[index] != null) {
                    btnClickLs[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons[i] = button;
            // Width 0 with weight 1 splits the row equally among the buttons, each 45dp tall.
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        contentView.addView(buttonRow);

        // Width is a fraction of the screen width; for example 1080px × 0.8 = 864px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        setContentView(contentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // A transparent window background lets the rounded corners of the content drawable
            // show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        // The animation runs after super.show, because onCreate builds contentView during the
        // first show.
        super.show();
        if (showAnim != null && contentView != null) {
            showAnim.playOn(contentView, null);
        }
    }

    @Override
    public void dismiss() {
        // The exit animation runs only while the dialog is showing. The field is cleared while it
        // plays, so a second dismiss call in that time closes the dialog at once. The listener
        // restores the field before closing, so the next dismiss animates again.
        if (dismissAnim != null && contentView != null && isShowing()) {
            BaseAnimatorSet exit = dismissAnim;
            dismissAnim = null;
            exit.playOn(contentView, new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    dismissAnim = exit;
                    NormalDialog.super.dismiss();
                }
            });
            return;
        }
        super.dismiss();
    }
}
