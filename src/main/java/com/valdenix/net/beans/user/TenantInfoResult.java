/*
 * Wraps the tenant response body. datas splits into a tenant record with name and validity period,
 * and a tenantInfo record with contact, branding and display settings. Both nested classes are
 * plain public fields.
 */
package com.valdenix.net.beans.user;

import com.valdenix.net.beans.BaseResult;

public class TenantInfoResult extends BaseResult {
    public DatasBean datas;

    public static class DatasBean {
        /**
         * beginTime : string
         * endTime : string
         * isEnable : 0
         * shortName : string
         * tenantId : string
         * tenantName : string
         */

        public TenantBean tenant;
        /**
         * tenantId : string
         * infoId : string
         * customerPhone : string
         * domain : string
         * tenantLogo : string
         * loadingGif : string
         * companyName : string
         * serviceType : string
         * targetName : string
         * accessType : 0订单详情 1展业及接口  2隐藏二维码
         * icpInfo : string
         */

        public TenantInfoBean tenantInfo;

        public static class TenantBean {
            public String beginTime;
            public String endTime;
            /**
             * Kept as a String although the sample value is numeric, so compare it as text.
             */
            public String isEnable;
            public String shortName;
            public String tenantId;
            public String tenantName;

        }

        public static class TenantInfoBean {
            public String tenantId;
            public String infoId;
            public String customerPhone;
            public String domain;
            public String tenantLogo;
            public String loadingGif;
            public String companyName;
            public String serviceType;
            public String targetName;
            /**
             * An int, so an absent value reads as 0, which is one of the listed codes.
             */
            public int accessType;
            public String icpInfo;
        }
    }

}
