/*
 * Builds and shows a dialog from settings collected by the nested Builder. create() copies the
 * builder's fields into a StyleDialog, whose constructor inflates the styled layout and looks up
 * its views. showDefaultDialog shows a platform AlertDialog with the title, message and buttons.
 * showDmtDialog fills the inflated layout, hides unused parts and shows it with a fade and slide.
 * In both paths a button click dismisses the dialog, calls the matching listener and reports the
 * click to the Sensors Data tracking helper, and failures while showing or dismissing are
 * swallowed.
 */
package com.ss.android.ugc.tools.view.style;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ss.android.ugc.tools.utils.UIUtils;
import com.ss.android.ugc.tools.view.anim.EaseOutInterpolator;
import com.volcano.publish.album.R;

public class StyleDialog {
    public Context context;
    public int iconResId;
    public String title;
    public String message;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public String positiveText;
    public String negativeText;
    public View customView;

    public View dialogView;
    public TextView titleView;
    public TextView contentView;
    public TextView lineView;
    public ImageView iconView;
    public TextView leftButton;
    public TextView rightButton;
    public RelativeLayout rootLayout;
    public RelativeLayout customViewContainer;

    /**
     * Values are copied once here, so later changes to the Builder do not reach this dialog. The
     * layout is inflated even if only showDefaultDialog is used.
     */
    public StyleDialog(Builder builder) {
        this.context = Builder.getContext(builder);
        this.iconResId = Builder.getIconResId(builder);
        this.title = Builder.getTitle(builder);
        this.message = Builder.getMessage(builder);
        this.negativeText = Builder.getNegativeText(builder);
        this.positiveText = Builder.getPositiveText(builder);
        this.positiveListener = Builder.getPositiveListener(builder);
        this.negativeListener = Builder.getNegativeListener(builder);
        this.customView = Builder.getCustomView(builder);
        this.initViews();
    }

    /**
     * 初始化View.
     */
    public final void initViews() {
        // The layout is inflated without a parent; it is attached only when showDmtDialog passes
        // it to setView.
        dialogView = LayoutInflater.from(this.context).inflate(R.layout.tools_layout_style_dialog,
                null);
        titleView = dialogView.findViewById(R.id.tv_title);
        contentView = dialogView.findViewById(R.id.tv_content);
        iconView = dialogView.findViewById(R.id.ic_img);
        leftButton = dialogView.findViewById(R.id.tv_left);
        rightButton = dialogView.findViewById(R.id.tv_right);
        lineView = dialogView.findViewById(R.id.tv_line);
        rootLayout = dialogView.findViewById(R.id.rootview);
        customViewContainer = dialogView.findViewById(R.id.rl_custom_view);
    }

    /**
     * 展示默认的Dialog.
     */
    public Dialog showDefaultDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The positive button is always set, while the negative one is added only when it has
        // text.
        builder.setPositiveButton(positiveText, this::onPositiveClick);
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, this::onNegativeClick);
        }
        AlertDialog alertDialog = builder.create();
        // If show throws, the exception is swallowed and the unshown dialog is still returned.
        showSafely(alertDialog);
        return alertDialog;
    }

    /**
     * 展示自建的Dialog.
     */
    public Dialog showDmtDialog() {
        // The layout starts fully transparent so the fade-in started by showDialogWindow does not
        // show it at full opacity first.
        rootLayout.setAlpha(0f);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);

        titleView.setText(title);
        contentView.setText(message);
        rightButton.setText(positiveText);
        // With no negative text, the left button and divider are hidden and the right button gets
        // a background meant for a lone bottom button.
        if (TextUtils.isEmpty(negativeText)) {
            // 只有一个按钮
            leftButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            rightButton.setBackgroundResource(R.drawable.tools_bg_bottom_selector);
        } else {
            leftButton.setText(negativeText);
        }
        // A custom view replaces both title and message. removeAllViews detaches any earlier child
        // first, so a repeat call can add the same view again instead of failing because it
        // already has a parent.
        if (customView != null) {
            contentView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            customViewContainer.removeAllViews();
            customViewContainer.addView(customView);
        }
        // This runs after the custom-view step. An empty title hides the title again and moves the
        // content down to a 24dp top margin.
        adjustTitleMargin(title);
        // An icon id of 0 (unset) or below leaves the layout's own image.
        if (iconResId > 0) {
            iconView.setImageResource(iconResId);
        }
        AlertDialog dialog = builder.create();
        // The listeners are attached after create so the lambdas can capture the dialog they
        // dismiss.
        leftButton.setOnClickListener(v -> this.onLeftClick(dialog, v));
        rightButton.setOnClickListener(v -> this.onRightClick(dialog, v));

        showDialogWindow(dialog);
        return dialog;
    }

    /**
     * 将Dialog显示到Window上面.
     */
    public final void showDialogWindow(Dialog dialog) {
        // The fade-in starts before show. Window attributes are set after show; any exception,
        // such as a missing window, is swallowed, and the dialog may then stay on screen without
        // them.
        try {
            animateContentAlpha(true);
            dialog.show();
            Window window = dialog.getWindow();
            // The transparent window background leaves only the inflated layout's own background
            // visible; the width is set to the full screen width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.width = UIUtils.getScreenWidth(context);
            lp.horizontalMargin = UIUtils.dip2Px(context, 30) / UIUtils.getScreenWidth(context);
            window.setAttributes(lp);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 确保Dialog不会出现异常.
     */
    public final void showSafely(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            // do nothing
        }
    }

    @SensorsDataInstrumented
    public final void onPositiveClick(DialogInterface dialog, int which) {
        dismissQuietly(dialog);
        if (positiveListener != null) {
            positiveListener.onClick(dialog, which);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    public final void onNegativeClick(DialogInterface dialog, int which) {
        dismissQuietly(dialog);
        if (negativeListener != null) {
            negativeListener.onClick(dialog, which);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    public final void onLeftClick(AlertDialog dialog, View view) {
        try {
            animateContentAlpha(false);
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's looper; a click callback runs on the UI
            // thread.
            handler.postDelayed(dialog::dismiss, 100L);
        } catch (Exception e) {
            // do nothing
        }
        if (negativeListener != null) {
            negativeListener.onClick(null, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onRightClick(AlertDialog dialog, View view) {
        try {
            animateContentAlpha(false);
            Handler handler = new Handler();
            handler.postDelayed(dialog::dismiss, 100L);
        } catch (Exception e) {
            // do nothing
        }
        if (positiveListener != null) {
            positiveListener.onClick(null, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 动效： 显示或者消失的时候，移动Dialog的位置.
     */
    public final void animateContentAlpha(boolean show) {
        // Showing runs a 300 ms fade from 0 to 1 while sliding up from distance below into place.
        // Hiding runs a 100 ms fade from 1 to 0 while sliding up by distance.
        int distance = (int) UIUtils.dip2Px(context, 10);
        int duration = show ? 300 : 100;
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootLayout, "alpha",
                show ? 0f : 1f, show ? 1f : 0f);
        alphaAnim.setDuration(duration);
        alphaAnim.addUpdateListener(animation -> updateTranslation(distance, show, animation));
        alphaAnim.setInterpolator(new EaseOutInterpolator());
        alphaAnim.start();
    }

    /**
     * 将Dialog从下向上的移动显示，或者向上移动消失.
     */
    public final void updateTranslation(int distance, boolean show, ValueAnimator animation) {
        float value = animation.getAnimatedFraction();
        // If distance is 30 and the fraction is 0.5, showing gives (int)(30 - 15) = 15, truncated
        // to whole pixels, and hiding gives -15.0, which is not truncated.
        float translationY = show ? (int) (distance - distance * value) : (-distance * value);
        rootLayout.setTranslationY(translationY);
    }

    /**
     * 隐藏Title区域，改变内容Margin
     */
    public final void adjustTitleMargin(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            // The cast requires contentView's parent in the layout to be a LinearLayout; any other
            // parent throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            lp.topMargin = (int) UIUtils.dip2Px(context, 24);
            contentView.setLayoutParams(lp);
        }
    }


    /**
     * 确保Dialog能够正常的消失。
     */
    public final void dismissQuietly(DialogInterface dialog) {
        try {
            // Exceptions from dismiss are swallowed, so click handling continues to the listener
            // and tracking.
            dialog.dismiss();
        } catch (Exception e) {
            // do nothing
        }
    }

    public static class Builder {
        public Context context;
        public int iconResId;
        public String title;
        public String message;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public String positiveText;
        public String negativeText;
        public View customView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Only ids above 0 are applied, and only by showDmtDialog.
         */
        public Builder setIcon(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public Builder setTitle(@StringRes int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(@StringRes int messageId) {
            this.message = context.getString(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textId,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textId,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = context.getString(textId);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Each call makes a new StyleDialog with freshly inflated views, so one builder can
         * produce several dialogs.
         */
        public StyleDialog create() {
            return new StyleDialog(this);
        }

        /**
         * These static accessors are read by the StyleDialog constructor to copy the builder's
         * fields.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static int getIconResId(Builder builder) {
            return builder.iconResId;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static DialogInterface.OnClickListener getPositiveListener(Builder builder) {
            return builder.positiveListener;
        }

        public static DialogInterface.OnClickListener getNegativeListener(Builder builder) {
            return builder.negativeListener;
        }

        public static String getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static String getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static View getCustomView(Builder builder) {
            return builder.customView;
        }
    }
}
