/*
 * Hot words for the search bar.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class SearchTitleHotForwardResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public List<String> hotWords;
    }
}
