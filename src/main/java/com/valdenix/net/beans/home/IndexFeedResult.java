/*
 * One page of the home product feed.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class IndexFeedResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public List<FeedItemBean> list;
        public int total;
    }
}
