/*
 * Holds the results of live quiz questions: each question's title, correct answer, counts,
 * per-option statistics and the individual answer records.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

public class LiveAnswerResult {
    public List<BodyBean> body;

    public static class BodyBean {
        public String questionId;
        public String questionTitle;
        public String correctCount;
        public String total;
        public String answer;

        public List<OptionsBean> options;

        public List<RecordsBean> records;



        /**
         * Joins every record's answer in list order with no separator, so answers "A" then "C"
         * give "AC". When ListUtil.isEmpty reports the list empty, the result is an empty string.
         * A null answer inside a record makes concat throw.
         */
        public String getRecordsString() {
            if(ListUtil.isEmpty(records)){
                return "";
            }
            String recordStr = "";
            for(RecordsBean recordsBean :records){
                recordStr = recordStr.concat(recordsBean.answer);
            }
            return recordStr;
        }


        public static class OptionsBean {

            public String percent;
            public String title;
            public String count;
        }

        public static class RecordsBean {
            public String answer;
            public String correct;
            public String nickname;
            public String submitTime;
            public String viewerId;


        }
    }
}
