/*
 * Live info reply: BaseResult plus a body holding a url string and a list of banner-like items.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class LiveInfoRes extends BaseResult {

    /**
     * body : {"list":[],"url":""}
     */

    public BodyBean body;

    public static class ListBean {
        /**
         * sort :
         * imageUrl :
         * targetUrl :
         * targetId :
         * type :
         * title :
         * id :
         */

        public String id;
        public String sort;
        public String imageUrl;
        public String targetId;
        public String targetUrl;
        public String type;
        public String title;
    }

    /**
     * In the sample both keys are present but empty: "" for url and [] for list.
     */
    public static class BodyBean {
        /**
         * list : []
         * url :
         */

        public String url;
        public List<ListBean> list;
    }
}
