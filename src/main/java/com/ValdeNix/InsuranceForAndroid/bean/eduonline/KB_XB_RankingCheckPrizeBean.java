/*
 * Wraps a ranking prize check response: whether a prize exists, whether it was received, the
 * ranked position, the first name and the share info.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

public class KB_XB_RankingCheckPrizeBean {

    public String status;
    public String message;
    public BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        public String hasPrize;
        public KB_XB_ShareBean shareInfo;
        private String position;
        private String hasReceived;
        private String firstName;

        public KB_XB_ShareBean getShareInfo() {
            return shareInfo;
        }

        public String getFirstName() {
            return StringUtil.secureStr(firstName);
        }

        /**
         * True only when hasPrize is "1" and hasReceived is "0", so a prize already received
         * reports false.
         */
        public boolean isHasPrize(){
            return TextUtils.equals("1",hasPrize)&&TextUtils.equals("0",hasReceived);
        }
        /**
         * Any parse failure, including a null position, yields -1.
         */
        public int getPosition() {
            try {
                return Integer.valueOf(position);
            }catch (Exception e){
                return -1;
            }
        }
    }
}
