/*
 * Wraps a horizontal RecyclerView of color items and reports item clicks by position through a
 * ColorSelectCallback. initView inflates the layout and attaches one ColorListAdapter per
 * construction. updateColors hands a list and a click handler to that adapter. setSelect passes
 * the highlighted index straight to it.
 */
package com.valdenix.hslib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdenix.hslib.R;
import com.valdenix.hslib.adapter.ColorListAdapter;
import com.valdenix.hslib.tools.resources.ColorItem;

import java.util.List;

public class ColorListView extends FrameLayout {

    /**
     * Receives the clicked item's adapter position, not the ColorItem itself.
     */
    public interface ColorSelectCallback {
        void onColorSelected(int position);
    }

    public RecyclerView recyclerView;
    public ColorListAdapter adapter;
    public List<ColorItem> items;
    public ColorSelectCallback callback;

    public ColorListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ColorListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColorListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ColorListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {

        // With attachToRoot true, the layout's children are added to this FrameLayout and root is
        // this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_color_list, this, true);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_colors);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(manager);

        adapter = new ColorListAdapter(context);

        recyclerView.setAdapter(adapter);
    }

    public void updateColors(List<ColorItem> colorList, ColorSelectCallback callback) {

        // Compares references only: passing the same list instance again, even with changed
        // contents or a new callback, returns without touching the adapter.
        if (items == colorList) {
            return;
        }

        items = colorList;
        this.callback = callback;

        // The listener reads the callback field at click time, so clicks go to whichever callback
        // the last applied update stored.
        adapter.setData(items, new ColorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object unit, int position) {
                // Trigger callback function.
                ColorListView.this.callback.onColorSelected(position);
            }
        });
    }

    /**
     * This view keeps no selected index of its own; selection state lives in the adapter.
     */
    public void setSelect(int index) {
        adapter.setSelect(index);
    }
}
