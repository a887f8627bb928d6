/*
 * Tabs of the home product feed.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Tabs of the home feed, each with a menu id, a display name and a menu type; FeedCacheBean keeps
 * the same three fields per tab.
 */
public class IndexFeedTabResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String menuId;
        public String menuName;
        public String menuType;
    }
}
