/*
 * Holds one banner page and exposes the item view itself as its image.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 必要的基类ViewHolder
 */
public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public BannerImageHolder(@NonNull View view) {
        super(view);
        // The item view must itself be an ImageView, or this cast throws.
        this.imageView = (ImageView) view;
    }
}
