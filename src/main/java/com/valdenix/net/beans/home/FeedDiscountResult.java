/*
 * Commission discount rates of a product by payment years.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class FeedDiscountResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String payYears;
        public String rate;
    }
}
