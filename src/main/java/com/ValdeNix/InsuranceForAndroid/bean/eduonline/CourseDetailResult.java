/*
 * Reply of the course detail (EDU_COURSE_DETAIL): the course itself, its goods (price, flags,
 * categories), the lecturer, sharing, the album, exercises, comments, recommendations, tags and
 * the user's relation to it (subscribed, owner, member, order status, access).
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.edu.CourseTagListBean;

import java.util.List;

/**
 * Maps the course-detail reply field by field. Every flag, count and price is kept as the server's
 * String, so callers compare or parse text themselves. A part the server leaves out stays null.
 */
public class CourseDetailResult {

    public BodyBean body;

    /**
     * Any nested part can be null, so a read such as body.goods.price needs a null check on body
     * and on goods first.
     */
    public static class BodyBean {
        public CourseIntroduceDetailBean course;
        public GoodsBean goods;
        public LecturerBean lecturer;
        public ShareInfoBean shareInfo;
        public CourseDetailAlbumCourseBean albumCourse;
        public CourseDetailExercisesBean exercises;
        public CourseDetailCommentBean commentCourse;
        public CourseDetailRecommendBean recommendResource;
        /**
         * courseTags is the only part typed with a bean from the cloud package; the other parts
         * use beans of this package.
         */
        public List<CourseTagListBean> courseTags;
        public String subscribed;
        public String isOwner;
        public String isMember;
        public String orderSts;
        public String isAccessable;
        public String allownTransfer;
        public String flagType;
        public String flagName;

        /**
         * price and currentPrice are separate strings, and nothing here relates them or parses
         * them.
         */
        public static class GoodsBean {
            public String id;
            public String title;
            public String price;
            public String currentPrice;
            public String freeFlag;
            public String signin;
            public String isNew;
            public String allowShareFlag;
            public String allowCommentFlag;
            public String courseClassification;
            public String courseFirstCate;
            public String courseSecondCate;
        }

        /**
         * followerCount and courseCount are strings as sent, not numbers.
         */
        public static class LecturerBean {
            public String id;
            public String nickName;
            public String followFlag;
            public String avatarImgUrl;
            public String followerCount;
            public String courseCount;
        }
    }
}
