/*
 * Holds a banner list item's root view in the public field view so binding code can reach it
 * directly.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLiveHolder extends RecyclerView.ViewHolder {
    public View view;
    public BannerLiveHolder(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;

    }

}
