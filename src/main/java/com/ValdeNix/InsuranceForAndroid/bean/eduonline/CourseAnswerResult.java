/*
 * Reply to an in-course question: the right answer and its explanation.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CourseAnswerResult {

    public BodyBean body;

    public static class BodyBean {
        public String answer;
        public String analysis;
    }
}
