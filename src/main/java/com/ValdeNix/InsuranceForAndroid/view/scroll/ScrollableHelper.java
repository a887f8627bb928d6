/*
 * Answers whether the scrollable view supplied by a ScrollableContainer is at its top, and flings
 * that view. The container is set with setCurrentScrollableContainer and asked again on each call,
 * so it may return a different view each time. isTop dispatches on the view's type to the static
 * checks. A missing view or an unsupported type counts as being at the top.
 */
package com.ValdeNix.InsuranceForAndroid.view.scroll;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.ArrowRefreshHeader;

public class ScrollableHelper {

    public ScrollableContainer scrollableContainer;


    public interface ScrollableContainer {

        /**
         * 获取可滚动的View（即AdapterView，ScrollView，RecyclerView，WebView等）
         */
        View getScrollableView();

    }

    /**
     * Returns null when no container has been set; otherwise returns whatever view the container
     * gives right now.
     */
    public final View getCurrentScrollableView() {
        View scrollableView = null;
        if (scrollableContainer == null) {
            return null;
        }
        scrollableView = scrollableContainer.getScrollableView();
        return scrollableView;
    }

    /**
     * 顶部是否可以下滑
     *
     * @return view为null时返回true
     */
    public boolean isTop() {
        View scrollableView = getCurrentScrollableView();
        if (scrollableView == null) {
            return true;
        }
        if (scrollableView instanceof AdapterView) {
            return isAdapterViewTop((AdapterView) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewTop((WebView) scrollableView);
        }
        return true;
    }


    public static boolean isAdapterViewTop(AdapterView adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstVisibleChild = adapterView.getChildAt(0);
            // Counts as top when there are no children, or when the first adapter item is visible
            // with its top edge at 0; a first item scrolled partly off has a negative top and
            // fails the check.
            if (firstVisibleChild == null
                    || (firstVisiblePosition == 0 && firstVisibleChild
                    .getTop() == 0)) {
                return true;
            }
        }
        return false;
    }


    public static boolean isScrollViewTop(ScrollView scrollView) {
        // A scroll offset of zero or less counts as top.
        if (scrollView != null && scrollView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }


    public static boolean isRecyclerViewTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView
                    .getLayoutManager();
            int firstVisiblePosition = 0;
            View firstVisibleChild;
            // Only a LinearLayoutManager or one of its subclasses is checked; any other layout
            // manager, or none at all, returns false.
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisiblePosition = ((LinearLayoutManager) layoutManager)
                        .findFirstVisibleItemPosition();
                firstVisibleChild = recyclerView.getChildAt(0);
                // An ArrowRefreshHeader as the first child counts as top whatever its offset, and
                // so does an empty list.
                return firstVisibleChild instanceof ArrowRefreshHeader||
                        firstVisibleChild == null
                        || (firstVisiblePosition == 0 && firstVisibleChild
                        .getTop() == 0);
            }
        }
        return false;
    }


    public static boolean isWebViewTop(WebView webView) {
        if (webView != null && webView.getScrollY() <= 0) {
            return true;
        }
        return false;
    }


    public void setCurrentScrollableContainer(
            ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }



    @SuppressLint("NewApi")
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        // Flings vertically with velocityY in the way each view type supports; a null or
        // unsupported view does nothing.
        View scrollableView = getCurrentScrollableView();
        if (scrollableView instanceof AbsListView) {
            ((AbsListView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
