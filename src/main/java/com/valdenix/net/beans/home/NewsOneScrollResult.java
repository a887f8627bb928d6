/*
 * Scrolling news headlines.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Headlines for a scrolling news line: each datas item pairs a title with the path it opens.
 */
public class NewsOneScrollResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String title;
        public String path;
    }
}
