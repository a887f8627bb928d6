/*
 * Holds a ranking share response: the user's avatar, name, position and QR code value, plus the
 * share content.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class KB_XB_RankingShareInfoBean {

    public String status;
    public String message;
    public BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        public String avatar;
        public KB_XB_ShareBean shareInfo;
        public String name;
        public String position;
        public String QRCode;

        public String getAvatar() {
            return avatar;
        }

        public String getPosition() {
            return position;
        }

        public String getQRCode() {
            return QRCode;
        }

        public KB_XB_ShareBean getShareInfo() {
            return shareInfo;
        }

    }
}
