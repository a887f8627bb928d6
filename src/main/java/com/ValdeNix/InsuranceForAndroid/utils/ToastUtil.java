/*
 * Shows toasts that use a custom text view. Every public show method except showToast goes through
 * showToastSafe, which drops empty text and moves to the main thread through mainHandler when
 * needed. showToastNow then builds the view and shows it. The single static toast is cancelled
 * before each new one, so only the latest message stays on screen.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.conf.ApplicationConf;

public class ToastUtil {
    /**
     * Shared by all callers; when calls go through showToastSafe, it is read and replaced only on
     * the main thread.
     */
    public static Toast toast;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示简短的 toast
     * @param context 上下文
     * @param resId 自定义内容的id
     */
    public static void showToastShort(Context context, @StringRes int resId) {
        // context.getString runs on the calling thread before any thread switch, so the
        // resource-id variants need a non-null context.
        showToastSafe(context, context.getString(resId), Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showToastShortCenter(Context context, @StringRes int resId) {
        showToastSafe(context, context.getString(resId), Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * 显示长时间的 toast
     * @param context 上下文
     * @param resId 自定义内容的id
     */
    public static void showToastLong(Context context, @StringRes int resId) {
        showToastSafe(context, context.getString(resId), Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    /**
     * 显示简短的 toast
     * @param context 上下文
     * @param text 吐司内容
     */
    public static void showToastShort(Context context, String text) {
        showToastSafe(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showToastShortCenter(Context context, String text) {
        showToastSafe(context, text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    /**
     * 显示长时间的 toast
     * @param context 上下文
     * @param text 吐司内容
     */
    public static void showToastLong(Context context, String text) {
        showToastSafe(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    /**
     * 创建 toast 视图
     */
    public static TextView createToastView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setMinHeight(ScreenUtils.dip2px(context, 30));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(
            ScreenUtils.dip2px(context, 15),
            ScreenUtils.dip2px(context, 5),
            ScreenUtils.dip2px(context, 15),
            ScreenUtils.dip2px(context, 5)
        );
        textView.setBackground(
            ContextCompat.getDrawable(context, R.drawable.corner_radius10_grayf5)
        );
        textView.setTextColor(
            ContextCompat.getColor(context, R.color.white)
        );
        return textView;
    }

    /**
     * 在主线程中显示 toast
     * @param context 上下文
     * @param text 吐司内容
     * @param duration 显示时长
     * @param gravity 显示位置
     */
    public static void showToast(Context context, String text, int duration, int gravity) {
        // Calls showToastNow directly with no thread check, so callers must already be on the main
        // thread.
        showToastNow(context, text, duration, gravity);
    }

    /**
     * 安全显示 toast，非主线程时切换到主线程
     * @param context 上下文
     * @param text 吐司内容
     * @param duration 显示时长
     * @param gravity 显示位置
     */
    public static void showToastSafe(Context context, String text, int duration, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // From a background thread the work is posted to the main looper and runs after this
        // method has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> showToast(context, text, duration, gravity));
        } else {
            showToastNow(context, text, duration, gravity);
        }
    }

    /**
     * 实际执行显示 toast 的方法
     * @param context 上下文
     * @param text 吐司内容
     * @param duration 显示时长
     * @param gravity 显示位置
     */
    public static void showToastNow(Context context, String text, int duration, int gravity) {
        // A null context falls back to the application instance. Using the application context
        // keeps the static toast from holding on to an activity.
        Context applicationContext = context != null ? context.getApplicationContext() :
            ApplicationConf.getInstance();

        // Cancelling first stops toasts from piling up when messages arrive in quick succession.
        if (toast != null) {
            toast.cancel();
        }

        toast = new Toast(applicationContext);
        TextView textView = createToastView(applicationContext, text);
        toast.setView(textView);

        int yOffset = 0;
        // Only bottom toasts are lifted by 50 dp; centred toasts use an offset of 0.
        if (gravity == Gravity.BOTTOM) {
            yOffset = ScreenUtils.dip2px(applicationContext, 50);
        }

        toast.setGravity(gravity, 0, yOffset);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * 调试用途的 toast
     * @param context 上下文
     * @param text 吐司内容
     */
    public static void showDebugToast(Context context, String text) {
    }
}
