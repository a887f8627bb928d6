/*
 * Row holder of the reception room's RecyclerView adapters: caches the row's child views by id and
 * offers setters for text and network images.
 */
package com.velrovio.screen.view.recyclerview.listener;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class AIViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public AIViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /** Sets the text of the row's text view and returns that view. */
    public AppCompatTextView setText(int viewId, String text) {
        AppCompatTextView textView = getView(viewId);
        textView.setText(text);
        return textView;
    }

    /** Loads the image at url into the row's image view. */
    public void setImageNetUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public View getConvertView() {
        return itemView;
    }
}
