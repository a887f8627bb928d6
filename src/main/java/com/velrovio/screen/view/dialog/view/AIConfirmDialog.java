/*
 * Builds a two-button confirmation dialog whose texts, colors, optional check box and optional
 * confirm countdown are passed in as arguments. The newInstance overloads write a Bundle, onCreate
 * reads it back into fields, and convertView, which needs those fields filled first, binds them to
 * the ai_dialog_confirm views and wires the buttons. Cancel always dismisses after notifying its
 * listener. Confirm reports the check box state and dismisses only when a dismiss listener is set.
 * The three listeners are public fields read at click time, so they can be set any time before the
 * user clicks.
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

public class AIConfirmDialog extends BaseDialog {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private String checkMsg;

    private int confirmColor;
    private int cancelColor;
    /**
     * These flags stay false unless the matching newInstance overload stored them, because
     * onCreate reads them with a false default.
     */
    private boolean isShowCheck;
    private boolean checkValue;
    private boolean isStartTimer;

    /**
     * Basic variant with no check box and no countdown. Passing 0 for either color selects a
     * default color in convertView. The Bundle keys must match the ones onCreate reads.
     */
    public static AIConfirmDialog newInstance(String title, String message,
                                              String confirmText, String cancelText,
                                              int confirmColor, int cancelColor) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("confirmText", confirmText);
        bundle.putString("cancelText", cancelText);
        bundle.putInt("confirmColor", confirmColor);
        bundle.putInt("cancelColor", cancelColor);
        AIConfirmDialog dialog = new AIConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds a check box: isShowCheck makes it visible, checkValue is its starting state and
     * checkMsg its label. Its state at click time is handed to the confirm listener.
     */
    public static AIConfirmDialog newInstance(String title, String message,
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
        AIConfirmDialog dialog = new AIConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Adds the confirm countdown when isStartTimer is true. The check box flags are not stored, so
     * the check box is not set up.
     */
    public static AIConfirmDialog newInstance(String title, String message,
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
        AIConfirmDialog dialog = new AIConfirmDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private CountDownTimer countDownTimer;

    // Keeps the button disabled during a 5 second countdown shown in its label.
    private void startTimer(final TextView timeText) {
        // The button is disabled first, so it cannot be clicked until onFinish enables it again.
        timeText.setEnabled(false);
        timeText.setTextColor(getResources().getColor(R.color.black_9));
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // One is added to the whole seconds left, so the label counts 5 down to 1 instead
                // of 4 down to 0. For example, 4999 ms gives 4 + 1 = 5, and 1200 ms gives 1 + 1 =
                // 2.
                timeText.setText(String.format("%s（%ds）",
                        getString(R.string.know_str), (millisUntilFinished / 1000) + 1));
            }

            @Override
            public void onFinish() {
                // Restores the enabled state, the normal color and the plain label without the
                // seconds suffix.
                timeText.setEnabled(true);
                timeText.setTextColor(Utils.getTextColor(getContext(), confirmColor));
                timeText.setText(R.string.know_str);
            }
        }.start();
    }

    /**
     * Saved by convertView so hiddenCancel can reach the views later; it is null until then.
     */
    private DViewHolder holder;

    @Override
    public int setUpLayoutId() {
        return R.layout.ai_dialog_confirm;
    }

    @Override
    public void convertView(final DViewHolder holder, final BaseDialog dialog) {
        this.holder = holder;
        holder.setText(R.id.title, title);
        // setText returns the view it filled, so the same view is hidden when the message is null
        // or empty and shown otherwise.
        View msg = holder.setText(R.id.message, message);
        if (StringUtils.isEmpty(message)) {
            msg.setVisibility(View.GONE);
        } else {
            msg.setVisibility(View.VISIBLE);
        }
        final View confirm = holder.setText(R.id.confirm, confirmText);
        // The cast requires the checkTs view to be an AppCompatCheckBox. When isShowCheck is false
        // the view is left as the layout defines it.
        final AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.checkTs);
        if (isShowCheck) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(checkValue);
            checkBox.setText(checkMsg);
            // This listener only reports the toggle to analytics. The checked state itself is read
            // when confirm is clicked.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SensorsDataInstrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
        }
        View cancel = holder.setText(R.id.cancel, cancelText);
        // A color of 0 counts as unset and is replaced with a default color resource. Because the
        // field is overwritten, a later convertView call keeps that default.
        if (confirmColor == 0) {
            confirmColor = R.color.black_3;
        }
        if (cancelColor == 0) {
            cancelColor = R.color.black_7;
        }
        // The shared cancel_line divider is hidden when either button has no text, and the empty
        // button is hidden with it.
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
        // This runs after the colors are applied, because startTimer replaces the confirm text
        // color with its own until the countdown ends.
        if (isStartTimer) {
            startTimer((TextView) confirm);
        }

        // Cancel calls its listener first, then always dismisses the dialog.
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
                    // If checkTs is not found, false is reported instead of a check state.
                    if (checkBox != null) {
                        dialogConfirmListener.dOnClick(v, checkBox.isChecked());
                    } else {
                        dialogConfirmListener.dOnClick(v, false);
                    }
                }
                // Without a dismiss listener, the dialog stays open after confirm. When one is
                // set, the dialog is dismissed before that listener is called, and the listener
                // always receives false rather than the check box state.
                if (dismissDialogConfirmListener != null) {
                    dialog.dismiss();
                    dismissDialogConfirmListener.dOnClick(v, false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hides the cancel button and its divider after the views exist. Before convertView has run,
     * holder is null and the call does nothing.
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
    public void onDestroyView() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field keeps its Java default: null texts, 0 colors and false
        // flags.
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
        // A null or empty title is replaced with a fixed default, so the title view is never
        // blank.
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
     * Public and read only when confirm is clicked, so a listener set after the dialog is shown
     * still takes effect.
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
     * Only this setter returns the dialog, so it can be chained directly onto newInstance.
     */
    public AIConfirmDialog setDialogCancelListener(OnDialogCancelListener dialogCancelListener) {
        this.dialogCancelListener = dialogCancelListener;
        return this;
    }

}
