/*
 * BaseAdapter over a list of beans inflating one row layout, recycling rows through AIXViewHolder;
 * subclasses fill a row in convert.
 */
package com.velrovio.screen.view.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Items come from mData by position and each row's id is its position. getView reuses a row only
 * when it carries an AIXViewHolder tag.
 */
public abstract class AIListViewAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> mData;
    private final int layoutResId;

    public AIListViewAdapter(Context context, List<T> data, int layoutResId) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null
        // list is stored as given, so the caller's later changes appear after
        // notifyDataSetChanged.
        this.mData = data == null ? new ArrayList<>() : data;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(AIXViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AIXViewHolder holder;
        // Rows are reused only when tagged by an AIXViewHolder. Otherwise a row is inflated
        // against parent for its layout params but not attached, since the ListView adds it.
        if (convertView == null || !(convertView.getTag() instanceof AIXViewHolder)) {
            holder = new AIXViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        } else {
            holder = (AIXViewHolder) convertView.getTag();
        }
        // convert runs for new and recycled rows alike, so it must set every view it touches or
        // old values will remain on reused rows.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
