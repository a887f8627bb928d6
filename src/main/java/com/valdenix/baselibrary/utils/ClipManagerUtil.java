/*
 * Copies text or a URI to the system clipboard and reads text back from it. Only the plain-text
 * copy confirms with a short toast, and paste returns an empty string when anything fails.
 */
package com.valdenix.baselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.valdenix.baselibrary.R;

public class ClipManagerUtil {

    /**
     * 复制到粘贴板
     *
     * @param context
     * @param content 内容
     */
    public static void copyContent(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(clip);
        ToastUtil.showToastShort(context, R.string.copied);
    }

    /**
     * 复制到粘贴板
     *
     * @param context
     * @param content 内容
     */
    public static void copyUrlContent(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The string is parsed into a Uri and stored as a raw URI clip, with no confirmation
        // toast.
        ClipData clip = ClipData.newRawUri("Label", Uri.parse(content));
        cmb.setPrimaryClip(clip);
    }

    /**
     * 粘贴
     *
     * @param context
     * @return 内容
     */
    public static String paste(Context context) {

        String pasteContent = "";
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = cmb.getPrimaryClip();
            // Only the first clip item is read. A missing clip, or an item without text, throws
            // here, is caught, and leaves the empty default.
            pasteContent = data.getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pasteContent;
    }
}
