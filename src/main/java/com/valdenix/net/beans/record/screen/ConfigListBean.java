/*
 * Holds one screen step's configuration and walks its spoken text paragraph by paragraph. Most
 * getters turn null or empty strings into "" so callers never receive null. Keyword lists are
 * either joined into one "a,b/x,y" string or merged into one list. ttsPosition and currentPosition
 * form a cursor shared by getTtsParagraph, isEndTtsParagraph and the two percent methods. Call
 * getTtsParagraph to advance, read progress afterwards, and call resetPosition before replaying
 * the step.
 */
package com.valdenix.net.beans.record.screen;

import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfigListBean {

    public String answerRoleType;
    public String condType;
    public String condVal;
    public String content;
    public String endPage;
    public String fontUrl;
    public String id;
    public String idType;
    public String layout;
    public String matchType;
    public String needProcess;
    public String nextBtnTxt;
    public String order;
    public String personId;
    public String question;
    public String roleType;
    public String side;
    public String tip;
    public String ttsContent;
    public String title;
    public String displayType;
    public String backUrl;//点击回退的URL
    public String closeSpeak;//是否中断ASR播报
    public String meetingLayout;//会议大屏布局
    public String meetingUrl;
    public String showIdCard;//身份证顺逆显示
    public String showSignTrack;//签名大屏轨迹显示
    public String forceCheck;

    public List<String> exitKeyword;
    public List<String> keyword;

    public List<String> ttsList;
    public String audioUrl;

    public String companyId;
    public String webUrl;
    /**
     * Index of the ttsList entry that getTtsParagraph hands out next; it only grows until
     * resetPosition.
     */
    private int ttsPosition = 0;
    /**
     * Index of the entry most recently returned by getTtsParagraph.
     */
    private int currentPosition = 0;

    public String getAnswerRoleType() {
        return TextUtils.isEmpty(answerRoleType) ? "" : answerRoleType;
    }

    public void setAnswerRoleType(String answerRoleType) {
        this.answerRoleType = answerRoleType;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Joins exitKeyword with commas and adds one for the "/" that getKeyword puts in front of it,
     * so ["ab","c"] gives "ab,c" and returns 5; a null or empty list gives 0.
     */
    public int getExitKeywordLength() {
        if (!ListUtil.isEmpty(exitKeyword)) {
            String exit = exitKeyword.get(0);
            for (int i = 1; i < exitKeyword.size(); i++) {
                exit = exit.concat(",").concat(exitKeyword.get(i));
            }
            return exit.length() + 1;
        }
        return 0;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    public String getIdType() {
        return TextUtils.isEmpty(idType) ? "" : idType;
    }

    /**
     * Builds "keywords/exitKeywords" with commas inside each group, so ["yes","ok"] and ["no"]
     * give "yes,ok/no". With no keywords but some exit words the result starts with "/", and with
     * neither it is empty.
     */
    public String getKeyword() {
        String result = "";
        if (!ListUtil.isEmpty(keyword)) {
            result = keyword.get(0);
            for (int i = 1; i < keyword.size(); i++) {
                result = result.concat(",").concat(keyword.get(i));
            }
        }
        if (!ListUtil.isEmpty(exitKeyword)) {
            // 关键词与退出关键词之间以"/"分隔
            result += "/";
            result += exitKeyword.get(0);
            for (int i = 1; i < exitKeyword.size(); i++) {
                result = result.concat(",").concat(exitKeyword.get(i));
            }
        }
        return result;
    }

    /**
     * Returns a new list, keywords first and then exit keywords, so changing it leaves the bean's
     * own lists untouched.
     */
    public List<String> getKeywordList() {
        List<String> keywordList = new ArrayList<>();
        if (!ListUtil.isEmpty(keyword)) {
            keywordList.addAll(keyword);
        }
        if (!ListUtil.isEmpty(exitKeyword)) {
            keywordList.addAll(exitKeyword);
        }
        return keywordList;
    }

    public String getNextBtnTxt() {
        return TextUtils.isEmpty(nextBtnTxt) ? "下一步" : nextBtnTxt;
    }

    public String getPersonId() {
        return TextUtils.isEmpty(personId) ? "" : personId;
    }

    public String getQuestion() {
        return TextUtils.isEmpty(question) ? "" : question;
    }

    public String getRoleType() {
        return TextUtils.isEmpty(roleType) ? "" : roleType;
    }

    public String getSide() {
        return TextUtils.isEmpty(side) ? "" : side;
    }

    public String getTip() {
        return TextUtils.isEmpty(tip) ? "" : tip;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTtsContent() {
        return TextUtils.isEmpty(ttsContent) ? "" : ttsContent;
    }

    /**
     * Without ttsList it returns the whole ttsContent on every call and never moves the cursor.
     * Otherwise it returns the entry at ttsPosition, records it as currentPosition and advances. A
     * two-entry list therefore yields entry 0, then entry 1, then "" on every later call.
     */
    public String getTtsParagraph() {
        if (ListUtil.isEmpty(ttsList)) {
            return TextUtils.isEmpty(ttsContent) ? "" : ttsContent;
        } else {
            if (ttsPosition > ttsList.size() - 1) {
                return "";
            }
            String content = ttsList.get(ttsPosition);
            currentPosition = ttsPosition;
            ttsPosition += 1;
            return content;
        }
    }

    /**
     * Measures the paragraph that the next getTtsParagraph call would return, as its length over
     * ttsContent's length, so 30 over 120 gives 0.25. Ratios above 0.99, a missing list or a
     * finished list all give 1.
     */
    public float getTtsParagraphPercent() {
        if (ListUtil.isEmpty(ttsList)) {
            return (1.0f);
        } else {
            if (ttsPosition > ttsList.size() - 1) {
                return (1.0f);
            }
            float currentRead = ttsList.get(ttsPosition).length() * 1.0f / getTtsContent().length();
            return currentRead > 0.99 ? (1.0f) : currentRead;
        }
    }

    public String getWebUrl() {
        return TextUtils.isEmpty(webUrl) ? "" : webUrl;
    }

    public int getTtsPosition() {
        return ttsPosition;
    }

    public void resetPosition() {
        ttsPosition = 0;
        currentPosition = 0;
    }

    /**
     * With no ttsList the size is 0 and 0 > -1, so this is always true; with three entries it
     * turns true once ttsPosition reaches 3.
     */
    public boolean isEndTtsParagraph() {
        int paragraphSize = ListUtil.isEmpty(ttsList) ? 0 : ttsList.size();
        return ttsPosition > paragraphSize - 1;
    }

    /**
     * Same ratio as getTtsParagraphPercent, but for the paragraph just returned (ttsPosition - 1).
     * Before the first getTtsParagraph call, or with no list, it gives 0.
     */
    public float getTtsSpeakPercent() {
        if (ListUtil.isEmpty(ttsList)) {
            return (0.0f);
        } else {
            if (ttsPosition - 1 < 0) {
                return (0.0f);
            }
            float currentRead = ttsList.get(ttsPosition - 1).length() * 1.0f / getTtsContent().length();
            return currentRead > 0.99 ? (1.0f) : currentRead;
        }
    }
}
