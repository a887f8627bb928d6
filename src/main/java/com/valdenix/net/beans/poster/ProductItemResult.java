/*
 * Posters of one product.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Posters of one product: datas gives the product name and a nested Page holding the poster list
 * and its total count.
 */
public class ProductItemResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String productName;
        public Page page;
        public static class Page {
            public List<PosterItemBean> list;
            public int total;
        }
    }
}
