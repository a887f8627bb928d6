/*
 * Pages one WebViewFragment per order tab, keyed by tabId, and supports reordering tabs without
 * recreating their fragments. The constructor pairs each tabId with the fragment at the same index
 * and gives it a fixed id. Later reorders replace only the ordered tabId list. The pager learns
 * where each existing fragment moved by comparing the previous order with the new one.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ValdeNix.InsuranceForAndroid.cloud.web.WebViewFragment;
import com.valdenix.net.beans.order.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDragTabSortAdapter extends FragmentPagerAdapter {

    public Map<String, Fragment> fragmentMap = new HashMap<>();
    public List<String> pageTitles = new ArrayList<>();
    public List<String> tabIds = new ArrayList<>();
    public WebViewFragment currentFragment;
    /**
     * Ids start at 1 and are handed out in constructor order, so tabIds "a", "b", "c" get 1, 2, 3.
     */
    public int idCounter = 1;
    public Map<String, Integer> itemIds = new HashMap<>();// 按 tabId 缓存的 ID

    /**
     * Snapshot of the order before the latest change; getItemPosition compares it against
     * pageTitles.
     */
    public List<String> lastTitles = new ArrayList<>();

    public OrderDragTabSortAdapter(@NonNull FragmentManager fm, List<WebViewFragment> fragments, List<MenuBean> titles) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        itemIds.clear();
        lastTitles.clear();
        pageTitles.clear();
        fragmentMap.clear();
        for (int i = 0; i < titles.size(); i++) {
            pageTitles.add(titles.get(i).tabId);
            tabIds.add(titles.get(i).tabId);
            // A repeated tabId keeps the id from its first occurrence, while fragmentMap keeps the
            // fragment from its last.
            if (!itemIds.containsKey(titles.get(i).tabId)) {
                itemIds.put(titles.get(i).tabId, idCounter++);
            }
            fragmentMap.put(titles.get(i).tabId, fragments.get(i));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentMap.get(getPageTitle(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the tabId rather than a display label; both the fragment lookup and the item id
        // are keyed by this value.
        return pageTitles != null ? pageTitles.get(position) : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return pageTitles != null ? pageTitles.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds fragment tags from this id, so a tab keeps the same id and
        // reattaches its existing fragment wherever it moves.
        return itemIds.size() > 0 ? itemIds.get(getPageTitle(position)) : super.getItemId(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Assumes every page object is a WebViewFragment and matches its getTitle() against the
        // stored tabIds. For example, with lastTitles ["a","b","c"] and a new order ["b","a","c"],
        // "a" moves from 0 to 1 and 1 is returned, "c" stays at 2 and gets POSITION_UNCHANGED, and
        // a title no longer present gets POSITION_NONE.
        WebViewFragment fragment = (WebViewFragment) object;
        int oldPosition = lastTitles.indexOf(fragment.getTitle());
        int pageCount = getCount();
        int newPosition = -1;
        for (int i = 0; i < pageCount; i++) {
            if (getPageTitle(i).equals(fragment.getTitle())) {
                newPosition = i;
                break;
            }
        }
        if (newPosition != -1 && newPosition == oldPosition) {
            return POSITION_UNCHANGED;
        }
        return newPosition != -1 ? newPosition : POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        // The super call makes the pager ask getItemPosition again, so lastTitles must still hold
        // the previous order at that point; it is refreshed only afterwards.
        super.notifyDataSetChanged();
        lastTitles.clear();
        int pageCount = getCount();
        for (int i = 0; i < pageCount; i++) {
            CharSequence title = getPageTitle(i);
            lastTitles.add((String) title);
        }
    }

    public void notifyDataSetChanged(List<MenuBean> titles) {
        // Only the order changes here; fragmentMap and itemIds keep what the constructor gave
        // them, so the new list should contain only tabIds the adapter was built with, since
        // fragmentMap has no entry for any other.
        pageTitles.clear();
        for (MenuBean tab : titles)
            pageTitles.add(tab.tabId);
        notifyDataSetChanged();
    }

    public WebViewFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Tracks the page the pager currently shows; getCurrentFragment exposes it.
        currentFragment = ((WebViewFragment) object);
        super.setPrimaryItem(container, position, object);
    }
}
