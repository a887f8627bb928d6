/*
 * Reply of the live-question list: the server time and the quiz questions of a live course, each
 * with its time, type ("1" single, "2" multiple choice), text, answer letters and options.
 * isCheck and isYes on an option are the dialog's own state, not sent by the server.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class AnswerQuestionList {

    public BodyBean body;

    public static class BodyBean {
        public String currentTime;
        public List<LiveQuestion> liveQuestionList;

        public static class LiveQuestion {
            public String id;
            public String questionTime;
            public String questionContent;
            public String answerType;
            public String answer;
            public List<OptionList> optionList;

            public static class OptionList {
                public String option;
                public String content;
                public boolean isCheck;
                public int isYes;
            }
        }
    }
}
