/*
 * Row holder for ListViewAdapter: inflates the row once, caches child views by id and offers
 * setters for the common bindings.
 */
package com.ValdeNix.InsuranceForAndroid.view.xlistview.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class XViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private XViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag ties the row view to its holder; get() relies on it to recover the holder when
        // the list hands back a recycled row.
        convertView.setTag(this);
    }

    public static XViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A recycled view whose tag is not an XViewHolder gets a freshly inflated row instead.
        // layoutId is not compared on reuse, so a recycled row is reused whatever layout it came
        // from.
        if (convertView == null || !(convertView.getTag() instanceof XViewHolder)) {
            return new XViewHolder(context, parent, layoutId);
        }
        return (XViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The first call for an id searches the row with findViewById and caches the result. The cast
     * is unchecked, so a wrong target type fails with ClassCastException where the caller assigns
     * it.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * Returns the TextView rather than the holder, unlike the other setters, so it cannot be
     * chained with them.
     */
    public TextView setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return view;
    }

    public XViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public XViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        // The colour resource is resolved through the row view's own context.
        view.setTextColor(convertView.getContext().getResources().getColor(colorRes));
        return this;
    }

    public XViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
