/*
 * Row holder of CommonAdapter, caching the row's child views by id.
 */
package com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.utils.ImageViewUtils;

/**
 * Each holder keeps its own cache, which stays valid because a RecyclerView holder keeps the same
 * itemView for its whole life.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The first call for an id searches itemView with findViewById, and later calls reuse the
     * cached view. The cast is unchecked, so a wrong target type fails with ClassCastException at
     * the caller.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public TextView setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return view;
    }

    /** Loads the picture at url into the image view, showing placeholder until it arrives. */
    public ImageView setImageUrl(int viewId, String url, int placeholder) {
        // The view comes through the same cache, and the loading is handed to the ImageViewUtils
        // instance got from the row's context.
        ImageView view = getView(viewId);
        ImageViewUtils.getInstance(itemView.getContext()).loadImage(url, view, placeholder);
        return view;
    }

    /** Like setImageUrl, with the home page's image options. */
    public ImageView setImageUrlIndex(int viewId, String url, int placeholder) {
        ImageView view = getView(viewId);
        ImageViewUtils.getInstance(itemView.getContext()).loadIndexImage(url, view, placeholder);
        return view;
    }

    /**
     * Like setText and the URL setters, this returns the view and not the holder, so calls are not
     * chained.
     */
    public ImageView setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return view;
    }
}
