/*
 * Builds a two-button confirmation dialog on the ai_dialog_scroll layout, with texts, colors, an
 * optional check box and an optional confirm countdown supplied as arguments. newInstance packs
 * them into a Bundle, onCreate copies them into fields, and convertView, which depends on those
 * fields, binds them to the views and attaches the click handlers. Cancel notifies its listener
 * and always closes. Confirm passes the check box state to its listener and closes only when a
 * dismiss listener exists. The listeners are public fields consulted at click time.
 */
package com.velrovio.screen.view.dialog.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.StringUtils;
import com.velrovio.screen.utils.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AIScrollDialog extends BaseDialog {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private String checkMsg;

    private int confirmColor;
    private int cancelColor;
    /**
     * These stay false unless the chosen newInstance overload stored them, since onCreate reads
     * them with a false default.
     */
    private boolean isShowCheck;
    private boolean checkValue;
    private boolean isStartTimer;

    /**
     * Plain variant without a check box or countdown. A color of 0 means the default is used in
     * convertView. The keys must match those read in onCreate.
     */
    public static AIScrollDialog newInstance(String title, String message,
                                             String confirmText, String cancelText,
                                             int confirmColor, int cancelColor) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("confirmText", confirmText);
        bundle.putString("cancelText", cancelText);
        bundle.putInt("confirmColor", confirmColor);
        bundle.putInt("cancelColor", cancelColor);
        AIScrollDialog dialog = new AIScrollDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds a check box: isShowCheck shows it, checkValue sets its initial state and checkMsg its
     * text. The confirm listener later receives its current state.
     */
    public static AIScrollDialog newInstance(String title, String message,
                                             String confirmText, String cancelText,
                                             int confirmColor, int cancelColor,
                                             String checkMsg, boolean isShowCheck, boolean checkValue) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("confirmText", confirmText);
        bundle.putString("cancelText", cancelText);
        bundle.putInt("confirmColor", confirmColor);
        bundle.putInt("cancelColor", cancelColor);
        bundle.putBoolean("isShowCheck", isShowCheck);
        bundle.putString("checkMsg", checkMsg);
        bundle.putBoolean("checkValue", checkValue);
        AIScrollDialog dialog = new AIScrollDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds the confirm countdown when isStartTimer is true. The check box is not set up by this
     * overload.
     */
    public static AIScrollDialog newInstance(String title, String message,
                                             String confirmText, String cancelText,
                                             int confirmColor, int cancelColor,
                                             boolean isStartTimer) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("confirmText", confirmText);
        bundle.putString("cancelText", cancelText);
        bundle.putInt("confirmColor", confirmColor);
        bundle.putInt("cancelColor", cancelColor);
        bundle.putBoolean("isStartTimer", isStartTimer);
        AIScrollDialog dialog = new AIScrollDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    // Keeps the button disabled during a 5 second countdown shown in its label.
    private void startTimer(final TextView timeText) {
        // The button is disabled for the whole countdown and is only enabled again in onFinish.
        timeText.setEnabled(false);
        timeText.setTextColor(getResources().getColor(R.color.black_9));
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The whole seconds left plus one are shown, so the label runs 5, 4, 3, 2, 1. For
                // example, 3500 ms gives 3 + 1 = 4.
                timeText.setText(String.format("%s（%ds）",
                        getString(R.string.know_str), (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // Puts back the enabled state, the normal color and the plain label.
                timeText.setEnabled(true);
                timeText.setTextColor(Utils.getTextColor(getContext(), confirmColor));
                timeText.setText(R.string.know_str);
            }
        }.start();
    }

    private CountDownTimer countDownTimer;

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Stored in convertView for later use by hiddenCancel; it is null before that.
     */
    private DViewHolder holder;

    @Override
    public int setUpLayoutId() {
        return R.layout.ai_dialog_scroll;
    }

    @Override
    public void convertView(final DViewHolder holder, final BaseDialog dialog) {
        this.holder = holder;
        holder.setText(R.id.title, title);
        // The view returned by setText is hidden when the message is null or empty and shown
        // otherwise.
        View msg = holder.setText(R.id.message, message);
        if (StringUtils.isEmpty(message)) {
            msg.setVisibility(View.GONE);
        } else {
            msg.setVisibility(View.VISIBLE);
        }
        final View confirm = holder.setText(R.id.confirm, confirmText);
        // The cast requires checkTs to be an AppCompatCheckBox. It is only changed when
        // isShowCheck is true.
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.checkTs);
        if (isShowCheck) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(checkValue);
            checkBox.setText(checkMsg);
            // This listener only records the toggle for analytics. The checked state is read when
            // confirm is clicked.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
        View cancel = holder.setText(R.id.cancel, cancelText);
        // Zero means no color was given, and a default color resource takes its place. The field
        // keeps that default for any later convertView call.
        if (confirmColor == 0) {
            confirmColor = R.color.black_3;
        }
        if (cancelColor == 0) {
            cancelColor = R.color.black_7;
        }
        // Either empty button text hides that button and the cancel_line divider between the two
        // buttons.
        if (TextUtils.isEmpty(cancelText)) {
            View vLine = holder.getView(R.id.cancel_line);
            cancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(confirmText)) {
            View vLine = holder.getView(R.id.cancel_line);
            confirm.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        holder.setTextColor(R.id.confirm, Utils.getTextColor(getContext(), confirmColor));
        holder.setTextColor(R.id.cancel, Utils.getTextColor(getContext(), cancelColor));
        // This comes after the colors are set, since startTimer overrides the confirm color for
        // the countdown.
        if (isStartTimer) {
            startTimer((TextView) confirm);
        }

        // The cancel listener runs first, and then the dialog is always dismissed.
        holder.setOnClickListener(R.id.cancel, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (dialogCancelListener != null) {
                    dialogCancelListener.dOnClick(v);
                }
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.setOnClickListener(R.id.confirm, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (dialogConfirmListener != null) {
                    // Reports false when checkTs was not found.
                    if (checkBox != null) {
                        dialogConfirmListener.dOnClick(v, checkBox.isChecked());
                    } else {
                        dialogConfirmListener.dOnClick(v, false);
                    }
                }
                // The dialog closes on confirm only when this listener is set. It is dismissed
                // before the listener runs, and the listener is always passed false.
                if (dismissDialogConfirmListener != null) {
                    dialog.dismiss();
                    dismissDialogConfirmListener.dOnClick(v, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Does nothing before convertView, because holder is still null then. Afterwards it hides the
     * cancel button and its divider.
     */
    public void hiddenCancel() {
        if (holder != null) {
            TextView cancel = holder.getView(R.id.cancel);
            View vLine = holder.getView(R.id.cancel_line);
            cancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no arguments were set, the fields keep null texts, 0 colors and false flags.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        title = bundle.getString("title");
        message = bundle.getString("message");
        confirmText = bundle.getString("confirmText");
        cancelText = bundle.getString("cancelText");
        checkMsg = bundle.getString("checkMsg");
        confirmColor = bundle.getInt("confirmColor");
        cancelColor = bundle.getInt("cancelColor");
        isShowCheck = bundle.getBoolean("isShowCheck", false);
        checkValue = bundle.getBoolean("checkValue", false);
        isStartTimer = bundle.getBoolean("isStartTimer", false);
        // A null or empty title falls back to a fixed default text.
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
    }

    public interface OnDialogConfirmListener {
        void dOnClick(View view, boolean isCheck);
    }

    public interface OnDismissDialogConfirmListener {
        void dOnClick(View view, boolean isCheck);
    }

    public interface OnDialogCancelListener {
        void dOnClick(View view);
    }

    /**
     * Read only at click time, so it can be assigned after the dialog is shown.
     */
    public OnDialogConfirmListener dialogConfirmListener;

    public void setDialogConfirmListener(OnDialogConfirmListener dialogConfirmListener) {
        this.dialogConfirmListener = dialogConfirmListener;
    }

    public OnDismissDialogConfirmListener dismissDialogConfirmListener;

    public void setDismissDialogConfirmListener(OnDismissDialogConfirmListener dismissDialogConfirmListener) {
        this.dismissDialogConfirmListener = dismissDialogConfirmListener;
    }

    public OnDialogCancelListener dialogCancelListener;

    /**
     * Returns the dialog so the call can be chained after newInstance, unlike the other two
     * setters.
     */
    public AIScrollDialog setDialogCancelListener(OnDialogCancelListener dialogCancelListener) {
        this.dialogCancelListener = dialogCancelListener;
        return this;
    }

}
