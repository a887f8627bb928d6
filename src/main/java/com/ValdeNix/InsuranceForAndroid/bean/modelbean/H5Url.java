/*
 * Response model for online page addresses. Each BodyBean is one server entry keyed by urlType,
 * and setUrl copies it into the matching slot of a shared H5UrlObject. Calling setUrl once per
 * entry fills the object, and because every call also overwrites type, type ends up holding the
 * last entry's urlType. Some types take the server's appUrl, while others get a fixed relative
 * path with placeholders.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import java.util.List;

/**
 * Description: 线上url
 */
public class H5Url {
    public String status;
    public String message;
    public List<BodyBean> body;

    /**
     * Collects one address per type; each field is written by its matching urlType case in
     * BodyBean.setUrl and stays null when no entry of that type arrives.
     */
    public static class H5UrlObject {
        public String type;

        public String hignMUrl;//2 mpb  高端医疗计划书
        public String lifeUlr;//1  寿险计划书
        public String lifeInsureOrderUrl;//4  寿险保单
        public String hignMedicaOrderlUrl;//5  高端医疗保单
        public String goodClaimUrl;//6  好理赔
        public String policyManagerUrl;//7 保单管理
        public String myPlanUrl;//8 我的计划
        public String lifeCollectUrl;//9  寿险收金归档
        public String myClaimsUrl;//16 我的理赔
        public String homeMoneyUrl;//17 首页开门红
        public String kbTouTiao;//22
        public String studyPlan;//23 营销人学习体系
        public String renewalHighMUrl;//25
        public String databaseUrl;//	26	上传资源（个人资源）
        public String anliUrl;//27 最佳案例
        public String renewalAll;//28 续保汇总

        public String customManagerUrl;//11 客户经理
    }

    /**
     * Inner non-static class, so an instance needs an enclosing H5Url; it stands for one entry of
     * body.
     */
    public class BodyBean {

        public String urlType;
        public String urlName;
        public String appUrl;
        public String createTime;
        public String creator;
        public String editor;
        public String editTime;
        public String id;
        public String appendContent;
        public String paramName;//参数名 如tenantId
        public String paramEncryptType;//加密算法 null or SHA1/HMAC-SHA1/MD5/SHA1

        /**
         * A null target is ignored. type is set first, and then urlType picks which field receives
         * a value; urlType must be non-null for the String switch. Unknown types and "10" change
         * nothing beyond type.
         */
        public void setUrl(H5UrlObject h5UrlObject) {
            if (h5UrlObject == null) return;
            h5UrlObject.type = urlType;
            switch (urlType) {
                case "2":
                    // Types 2, 1, 8 and 26 ignore appUrl and store a fixed relative path; its
                    // {tenantId} and {token} placeholders are left as literal text here.
                    h5UrlObject.hignMUrl = "mpb/?tenantId={tenantId}&fromApp=kbApp&token={token}";
                    break;
                case "10":
                    break;
                case "1":
                    h5UrlObject.lifeUlr = "planbook/?tenantId={tenantId}&fromApp=kbApp&token={token}";
                    break;
                case "8":
                    h5UrlObject.myPlanUrl = "planbook/myPlanNew?tenantId={tenantId}&fromApp=kbApp&token={token}";
                    break;
                case "4":
                    // Type 4 appends "&status=-1" to appUrl, so "x?a=1" becomes "x?a=1&status=-1";
                    // appUrl must be non-null.
                    h5UrlObject.lifeInsureOrderUrl = appUrl.concat("&status=-1");
                    break;
                // The remaining types copy appUrl unchanged into their field, and a null appUrl is
                // stored as null.
                case "9":
                    h5UrlObject.lifeCollectUrl = appUrl;
                    break;
                case "5":
                    h5UrlObject.hignMedicaOrderlUrl = appUrl;
                    break;
                case "6":
                    h5UrlObject.goodClaimUrl = appUrl;
                    break;
                case "17":
                    h5UrlObject.homeMoneyUrl = appUrl;
                    break;
                case "16":
                    h5UrlObject.myClaimsUrl = appUrl;
                    break;
                case "11":
                    h5UrlObject.customManagerUrl = appUrl;
                    break;
                case "22":
                    h5UrlObject.kbTouTiao = appUrl;
                    break;
                case "25":
                    h5UrlObject.renewalHighMUrl = appUrl;
                    break;
                case "23":
                    h5UrlObject.studyPlan = appUrl;
                    break;
                case "27":
                    h5UrlObject.anliUrl = appUrl;
                    break;
                case "28":
                    h5UrlObject.renewalAll = appUrl;
                    break;
                case "7":
                    h5UrlObject.policyManagerUrl = appUrl;
                    break;
                case "26":
                    h5UrlObject.databaseUrl = "upl/datas?tenantId={tenantId}&fromApp=kbApp&token={token}";
                    break;
            }
        }
    }
}
