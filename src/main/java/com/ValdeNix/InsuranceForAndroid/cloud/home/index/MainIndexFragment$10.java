/*
 * After the given view has been laid out, attaches the fragment's scroll listener to the feed list
 * and checks whether the view's top is already above the bottom edge of the screen. If it is, and
 * no load is running, it marks loading and asks the list load helper for data.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import android.view.View;

import com.valdenix.baselibrary.utils.ScreenUtils;

class MainIndexFragment$10 implements Runnable {
    public final MainIndexFragment this$0;
    public final View val$view;

    public MainIndexFragment$10(MainIndexFragment paramMainIndexFragment, View paramView) {
        this$0 = paramMainIndexFragment;
        val$view = paramView;
    }

    @Override
    public void run() {
        this.this$0.binding.rvIndexFragment.addOnScrollListener(MainIndexFragment.getScrollListener(this.this$0));
        int[] location = new int[2];
        this.val$view.getLocationOnScreen(location);
        // The offset is the view's screen y minus the screen height. At y 1800 on a 2000px screen
        // it is −200, meaning the view is visible.
        MainIndexFragment.setScrollOffset(this.this$0, location[1] - ScreenUtils.getScreenHeight(MainIndexFragment.getUploadContext(this.this$0)));
        // A load starts only when none is in progress and the offset is negative.
        if (MainIndexFragment.isLoadingMore(this.this$0) || MainIndexFragment.getScrollOffset(this.this$0) >= 0) {
            return;
        }
        MainIndexFragment.setLoadingMore(this.this$0, true);
        MainIndexFragment.getListLoadHelper(this.this$0).initData();
    }
}
