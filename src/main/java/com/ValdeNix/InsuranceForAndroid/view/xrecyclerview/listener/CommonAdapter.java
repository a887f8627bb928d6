/*
 * BaseRecyclerViewAdapter that inflates one layout for every row and hands the row to converts
 * together with the item, position and view type. It also remembers one selected position.
 */
package com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseRecyclerViewAdapter<T> {
    protected final Context mContext;
    protected final int layoutId;
    protected int selectPosition = -1;

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public CommonAdapter(List<T> datas, int layoutId, Context context) {
        this(context, layoutId);
        if (datas != null) {
            this.datas = datas;
        }
    }

    public void setSelectPostion(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    protected void bind(ViewHolder holder, T item, int position) {
        converts(holder, item, position, getItemViewType(position));
    }

    public abstract void converts(ViewHolder holder, T item, int position, int viewType);
}
