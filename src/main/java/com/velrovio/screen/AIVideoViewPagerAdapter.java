/*
 * Shows a list of prebuilt LinearLayout views as RecyclerView pages. Each holder inflates
 * ai_recycleview_item, and binding moves the view at that position into the holder's container.
 * The adapter inflates no page content itself; the caller builds and owns the views in the list.
 */
package com.velrovio.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AIVideoViewPagerAdapter extends RecyclerView.Adapter<AIVideoViewPagerAdapter.ViewHolder> {
    private List<LinearLayout> mData;//数据集合
    private final LayoutInflater mInflater;//获取布局文件

    //构造方法，传入数据集合
    public AIVideoViewPagerAdapter(Context context, List<LinearLayout> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero items.
        return mData.size();//返回数据的长度
    }

    /**
     * Only swaps the list reference; no change notification is sent from here.
     */
    public void setmData(List<LinearLayout> mData) {
        this.mData = mData;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView myTextView;
        RelativeLayout relativeLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.container);
        }
    }


    //加载布局文件
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.ai_recycleview_item, parent, false);
        return new ViewHolder(view);
    }
    //把数据展示到recycleView
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Clears whatever page view this recycled holder showed before, so the container holds
        // exactly one child and the old view is detached from it.
        if(holder.relativeLayout.getChildCount()>0){
            holder.relativeLayout.removeAllViews();
        }
        View page = this.mData.get(position);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        holder.relativeLayout.addView(page);
    }
}
