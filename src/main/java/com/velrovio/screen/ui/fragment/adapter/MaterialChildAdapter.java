/*
 * Binds each MaterialGroupListBean to a recycler row. It puts the title into titleName and loads
 * coverUrl into coverImage through the view holder's network-image helper. It keeps no state
 * beyond the base adapter's list.
 */
package com.velrovio.screen.ui.fragment.adapter;

import android.content.Context;

import com.velrovio.screen.R;
import com.velrovio.screen.bean.MaterialGroupListBean;
import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.List;

public class MaterialChildAdapter extends AICommonAdapter<MaterialGroupListBean> {


    public MaterialChildAdapter(List<MaterialGroupListBean> datas, int layoutId, Context context) {
        super(datas, layoutId, context);
    }

    @Override
    public void converts(AIViewHolder holder, MaterialGroupListBean bean, int position, int viewType) {
        holder.setText(R.id.titleName, bean.title);
        holder.setImageNetUrl(R.id.coverImage, bean.coverUrl);
    }
}
