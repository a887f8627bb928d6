/*
 * Reply for a calendar task's state: BaseResult plus a datas object whose string fields hold a
 * status code and message together with the record and user identifiers shown in the sample.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.calendar;

import com.valdenix.net.beans.BaseResult;

public class CalendarTaskStateResult extends BaseResult{

    /**
     * datas : {"stsMsg":"string","id":"string","kbUserId":"string","stsCode":"string","agentCode":"string"}
     */

    public DatasBean datas;

    public static class DatasBean {
        /**
         * stsMsg : string
         * id : string
         * kbUserId : string
         * stsCode : string
         * agentCode : string
         */

        public String stsMsg;
        public String id;
        public String kbUserId;
        public String stsCode;
        public String agentCode;

    }
}
