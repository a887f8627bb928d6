/*
 * Binds a list of strings to rows of the given layout through the shared AICommonAdapter base, but
 * its binding hook leaves every row untouched.
 */
package com.velrovio.screen.ui.adapter;

import android.content.Context;

import com.velrovio.screen.view.recyclerview.AICommonAdapter;
import com.velrovio.screen.view.recyclerview.listener.AIViewHolder;

import java.util.List;

public class VideoRecyclerAdapter extends AICommonAdapter<String> {

    public VideoRecyclerAdapter(List<String> datas, int layoutId, Context context) {
        super(datas, layoutId, context);
    }

    @Override
    public void converts(final AIViewHolder holder, final String bean, int position, int viewType) {

    }
}
