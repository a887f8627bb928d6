/*
 * Row holder of AIListViewAdapter: the inflated row, kept as its tag, with its child views cached by id.
 */
package com.velrovio.screen.view.listview;

import android.util.SparseArray;
import android.view.View;

public class AIXViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    AIXViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
