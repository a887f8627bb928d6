/*
 * Response for a single course comment; the body adds helpers that turn the string thumbs,
 * isThumbs and anonymity fields into display values and apply a local like.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

public class KB_XB_CommentDetailBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {

        public String sendTime;
        public String phone;
        public String point;
        public String anonymity;
        public String progress;
        public String isThumbs;
        public String id;
        public String userId;
        public String avatar;
        public String content;
        public String realName;
        public String thumbs;
        public String courseId;

        /**
         * Parses thumbs and returns 0 when it is null or not a number, so a bad count still lets a
         * like be applied.
         */
        private int getThumbs() {
            int val = 0;
            try {
                val = Integer.valueOf(thumbs);
            } catch (Exception e) {

            }
            return val;
        }

        public boolean getIsThumbs() {
            return TextUtils.equals("1", isThumbs);
        }

        /**
         * Only true changes state: thumbs "12" becomes "13" and isThumbs becomes "1"; false leaves
         * both fields unchanged.
         */
        public void setIsThumbs(Boolean thumbsUp) {
            if (thumbsUp) {
                thumbs = String.valueOf(getThumbs() + 1);
                isThumbs = "1";
            }
        }

        /**
         * Anonymity "1" hides the identity; otherwise realName is used, falling back to phone when
         * realName is null or empty.
         */
        public String getName() {
            String userName;
            if (TextUtils.equals("1", anonymity)) {
                userName = "匿名";
            } else {
                userName = TextUtils.isEmpty(realName) ? phone : realName;
            }
            return userName;
        }
    }
}
