/*
 * Holds a lottery draw response: validity, status, message and the list of prizes with their
 * names, pictures, tips, counts and types.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class LuckDrawResult {

    public String valid;
    public String message;
    public String status;
    public List<BodyBean> body;

    public static class BodyBean {
        /**
         * A plain boolean that starts as false unless it is set.
         */
        public boolean isShowStroke;
        public String prizeName;
        public String id;
        public String lotteryId;
        public String prizePicUrl;
        public String prizeTips;
        public String prizeNum;
        public String prizeTypeCode;
        public String remark;
        public String prizeTypeName;
    }
}
