/*
 * Looks up the views of a BaseFragmentDialog layout by id, caching each one found.
 */
package com.valdenix.baselibrary.views.dialog.base;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

public class DViewHolder {
    /**
     * Cache of views already found, keyed by view id.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    public DViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        // Ids that are not found are not cached, so each call searches again and returns null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
