/*
 * State of a paged list load driven by ListLoadDataHelper: DEFAULT before any load (or after a
 * reset), INIT for a load of the first page, LOAD_MORE for the next page.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils;

public enum ListLoadStatus {
    DEFAULT,
    INIT,
    LOAD_MORE
}
