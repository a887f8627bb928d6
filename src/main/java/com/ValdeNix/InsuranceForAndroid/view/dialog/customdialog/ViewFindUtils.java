/*
 * Looks up child views by id and, through hold, caches them in a SparseArray stored as the parent
 * view's tag. This avoids repeated findViewById calls.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialog.customdialog;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    /**
     * 为每个view搞一个数组暂存，
     * 每次findview
     * 无非就是多加一个非空判断
     * 空的话添加到sparray中
     * 不为空的话返回该view，无需再
     * findviewById
     *
     * @param view
     * @param id
     * @param <T>
     * @return
     */
    public static <T extends View> T hold(View view, int id) {
        // The parent's tag is taken over as the cache, so it must not hold any other object or
        // this cast fails.
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            view.setTag(viewSparseArray);
        }
        View childView = viewSparseArray.get(id);
        // A failed lookup is stored as null, and get returns null for it, so that id is searched
        // again on every call.
        if (childView == null) {
            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }


    /**
     * Plain lookup with no caching.
     */
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
