/*
 * Describes one practice question: its type, correct answer code, title and a list of answer
 * options, each flagged Y or N in answerFlag as the sample shows.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.io.Serializable;
import java.util.List;

public class PracticeBean {
    /**
     * type : 0
     * answer : C
     * title : 1.下列选项中，属于法律行为的是（）
     * optionsList : [{"answerFlag":"N","code":"A","content":"见义勇为 \r\n"},{"answerFlag":"N","code":"B","content":"卖东西时少要0.5元 \r\n"},{"answerFlag":"Y","code":"C","content":"订立合同 \r\n"},{"answerFlag":"N","code":"D","content":"演讲 \r\n"}]
     */

    public String type;
    public String answer;
    public String title;
    /**
     * answerFlag : N
     * code : A
     * content : 见义勇为
     */

    public List<OptionsListBean> optionsList;

    public static class OptionsListBean implements Serializable{
        public String answerFlag;
        public String code;
        public String content;
        /**
         * isSelected is not among the sample's keys, so it stays false unless set after parsing.
         */
        public boolean isSelected;
        public String type;
    }
}
