/*
 * The contract for a vertical list that is fed a CommonAdapter and has one selected item. Callers
 * can set the selection with or without smooth scrolling, control whether items are clickable, and
 * get the item view with its new and old positions whenever the selection changes.
 */
package com.ValdeNix.InsuranceForAndroid.view.verticalscroll;

import android.view.View;

import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.listener.CommonAdapter;

/*
Listview 处理的部分接口
 */
public interface ListviewInterface {


    void setAdapter(CommonAdapter adapter);

    /**
     * 设置当前选中项
     */
    void setCurrentItem(int position);

    /**
     * 设置列表项是否可以被选中
     */
    void setItemClickable(boolean clickable);

    /**
     * 列表项是否可以被选中
     */
    boolean isItemClickable();

    void setCurrentItem(int position, boolean smoothScroll);

    /**
     * 设置列表项选中监听器
     */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /**
     * 列表项选中监听器
     */
    interface OnItemSelectedListener {

        boolean onItemSelected(View itemView, int newPosition, int oldPosition);
    }

}
