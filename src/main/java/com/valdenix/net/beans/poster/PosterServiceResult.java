/*
 * Response wrapper for poster service data: popup settings (whether to show, title, description,
 * buttons, jump URL), a sign flag and the source id, name, type and service URL.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;

public class PosterServiceResult extends BaseResult {

    public DatasBean datas;

    public static class DatasBean {

        /**
         * Defaults to 0 so an unset value reads as no popup.
         */
        public Integer hasPopup=0;
        public String popupTitle;
        public String popupDescription;
        /**
         * Boxed with no default; null when the response omits it.
         */
        public Integer isSign;
        public String jumpUrl;
        public String leftButton;
        public String rightButton;
        public String sourceId;
        public String sourceName;
        public String type;
        public String serviceUrl;

    }
}
