/*
 * Wraps an inflated dialog layout and caches child views by id in a SparseArray, so repeated
 * lookups skip findViewById. Each setter fetches through getView and sets one property. The
 * caller's target type decides the cast, so passing an id of a non-TextView to setText throws
 * ClassCastException.
 */
package com.ValdeNix.InsuranceForAndroid.view.dialogfragments;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

/**
 * 功能描述：Dialog 专用
 */
public class DViewHolder {
    public SparseArray<View> views;
    public View itemView;

    public DViewHolder(View itemView) {
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 获取 DViewHolder对象
     */
    public static DViewHolder create(View itemView) {
        DViewHolder viewHolder = new DViewHolder(itemView);
        return viewHolder;
    }

    /**
     * 通过viewId获取控件
     */
    public <T extends View> T getView(@IdRes int viewId) {
        // An id that is not in the layout stores null, so later calls search again, and the
        // setters then throw NullPointerException.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置字符串
     */
    public TextView setText(@IdRes int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return view;
    }

    /**
     * 设置字符串
     */
    public TextView setText(@IdRes int viewId, @StringRes int strId) {
        // strId is a string resource id, not text, and TextView resolves it.
        TextView view = getView(viewId);
        view.setText(strId);
        return view;
    }

    /**
     * 设置图片
     */
    public void setBackgroundResource(@IdRes int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
    }

    /**
     * 设置背景颜色
     */
    public void setBackgroundColor(@IdRes int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(@IdRes int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
    }
}
