/*
 * Shows short text messages as Android toasts through a lazily created singleton.
 * showCenterLongToast builds a fresh, centred toast with a padded white-text view each time,
 * inside a callback handed to RxUtils.startTimer. toast() instead posts to the UI thread and keeps
 * reusing one Toast stored on the instance, so a new message replaces the text of the previous
 * one.
 */
package com.velrovio.screen.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velrovio.screen.R;
import com.velrovio.screen.ui.activities.utils.RxUtils;

public class ToastUtils {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance. The second
     * check inside the lock stops two threads that both saw null from creating two instances.
     */
    private static volatile ToastUtils toastUtils;
    private Toast toast;
    protected static final String NULL = "";

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        if (toastUtils == null) {
            synchronized (ToastUtils.class) {
                if (toastUtils == null) {
                    toastUtils = new ToastUtils();
                }
            }
        }
        return toastUtils;
    }

    public void showCenterLongToast(Context context, String info, boolean isLong) {
        RxUtils.getInstance().startTimer(1000L, tick -> {
            ViewGroup.LayoutParams paramsResult = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            AppCompatTextView appCompatButton = new AppCompatTextView(context);
            appCompatButton.setLayoutParams(paramsResult);
            appCompatButton.setPadding(ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 8), ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 8));
            appCompatButton.setText(info);
            appCompatButton.setTextColor(context.getResources().getColor(R.color.colorWhite));
            appCompatButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ai_toast_shape));

            // The Toast itself gets the application context, while the text view is built with the
            // caller's context for its resources.
            Toast toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (isLong) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.setView(appCompatButton);
            toast.show();
        });

    }

    public void showCenterToast(Context context, String info) {
        showCenterLongToast(context, info, false);
    }

    public void toast(final Context context, final String message) {
        try {
            AIThreadPoolUtils.runOnUiThread(() -> {
                // The application context of the first call stays in the shared toast for all later
                // messages; later calls only swap the text and show it again.
                if (toast == null) {
                    toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                toast.show();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
