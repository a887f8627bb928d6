/* Stand-in for the utility classes bundled in the Polyv live SDK (com.plv.thirdpart.blankj), not served by any registry: only the members this app calls. */
package com.plv.thirdpart.blankj.utilcode.util;

public class ConvertUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
