/*
 * Response model for a popup with an effective time; AlertBody describes the popup and may nest
 * another AlertBody and an AppVersion record.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

/**
 * Description: ActiveAlert(生效弹窗)
 */
public class ActiveAlertBean {
    public AlertBody body;

    public static class AlertBody {
        public String id;
        public String createdAt;
        public String effectiveAt;
        public String endAt;
        public String styleType;
        public String pic;
        public String articleId;
        public String type;
        public String content;
        public String source;
        public String url;
        public AlertBody alert;
        public AppVersion version;


        /**
         * Prefixes a bare file name with the image-view path unless pic already starts with "http"
         * or already contains that path. The result is written back into pic, so repeated calls
         * never add the prefix twice; for example, "x.png" becomes "/view/img?fileName=x.png". pic
         * must be non-null.
         */
        public String getPic() {
            if (!pic.startsWith("http") && !pic.contains("/view/img?fileName=")) {
                pic = "/view/img?fileName=" + pic;
            }
            return pic;
        }
    }

    public static class AppVersion {
        public String id;
        public String pack;
        public String version;
        public String content;
        public String createdAt;
        public String effectiveAt;
        public String enforce;
        public String type;
    }
}
