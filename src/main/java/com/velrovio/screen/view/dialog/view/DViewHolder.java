/*
 * Wraps an inflated view and caches child lookups by id, so repeated getView calls skip
 * findViewById; the setters are thin helpers that go through that cache.
 */
package com.velrovio.screen.view.dialog.view;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

public class DViewHolder {
    /**
     * Keyed by view id. A null lookup is stored as well but repeated on every call, since get
     * returns null for it.
     */
    private SparseArray<View> views;
    private View convertView;

    private DViewHolder(View convertView) {
        this.convertView = convertView;
        this.views = new SparseArray<>();
    }


    public static DViewHolder create(View convertView) {
        DViewHolder holder=new DViewHolder(convertView);
        return holder;
    }

    public <T extends View>T getView(@IdRes int viewId) {
        View view=views.get(viewId);
        if(view==null)
        {
            view= convertView.findViewById(viewId);
            views.put(viewId,view);
        }
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result.
        return (T) view;
    }

    public void setBackgroundColor(@IdRes int viewId,int color) {
        View view=getView(viewId);
        view.setBackgroundColor(color);

    }
    public void setBackgroundResource(@IdRes int viewId,int ResourceId) {
        View view=getView(viewId);
        view.setBackgroundResource(ResourceId);
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view=getView(viewId);
        view.setOnClickListener(listener);
    }

    public TextView setText(@IdRes int viewId, String text) {
        TextView view= getView(viewId);
        // Null or empty text leaves the current text unchanged, and the view is still returned.
        if(TextUtils.isEmpty(text))
        {
            return view;
        }
        view.setText(text);
        return view;
    }

    public void setTextColor(@IdRes int viewId, int color) {
        TextView view= getView(viewId);
        view.setTextColor(color);
    }

    /**
     * This overload takes a string resource id instead of text.
     */
    public TextView setText(@IdRes int viewId, @StringRes int resId) {
       TextView view= getView(viewId);
       view.setText(resId);
       return view;
    }
}
