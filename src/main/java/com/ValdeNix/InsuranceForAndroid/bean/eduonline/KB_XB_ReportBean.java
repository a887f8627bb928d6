/*
 * Holds the list of report reasons; each entry carries an id, its text and a selection flag that
 * the UI toggles.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import java.util.List;

public class KB_XB_ReportBean {

    public String message;

    public String status;

    public List<BodyBean> body;


    public static class BodyBean {
        public String id;
        public String descript;
        public boolean isSelect;

        /**
         * Matches both spellings, "其它" and "其他", so either text marks the entry as the other
         * option.
         */
        public boolean isOtherTag() {
          return TextUtils.equals("其它",descript)||TextUtils.equals("其他",descript);
        }
    }

}
