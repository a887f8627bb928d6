/*
 * RecyclerView adapter over a list of beans inflating one row layout; subclasses fill a row in
 * converts. setDatas swaps the list, notifyDataSetChangeds redraws it.
 */
package com.velrovio.screen.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AICommonAdapter<T> extends AIBaseRecyclerViewAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public AICommonAdapter(List<T> datas, int layoutId, Context context) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.mLayoutId = layoutId;
        this.mContext = context;
    }

    /** Fills the row of item at position; viewType is the row layout id. */
    public abstract void converts(AIViewHolder holder, T item, int position, int viewType);

    @Override
    public int getItemViewType(int position) {
        return mLayoutId;
    }

    @NonNull
    @Override
    public AIViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(viewType, parent, false);
        return new AIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AIViewHolder holder, int position) {
        bindClicks(holder, position);
        converts(holder, mDatas.get(position), position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    protected Object getItem(int position) {
        return mDatas.get(position);
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** Redraws every row; flag names the caller's list and does not narrow the refresh. */
    public void notifyDataSetChangeds(int flag) {
        notifyDataSetChanged();
    }
}
