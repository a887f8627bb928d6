/*
 * Holds the share configuration from a response: title, description, link, image and background
 * image for sharing, all under a single body object.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class ShareConfigResult {

    public BodyBean body;

    public static class BodyBean {
        /**
         * shareDes : 5000人正在学习的5大超实用app，推荐你【自媒体运营】
         * shareTitle : 大佬们都在偷偷学习的车险干货技巧！
         */

        public String shareDes;
        public String shareImage;
        public String shareTitle;
        public String shareUrl;
        public  String sharebgImage;
    }
}
