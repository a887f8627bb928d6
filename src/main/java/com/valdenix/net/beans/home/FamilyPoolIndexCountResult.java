/*
 * Customer family pool counts with their list links.
 */
package com.valdenix.net.beans.home;

import com.valdenix.net.beans.BaseResult;

/**
 * Family pool counts for the home page: each count string sits beside the address of the list it
 * counts, covering f200, no activity and four host/traded combinations.
 */
public class FamilyPoolIndexCountResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public String f200Url;
        public String f200Count;
        public String noActivityCount;
        public String noActivityUrl;
        public String hostAndTradedCount;
        public String hostAndTradedUrl;
        public String hostAndNoTradedCount;
        public String hostAndNoTradedUrl;
        public String noHostAndTradedCount;
        public String noHostAndTradedUrl;
        public String noHostAndNoTradedCount;
        public String noHostAndNoTradedUrl;
    }
}
