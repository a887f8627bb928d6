/*
 * Switches the home feed to the tapped tab. It stores the new index, restores that tab's cached
 * page number into the list load helper, re-renders the feed, and records the tab's analytics
 * bean.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.index;

import com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor.HomeSensorUtil;
import com.valdenix.net.beans.home.FeedCacheBean;
import com.flyco.tablayout.listener.OnTabSelectListener;

class MainIndexFragment$9 implements OnTabSelectListener {
    public final MainIndexFragment this$0;

    public MainIndexFragment$9(MainIndexFragment mainIndexFragment) {
        this$0 = mainIndexFragment;
    }

    @Override
    public void onTabReselect(int i) {
    }

    @Override
    public void onTabSelect(int i) {
        MainIndexFragment.setTabIndex(this.this$0, i);
        // The cache is read by the new index, so setTabIndex must run first. An index beyond
        // getFeedCaches' size throws.
        MainIndexFragment.getListLoadHelper(this.this$0).setCurrentPage(((FeedCacheBean) MainIndexFragment.getFeedCaches(this.this$0).get(MainIndexFragment.getTabIndex(this.this$0))).page);
        MainIndexFragment.renderCurrentFeed(this.this$0);
        HomeSensorUtil.homePageElementClick(MainIndexFragment.getWebContext(this.this$0), ((FeedCacheBean) MainIndexFragment.getFeedCaches(this.this$0).get(MainIndexFragment.getTabIndex(this.this$0))).sensorBean);
    }

    @Override
    public boolean interceptClick(int i) {
        // Always returns false, so no tab click is intercepted.
        return false;
    }
}
