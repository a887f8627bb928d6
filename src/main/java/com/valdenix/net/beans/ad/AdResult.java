/*
 * Start-up adverts: type "3" splash, "4" home pop-up, each with state, validity window, image, action and display time.
 */
package com.valdenix.net.beans.ad;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

public class AdResult extends BaseResult {
    public List<DatasBean> datas;
    public static class DatasBean {
        public String type;
        public String imageUrl;
        public String state;
        public String startTime;
        public String endTime;
        public String userId;
        public String actionType;
        public String actionUrl;
        public String notes;
        public int showTime;
    }
}
