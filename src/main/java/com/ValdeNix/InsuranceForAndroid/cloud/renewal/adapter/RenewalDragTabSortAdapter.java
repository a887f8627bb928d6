/*
 * Serves one WebViewFragment per tab to a ViewPager and lets the tab order change without
 * recreating pages. Every tab is keyed by its tabId. pageTitles holds the current order, fragments
 * and itemIds map each id to its page and stable id, and lastTitles keeps the order from the last
 * refresh. After a drag, notifyDataSetChanged(list) rewrites pageTitles. The pager then asks
 * getItemPosition about each page, which compares against lastTitles, and lastTitles is rebuilt
 * from the new order.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.renewal.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewFragment;
import com.valdenix.net.beans.renewal.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序的fragment页面适配器
 */
public class RenewalDragTabSortAdapter extends FragmentPagerAdapter {
    // 管理的Fragment
    public Map<String, Fragment> fragments = new HashMap<>();
    // 页面标题
    public List<String> pageTitles = new ArrayList<>();
    /**
     * Keeps the order given to the constructor; reordering never changes it.
     */
    public List<String> tabIds = new ArrayList<>();
    /**
     * Counter for stable ids, starting at 1. Each new tabId takes the next value, so an id stays
     * tied to its tab rather than to a position.
     */
    public int nextItemId = 1;
    // 标题对应的itemId
    public Map<String, Integer> itemIds = new HashMap<>();
    // 上次刷新时的标题顺序
    public List<String> lastTitles = new ArrayList<>();
    public WebViewFragment currentFragment;

    public RenewalDragTabSortAdapter(FragmentManager fm, List<WebViewFragment> fragmentList, List<MenuBean> dragTabList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        itemIds.clear();
        lastTitles.clear();
        // 添加到ViewPager中的页面标题
        pageTitles.clear();
        // 管理的Fragment
        fragments.clear();
        // fragmentList and dragTabList are read by the same index, so they must be equally long
        // and in the same order. A repeated tabId keeps its first itemId, but its fragment entry
        // is replaced by the later page.
        for (int i = 0; i < dragTabList.size(); i++) {
            // 标题
            pageTitles.add(dragTabList.get(i).tabId);
            tabIds.add(dragTabList.get(i).tabId);
            // itemid
            if (!itemIds.containsKey(dragTabList.get(i).tabId)) {
                itemIds.put(dragTabList.get(i).tabId, nextItemId++);
            }
            fragments.put(dragTabList.get(i).tabId, fragmentList.get(i));
        }
    }

    @Override
    public int getCount() {
        if (pageTitles != null) {
            return pageTitles.size();
        }
        return 0;
    }

    public WebViewFragment getCurrentFragment() {
        return currentFragment;
    }
    /**
     * 得到每个页面
     */
    @Override
    @NonNull
    public Fragment getItem(int position) {
        // Looks up the page by the tab id at this position, so after a reorder the same fragment
        // instance comes back at its new position.
        return fragments.get(getPageTitle(position));
    }

    @Override
    public long getItemId(int position) {
        // 给每个Item一个ID
        if (itemIds.size() > 0) {
            // Returns the id fixed when the tab was first added, which FragmentPagerAdapter uses
            // to find an existing fragment. Example: tabs [a,b] get ids 1 and 2 and keep them
            // after being swapped to [b,a].
            return itemIds.get(getPageTitle(position));
        }
        return super.getItemId(position);
    }

    /**
     * 根据标题判断页面位置是否变化
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every object passed in must be a WebViewFragment. Its getTitle() is matched against the
        // tab ids held in pageTitles and lastTitles.
        WebViewFragment webViewFragment = (WebViewFragment) object;
        //得到原先的位置
        int oldPos = lastTitles.indexOf(webViewFragment.getTitle());
        //得到现在的位置
        int newPos = -1;
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (getPageTitle(i).equals(webViewFragment.getTitle())) {
                newPos = i;
                break;
            }
        }
        // Example: last order [a,b,c], new order [c,a,b]. Page a moves from 0 to 1, so this
        // returns 1. A page whose title is no longer listed returns POSITION_NONE.
        if (newPos != -1 && newPos == oldPos) {
            //位置未变，就不用重新设置
            return POSITION_UNCHANGED;
        }
        return newPos != -1? newPos: POSITION_NONE;
    }

    /**
     * 拖拽排序更新适配器
     */
    public void notifyDataSetChanged(List<MenuBean> dragTabList) {
        // Only the order changes here; fragments and itemIds are not extended. The list must
        // therefore hold only tab ids given at construction.
        pageTitles.clear();
        // 重置适配器中页面的排列顺序
        for (MenuBean tab : dragTabList) {
            pageTitles.add(tab.tabId);
        }
        notifyDataSetChanged();
    }

    /**
     * 得到页面标题
     */
    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        if (pageTitles != null) {
            return pageTitles.get(position);
        }
        return super.getPageTitle(position);
    }

    /**
     * 当页面设置显示
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //记录当前显示的Fragment
        currentFragment = (WebViewFragment) object;
        // Remembered so getCurrentFragment returns the page now shown.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // The super call runs first, so getItemPosition still compares against the previous order.
        // lastTitles is then rebuilt for the next change.
        super.notifyDataSetChanged();
        //记录当前所有标题位置
        lastTitles.clear();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            lastTitles.add((String) getPageTitle(i));
        }
    }
}
