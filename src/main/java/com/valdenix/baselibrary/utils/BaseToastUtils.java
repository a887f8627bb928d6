/*
 * Shows toasts and keeps track of only the most recent one, so each new toast first cancels the
 * one before it.
 */
package com.valdenix.baselibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */
@SuppressLint("CheckResult")
public class BaseToastUtils {
  protected static final String NULL = "";
  public static Toast currentToast;

  /**
   * 取消Toast
   */
  public static void cancel() {
    // Clearing the reference after cancel makes a second cancel call do nothing.
    if (currentToast != null) {
      currentToast.cancel();
      currentToast = null;
    }
  }


  public static void showToastLong(Context context, String message) {
    toast(context, message, Toast.LENGTH_LONG);
  }

  public static void showToastShort(Context context, String message) {
    toast(context, message, Toast.LENGTH_SHORT);
  }

  // 调试模式Toast，当前不显示任何内容
  public static void showDebugToast(Context context, String message) {

  }

  public static void toast(Context context, String message, int duration) {
    try {
      // Cancelling first keeps at most one toast from this class on screen. Any exception from
      // creating or showing the toast is printed and otherwise ignored.
      cancel();
      currentToast = Toast.makeText(context, message, duration);
      currentToast.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
