/*
 * Questions that pop up while a course video plays: each has its id, the second of the video at
 * which it shows, its text, type ("1" single, "2" multiple choice) and options. isShowed and an
 * option's isCheck are kept by the screen, not sent by the server.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseQuestionResult {

    public List<BodyBean> body;

    public static class BodyBean {
        public String id;
        public String showTime;
        public String title;
        public String type;
        public List<OptionsListBean> optionsList;
        public boolean isShowed;

        public static class OptionsListBean {
            public String optionCode;
            public String optionContent;
            public boolean isCheck;
        }
    }
}
