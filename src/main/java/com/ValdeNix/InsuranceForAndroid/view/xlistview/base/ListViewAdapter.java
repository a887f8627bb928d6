/*
 * BaseAdapter over a list that inflates one layout per row and hands the row's XViewHolder, item
 * and position to convert.
 */
package com.ValdeNix.InsuranceForAndroid.view.xlistview.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement only convert; getView fetches or builds the row holder and passes it on
 * with the item and position.
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int layoutId;

    public ListViewAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getItem never touch null. A non-null
        // list is kept as given, so later changes to it need notifyDataSetChanged.
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        this.layoutId = layoutId;
    }

    public void setmDatas(List<T> datas) {
        this.mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        XViewHolder holder = XViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(XViewHolder holder, T item, int position);
}
