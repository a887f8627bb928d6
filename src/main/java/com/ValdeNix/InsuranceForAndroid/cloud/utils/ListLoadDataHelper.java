/*
 * Keeps the page number of a paged list. initData/refreshData ask the observer for the first
 * page, loadMoreData for the page after the last one loaded; the observer fetches it and hands the
 * items back through loadEnd, which moves the page on and calls onLoadEnd with the status of the
 * load that was asked for.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

import java.util.List;

public class ListLoadDataHelper<T> {
    private final int firstPage;
    private final ListLoadDataLifeCycleObserver observer;
    /** Last page that loadEnd accepted; firstPage - 1 while nothing is loaded. */
    private int currentPage;
    /** Page asked for by the running load. */
    private int requestPage;
    private ListLoadStatus listLoadStatus = ListLoadStatus.DEFAULT;

    public ListLoadDataHelper(int firstPage, ListLoadDataLifeCycleObserver observer) {
        this.firstPage = firstPage;
        this.observer = observer;
        this.currentPage = firstPage - 1;
    }

    public void initData() {
        startLoad(firstPage, ListLoadStatus.INIT);
    }

    public void refreshData() {
        startLoad(firstPage, ListLoadStatus.INIT);
    }

    public void loadMoreData() {
        startLoad(currentPage + 1, ListLoadStatus.LOAD_MORE);
    }

    private void startLoad(int page, ListLoadStatus status) {
        requestPage = page;
        listLoadStatus = status;
        observer.onLoadStart(page, status, null);
    }

    /**
     * Ends the running load. A first-page load always moves the page back to the first page; a
     * load-more moves it on only when items came back, so a failed page is asked for again.
     */
    @SuppressWarnings("unchecked")
    public void loadEnd(List<?> list, boolean hasMore) {
        if (listLoadStatus != ListLoadStatus.LOAD_MORE || (list != null && !list.isEmpty())) {
            currentPage = requestPage;
        }
        observer.onLoadEnd(list, hasMore, listLoadStatus, currentPage, null);
    }

    /** Back to the state before any load. */
    public void setReductionStatus() {
        listLoadStatus = ListLoadStatus.DEFAULT;
        currentPage = firstPage - 1;
        requestPage = firstPage;
    }

    public ListLoadStatus getListLoadStatus() {
        return listLoadStatus;
    }

    public interface ListLoadDataLifeCycleObserver<L extends List<?>> {
        void onLoadStart(int page, ListLoadStatus status, Object extra);

        void onLoadEnd(L list, boolean hasMore, ListLoadStatus status, Object page, Object extra);
    }
}
