/*
 * One page of posters.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * A page of posters: datas holds the entries of this page and a total count as an int.
 */
public class PosterListResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public List<PosterItemBean> list;
        public int total;
    }
}
