/*
 * Response model for comment labels: a body with an href and a list of labels, each with its own
 * id, labelId, status and parent label name.
 */
package com.ValdeNix.InsuranceForAndroid.bean.modelbean;

import java.util.List;

/**
 * Description: 所有评论标签
 */
public class CommentOrderBean {

    public BodyBean body;
    public String status;
    public String message;

    public static class BodyBean {

        public String href;
        public List<ListBean> list;

        public static class ListBean {

            public String labelName;
            public String id;
            public String status;
            public String parentLabelName;
            public String labelId;
        }
    }
}
