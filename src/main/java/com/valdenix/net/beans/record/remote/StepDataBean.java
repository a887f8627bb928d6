/*
 * Holds one step of a remote recording flow: display and layout settings, role and signing data,
 * keyword lists for speech matching, and text-to-speech content. Most getters turn null or empty
 * into "" so callers can use the values directly. The TTS methods share two cursors:
 * getTtsParagraph hands out ttsList segments in order and moves ttsPosition forward, the percent
 * and end checks read that cursor, and resetPosition rewinds it.
 */
package com.valdenix.net.beans.record.remote;

import android.text.TextUtils;

import com.valdenix.baselibrary.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class StepDataBean {

    public String content;
    public String forceCheck;//是否强制操作（上传签名失败自动跳转上一步静默播放）“Y”开启 "N"关闭
    public String matchType;
    public String layout;//页码布局（C靠中，T靠上，I底部有空间，其他均L）
    public String displayType;//（ "html"，"all"，"text"），不传默认为 "html" 标准页面，"all"隐藏文字按钮
    public String webUrl;
    public String nextBtnTxt;
    public String question;//开启静默
    public String meetingLayout;//会控布局（I-MD 图片居中）1\3\4\5_IP（仅此4种）左上角竖放居中
    public String tip;//持续显示信息，无则不显示
    public String title;
    public String answerRoleType;//签字角色（重新设计基本无用）
    public String idType;// "M"面签 "P"电话告知 （客户回场/录像回访）
    public String condType;
    public String condVal;
    public String order;//签字顺序 1 2 3，

    public String id;//租户标识

    public String roleType;// 角色  "C"客户    "M"会控员   （会控员可操作页码全屏页面，客户不可）
    public String opRoleType;

    public String needProcess;//智能转文  "Y"开启 "N"关闭
    /**
     * Index of the segment most recently returned by getTtsParagraph.
     */
    private int currentPosition = 0;

    /**
     * getKeyword places these before the "/" separator and getKeywordList places them first.
     */
    public List<String> keyword;//截取文字关键词集合（query/answer/attend/summary/agree）

    /**
     * Joined after "/" by getKeyword; getExitKeywordLength measures that suffix.
     */
    public List<String> exitKeyword;

    public List<String> ttsList;

    /**
     * Index of the next segment getTtsParagraph will return; it only moves forward until
     * resetPosition.
     */
    private int ttsPosition = 0;

    public String backUrl;//跳转原页面图片，无则不跳转
    public String fontUrl;//跳转原页面字体，无则不跳转（用于SM4解密）
    public String audioUrl;//描述信息（合成语音）
    public String ttsContent;//并发朗读内容

    public String meetingUrl;//会控图

    public String showIdCard;// 签字页面, 显示证件类型, 字段 : showIdCard , false : 不显示 , true : 显示
    public String showSignTrack;//设置为true时显示签字轨迹
    public String companyId;//租户companyId
    public String personId;//用户personId
    public String closeSpeak;//关闭朗读
    public String endPage;
    public String side;

    /**
     * This getter and the similar ones below return "" for null or empty, so callers never get
     * null.
     */
    public String getSide() {
        return TextUtils.isEmpty(this.side) ? "" : this.side;
    }

    public String getTtsContent() {
        return TextUtils.isEmpty(this.ttsContent) ? "" : this.ttsContent;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }

    public String getQuestion() {
        return TextUtils.isEmpty(this.question) ? "" : this.question;
    }

    public String getContent() {
        return TextUtils.isEmpty(this.content) ? "" : this.content;
    }

    public String getNextBtnTxt() {
        // Falls back to a fixed default button label when the value is null or empty.
        return TextUtils.isEmpty(this.nextBtnTxt) ? "下一步" : this.nextBtnTxt;
    }

    public String getWebUrl() {
        return TextUtils.isEmpty(this.webUrl) ? "" : this.webUrl;
    }

    public String getId() {
        return TextUtils.isEmpty(this.id) ? "" : this.id;
    }

    public String getRoleType() {
        return TextUtils.isEmpty(this.roleType) ? "" : this.roleType;
    }

    public String getAnswerRoleType() {
        return TextUtils.isEmpty(this.answerRoleType) ? "" : this.answerRoleType;
    }

    public String getPersonId() {
        return TextUtils.isEmpty(this.personId) ? "" : this.personId;

    }

    public String getIdType() {
        return TextUtils.isEmpty(this.idType) ? "" : this.idType;
    }

    public String getTip() {
        return TextUtils.isEmpty(this.tip) ? "" : this.tip;
    }

    /**
     * 得到朗读内容
     * 优先级:
     * 1.得到朗读分段 ttsList
     * 2.得到朗读内容 ttsContent
     */
    public String getTtsParagraph() {
        // With no segments, the whole ttsContent is returned on every call and no cursor moves.
        if (ListUtil.isEmpty(this.ttsList)) {
            return TextUtils.isEmpty(this.ttsContent) ? "" : this.ttsContent;
        }
        // Once every segment has been returned, further calls give "" until resetPosition.
        if (this.ttsPosition > this.ttsList.size() - 1) {
            return "";
        }
        // Example: with ["a","b"], calls return "a" (current 0, next 1), then "b" (current 1, next
        // 2), then "".
        String result = ttsList.get(ttsPosition);
        currentPosition = ttsPosition;
        ttsPosition++;
        return result;
    }

    /**
     * 得到当前语音进度百分比
     */
    public float getTtsSpeakPercent() {
        if (ListUtil.isEmpty(this.ttsList)) {
            return 0;
        }
        // No segment has been handed out yet, so no progress is reported.
        if (this.ttsPosition - 1 < 0) {
            return 0;
        }
        // Ratio of the segment just returned to the whole ttsContent, read through getTtsContent so
        // a missing text counts as empty. Example: a 30-character segment of 120 characters gives
        // 0.25, and anything above 0.99 is rounded to 1.
        float percent = 1.0f * this.ttsList.get(this.ttsPosition - 1).length() / getTtsContent().length();
        return percent > 0.99 ? 1 : percent;
    }

    /**
     * 得到当前朗读百分比
     */
    public float getTtsParagraphPercent() {
        // With no segments, or all segments used, the whole text counts as one paragraph, so 1 is
        // returned.
        if (ListUtil.isEmpty(this.ttsList)) {
            return 1;
        }
        if (this.ttsPosition > this.ttsList.size() - 1) {
            return 1;
        }
        // Unlike getTtsSpeakPercent, this measures the segment at ttsPosition, the one not yet
        // returned.
        float percent = 1.0f * this.ttsList.get(this.ttsPosition).length() / getTtsContent().length();
        return percent > 0.99 ? 1 : percent;
    }

    /**
     * Returns the length of the "/"-prefixed suffix that getKeyword appends, or 0 when there are
     * no exit keywords.
     */
    public int getExitKeywordLength() {
        int length = 0;
        if (!ListUtil.isEmpty(this.exitKeyword)) {
            String str = exitKeyword.get(0);
            for (int i = 1; i < exitKeyword.size(); i++) {
                str = str.concat(",").concat(exitKeyword.get(i));
            }
            // The +1 counts the "/" separator. Example: ["stop","end"] joins to "stop,end" (8),
            // giving 9, the length of "/stop,end".
            length = str.length() + 1;
        }
        return length;
    }

    /**
     * Builds "k1,k2/e1,e2". With only exit keywords it starts with "/"; with neither list it is
     * "".
     */
    public String getKeyword() {
        String str = "";
        if (!ListUtil.isEmpty(this.keyword)) {
            str = this.keyword.get(0);
            for (int i = 1; i < this.keyword.size(); i++) {
                str = str.concat(",").concat(this.keyword.get(i));
            }
        }
        if (!ListUtil.isEmpty(this.exitKeyword)) {
            str += "/";
            str += this.exitKeyword.get(0);
            for (int i = 1; i < this.exitKeyword.size(); i++) {
                str = str.concat(",").concat(this.exitKeyword.get(i));
            }
        }
        return str;
    }

    public List<String> getKeywordList() {
        // A new list every call, so changing it leaves the bean's lists untouched.
        List<String> keywordList = new ArrayList<>();
        if (!ListUtil.isEmpty(this.keyword)) {
            keywordList.addAll(this.keyword);
        }
        if (!ListUtil.isEmpty(this.exitKeyword)) {
            keywordList.addAll(this.exitKeyword);
        }
        return keywordList;

    }


    /**
     * True once ttsPosition has passed the last segment; with an empty or null list the length is
     * 0, so it is always true.
     */
    public boolean isEndTtsParagraph() {
        int length = 0;
        if (!ListUtil.isEmpty(this.ttsList)) {
            length = ttsList.size();
        }
        return ttsPosition > length - 1;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Rewinds both cursors so the segments can be read again from the start.
     */
    public void resetPosition() {
        ttsPosition = 0;
        currentPosition = 0;
    }
}
