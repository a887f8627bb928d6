/*
 * Holds a status and a list of step entries. Each entry's getters turn a null or empty string into
 * a default, and its two keyword methods join the keyword and exitKeyword lists into one
 * comma-separated string and measure the exit part of it. getExitKeywordLength is built to match
 * the tail that getKeyword appends, so the two must change together.
 */
package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ListUtil;

import java.util.List;

/**
 * 录制步骤数据类
 */

public class VideoStepData {

    public String status;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String title;
        public String personId;
        public String ttsContent;
        public String content;
        public String question;
        public String layout;
        public String meetingLayout;
        public String order;
        public String nextBtnTxt;
        public String roleType;
        public String closeSpeak;
        public String meetingUrl;
        public String webUrl;
        public String audioUrl;
        public String idType;
        public String side;
        public String showIdCard;
        public String matchType;
        public String condVal;
        public String condType;
        public String tip;
        public String endPage;
        public String forceCheck;
        public String needProcess;
        public String showSignTrack;
        public String companyId;
        public List<String> keyword;
        public List<String> exitKeyword;

        public String getId() {
            // Returns "" for both a null and an empty id, so callers never receive null from these
            // getters.
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public String getPersonId() {
            return TextUtils.isEmpty(personId) ? "" : personId;
        }

        public String getTtsContent() {
            return TextUtils.isEmpty(ttsContent) ? "" : ttsContent;
        }

        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public String getQuestion() {
            return TextUtils.isEmpty(question) ? "" : question;
        }

        public String getNextBtnTxt() {
            // Unlike the other getters, this one falls back to the fixed label 下一步 instead of an
            // empty string.
            return TextUtils.isEmpty(nextBtnTxt) ? "下一步" : nextBtnTxt;
        }

        public String getRoleType() {
            return TextUtils.isEmpty(roleType) ? "" : roleType;
        }

        public String getIdType() {
            return TextUtils.isEmpty(idType) ? "" : idType;
        }

        public String getSide() {
            return TextUtils.isEmpty(side) ? "" : side;
        }

        public String getTip() {
            return TextUtils.isEmpty(tip) ? "" : tip;
        }

        public String getWebUrl() {
            return TextUtils.isEmpty(webUrl) ? "" : webUrl;
        }

        /**
         * 得到退出关键词所用字符数
         */
        public int getExitKeywordLength() {
            // Joins the exit keywords with commas and adds 1 for the slash that getKeyword puts
            // before them. For ["a","bc"] the text is "a,bc", so the result is 5, the length of
            // "/a,bc". When ListUtil.isEmpty reports the list empty, the result is 0.
            if (!ListUtil.isEmpty(exitKeyword)) {
                String text = exitKeyword.get(0);
                for (int i = 1; i < exitKeyword.size(); i++) {
                    text = text.concat(",").concat(exitKeyword.get(i));
                }
                return text.length()+1;
            }
            return 0;
        }

        public String getKeyword() {
            // Starts empty, so with no keywords but some exit keywords the result begins with the
            // slash, for example "/x".
            String text = "";
            if (!ListUtil.isEmpty(keyword)) {
                text = keyword.get(0);
                for (int i = 1; i < keyword.size(); i++) {
                    text = text.concat(",").concat(keyword.get(i));
                }
            }
            if (!ListUtil.isEmpty(exitKeyword)) {
                // The slash separates keywords from exit keywords: keyword ["a","b"] and
                // exitKeyword ["x"] give "a,b/x". With no exit keywords, no slash is added.
                text += "/";
                text += exitKeyword.get(0);
                for (int i = 1; i < exitKeyword.size(); i++) {
                    text = text.concat(",").concat(exitKeyword.get(i));
                }
            }
            return text;
        }
    }
}
