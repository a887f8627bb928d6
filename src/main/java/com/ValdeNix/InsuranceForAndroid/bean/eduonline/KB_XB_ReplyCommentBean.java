/*
 * Wraps the result of sending a reply to a comment.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

public class KB_XB_ReplyCommentBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {
        public String message;
        public String flag; //flag	(String, optional): 0 成功 ,

        /**
         * Only "0" counts as success; any other value, including null, reads as failure.
         */
        public boolean isSentSuccess() {
            return TextUtils.equals("0",flag);
        }
    }
}
