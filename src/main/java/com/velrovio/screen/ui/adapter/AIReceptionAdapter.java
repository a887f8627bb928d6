/*
 * Shows a list of image URLs, each item covered by a loading animation until its image arrives.
 * onCreateViewHolder inflates the item layout and the holder caches its two image views.
 * onBindViewHolder starts the animation and the real load on every bind, and the load's listener
 * hides the animation once the image is ready.
 */
package com.velrovio.screen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velrovio.screen.R;
import com.velrovio.screen.utils.ListUtil;

import java.util.List;

public class AIReceptionAdapter extends RecyclerView.Adapter<AIReceptionAdapter.ReceptionViewHolder> {

    private final Context mContext;
    private final List<String> dataList;

    public AIReceptionAdapter(List<String> dataList, Context context) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // Returns zero when ListUtil reports the list empty, so binding never reads dataList in
        // that case.
        if (ListUtil.isEmpty(dataList)) {
            return 0;
        }
        return dataList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ReceptionViewHolder holder, int position) {
        // The animation is restarted and made visible on every bind because a recycled holder may
        // have hidden it for an earlier item.
        Glide.with(mContext).load(R.mipmap.ai_gif_loading)
                .into(holder.loadingImage);
        holder.loadingImage.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(dataList.get(position))
                .listener(new RequestListener<Drawable>() {
                    // On failure the animation stays visible; returning false lets Glide handle
                    // the target as usual.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e,
                                                Object model,
                                                Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        // Returning false after hiding the animation lets Glide still put the
                        // image into receptionImage.
                        holder.loadingImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.receptionImage);

    }

    @NonNull
    @Override
    public ReceptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReceptionViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.ai_item_reception_layout, parent, false));
    }

    /**
     * Looks up both image views once per inflated item so binding does not search the layout
     * again.
     */
    public static class ReceptionViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView receptionImage;
        AppCompatImageView loadingImage;

        public ReceptionViewHolder(@NonNull View itemView) {
            super(itemView);
            receptionImage = itemView.findViewById(R.id.receptionImage);
            loadingImage = itemView.findViewById(R.id.loadingImage);
        }
    }
}
