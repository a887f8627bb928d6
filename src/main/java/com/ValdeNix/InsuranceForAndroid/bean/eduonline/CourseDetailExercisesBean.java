/*
 * The exercises after a course: each topic is a PracticeBean question (title, type "1" single
 * choice, answer, options) plus whether the user has answered it on this screen.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseDetailExercisesBean {
    public List<TopicListBean> topicList;

    public static class TopicListBean extends PracticeBean {
        public boolean userAnswer;
    }
}
