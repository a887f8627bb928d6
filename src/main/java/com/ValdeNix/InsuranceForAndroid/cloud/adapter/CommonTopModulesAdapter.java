/*
 * Shows a caller-supplied list of ready-built View objects as RecyclerView rows, one per position,
 * each hosted in a fresh FrameLayout holder. setViews replaces the list and refreshes everything.
 * onBindViewHolder detaches the view from any former parent, moves its margins onto the row's
 * RecyclerView.LayoutParams and keeps only its width and height inside the frame.
 * onViewAttachedToWindow makes every row span all columns when a StaggeredGridLayoutManager lays
 * it out.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonTopModulesAdapter extends RecyclerView.Adapter<CommonTopModulesAdapter.VH> {
    /**
     * Backing list that positions index straight into; the adapter never inflates these views
     * itself and only ever hosts the same instances.
     */
    public final List<View> views = new ArrayList<>();

    /**
     * Frame params given to a hosted view, mapped to the params that view had before, so a later
     * bind still sees its original size and margins.
     */
    private final Map<ViewGroup.LayoutParams, ViewGroup.LayoutParams> hostedParams = new WeakHashMap<>();

    @Override
    public int getItemCount() {
        return views.size();
    }

    /**
     * 设置视图逻辑
     */
    public void setViews(List<View> customViews) {
        views.clear();

        if (customViews != null) {
            views.addAll(customViews);
        }

        // Refreshes the whole list, since the old and new lists are not compared; null input
        // leaves the adapter empty.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        View view = views.get(position);

        // A View can have only one parent and addView throws if it still has one, so the view is
        // pulled out of the frame or container it last sat in.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (hostedParams.containsKey(layoutParams)) {
            layoutParams = hostedParams.get(layoutParams);
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }

        ViewGroup.LayoutParams itemLayoutParams = holder.frame.getLayoutParams();
        RecyclerView.LayoutParams itemParams;
        if (itemLayoutParams instanceof RecyclerView.LayoutParams) {
            itemParams = (RecyclerView.LayoutParams) itemLayoutParams;
        } else {
            itemParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Margins move to the row so spacing between rows is kept: a view with MarginLayoutParams
        // margins 8,0,8,0 gives the row margins 8,0,8,0, while plain LayoutParams or none give
        // zero margins.
        if (marginLayoutParams != null) {
            itemParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        } else {
            itemParams.setMargins(0, 0, 0, 0);
        }

        holder.frame.setLayoutParams(itemParams);

        // A view without layout params defaults to MATCH_PARENT by WRAP_CONTENT; otherwise its
        // size, e.g. 300 by WRAP_CONTENT, is kept, but its margins are dropped because they now
        // sit on the row.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (layoutParams != null) {
            width = layoutParams.width;
            height = layoutParams.height;
        }

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
        hostedParams.put(frameParams, layoutParams);
        view.setLayoutParams(frameParams);
        // Clears whatever view this recycled frame held for an earlier position before adding the
        // new one.
        holder.frame.removeAllViews();
        holder.frame.addView(view);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout rv = new FrameLayout(parent.getContext());
        rv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VH(rv);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);

        try {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only staggered grids use this params type; under other layout managers the check
            // fails and nothing changes.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        } catch (Exception e) {
            Log.e("CommonTopModulesAdapter", e.getMessage(), e);
        }
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final FrameLayout frame;

        public VH(@NonNull View itemView) {
            super(itemView);
            frame = (FrameLayout) itemView;
        }
    }
}
