/*
 * Holds the list of replies received by the current user. Each entry names the course item, the
 * question, the reply text, the send time and the sender. The text getters pass fields through
 * StringUtil.secureStr before display, and getFromName decides which sender label to show.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

import java.util.List;

public class KB_XB_ReplyMineBean {
    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {
        public List<ListBean> list;

        public static class ListBean {

            public String replyId;
            public String title; //title	(String, optional): 视频标题 ,
            public String imgUrl;
            public String commentId; //commentId	(String, optional): 问答id ,
            public String goodsId; //goodsId	(String, optional): 商品id ,
            public String readed; //(String, optional): 0未读 1已读 ,
            public String content; //(String, optional): 回复内容 ,
            public String type;
            public String description; //(String, optional): 问题描述 ,
            public String sendTime; //(String, optional): 回复时间 ,
            public String fromName;
            public String anonymity;
            public String fromUserId;
            public String avatar;
            public String phone;

            /**
             * Anonymity "1" takes precedence and returns "匿名". Otherwise fromName is used, with a
             * fallback to phone when the name is null or empty. The phone is returned as it is, so
             * the result is null when both name and phone are missing.
             */
            public String getFromName() {
                if(TextUtils.equals("1",anonymity)){
                    return "匿名";
                }else {
                    if(TextUtils.isEmpty(fromName)){
                        return phone;
                    }else {
                        return fromName;
                    }
                }
            }

            public String getDescription() {
                return StringUtil.secureStr(description);
            }

            public String getContent() {
                return StringUtil.secureStr(content);
            }


            public String getTitle() {
                return StringUtil.secureStr(title);
            }

            public String getSendTime() {
                return StringUtil.secureStr(sendTime);
            }
        }
    }
}
