/* Stand-in for the utility classes bundled in the Polyv live SDK (com.plv.thirdpart.blankj), not served by any registry: only the members this app calls. */
package com.plv.thirdpart.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show();
    }
}
