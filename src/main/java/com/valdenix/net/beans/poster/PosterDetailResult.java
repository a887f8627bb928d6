/*
 * A poster with its QR code choices.
 */
package com.valdenix.net.beans.poster;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * datas holds the poster, its QR code options, a service address, the source id and name, and a
 * pop-up's title, description, link and two button texts.
 */
public class PosterDetailResult extends BaseResult {
    public DatasBean datas;
    public static class DatasBean {
        public PosterDetailBean poster;
        public List<PosterQrCodeBean> posterQrs;
        public String serviceUrl;
        public String sourceId;
        public String sourceName;
        public String type;
        /**
         * A boxed Integer, so it stays null when the reply omits it, and unboxing it then throws.
         */
        public Integer hasPopup;
        public String popupTitle;
        public String popupDescription;
        public String jumpUrl;
        public String leftButton;
        public String rightButton;
    }
}
