/*
 * Item-click listener for BaseQuickAdapter lists that drops any click arriving within 800 ms of
 * the last accepted one and forwards the rest to onBlockQuickItemClick.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.itemlistener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BlockQuickItemClickListener implements OnItemClickListener {

    private static final long MULTI_CLICK_INTERVAL = 800;

    private long lastClickTime;

    public BlockQuickItemClickListener() {
    }

    /**
     * lastClickTime moves only on accepted clicks and starts at 0, so the first click always
     * passes. With taps at 0, 500 and 1000 ms, the 500 ms tap is dropped and the 1000 ms tap is
     * accepted.
     */
    public boolean isFastClick() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < MULTI_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = nowTime;
        return false;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isFastClick()) return;
        onBlockQuickItemClick(adapter, view, position);
    }

    public abstract void onBlockQuickItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
