/*
 * Questions of a practice script.
 */
package com.valdenix.net.beans.practice;

import com.valdenix.net.beans.BaseResult;
import java.util.List;

/**
 * Gson target for the questions reply: body carries the foreword fields and a flag beside
 * scriptContentList, which holds one PracticeStepBean per question.
 */
public class PracticeStepResult extends BaseResult {
    public BodyBean body;
    public static class BodyBean {
        public String foreword;
        public String forewordOrgUrl;
        public String contentPracticeFlag;
        public List<PracticeStepBean> scriptContentList;
    }
}
