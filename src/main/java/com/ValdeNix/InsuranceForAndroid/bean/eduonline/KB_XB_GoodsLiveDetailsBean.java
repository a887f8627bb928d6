/*
 * Live course detail response. The body mixes public fields with getters for detail, title,
 * lecturer avatar and nickname; those four values are private and are returned only through
 * StringUtil.secureStr. LecturerBean builds a follower and course summary and a follow state from
 * string fields. AclExpandBean and its nested lottery request are Parcelable, so they can be
 * passed in Intents or Bundles, and each writes and reads its fields in one fixed order.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.StringUtil;

public class KB_XB_GoodsLiveDetailsBean {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {

        public AclExpandBean aclExpand;
        public String beginDateTime;
        public String channelNum;
        public String convertToVideoCourseId;
        public String countDownTime;
        public String coverImage;
        /**
         * Private so that reads go through getDetail.
         */
        private String detail;
        public String detailImgUrl;
        public String detailType;
        public ExperienceService experienceService;
        public String graphicLiveUrl;
        public String id;
        public String imgUrl;
        public String isGraphicLive;
        public String isLiveAnswer;
        public String isMoreLive;
        public String isSignReceive;
        public String isTongguanjiaLive;
        public String lastLotteryNum;
        public LecturerBean lecturer;
        public String liveLotteryFlag;
        public String replayFlag;
        public ShareInfoBean shareInfo;
        public String signFlag;
        public String title;

        /**
         * Returns detail after passing it through StringUtil.secureStr; title, avatar URL and
         * nickname use the same wrapper.
         */
        public String getDetail() {
            return StringUtil.secureStr(detail);
        }

        public String getTitle() {
            return StringUtil.secureStr(title);
        }

        /**
         * Button text, style, title and jump URL for the experience service entry, all kept as
         * strings.
         */
        public static class ExperienceService {
            public String button;
            public String buttonJumpUrl;
            public String buttonStyle;
            public String buttonTitle;
        }

        /**
         * Lecturer card: avatar and nickname are private and read through wrapped getters, while
         * the counts and follow flag stay public strings.
         */
        public static class LecturerBean {
            private String avatarImgUrl;
            public String courseCount;
            public String followFlag;
            public String followerCount;
            public String id;
            private String nickName;

            public String getAvatarImgUrl() {
                return StringUtil.secureStr(avatarImgUrl);
            }

            //粉丝数与课程数，以" | "分隔
            public String getDescribeString() {
                // Joins whichever counts are present: followerCount "120" with courseCount "8"
                // gives "120粉丝 | 8节课"; courseCount alone gives "8节课" with no separator; neither
                // gives an empty string.
                StringBuffer buffer = new StringBuffer();
                if (!TextUtils.isEmpty(followerCount)) {
                    buffer.append(followerCount + "粉丝");
                }
                if (!TextUtils.isEmpty(courseCount)) {
                    String courses = courseCount + "节课";
                    // The separator is added only when the follower part has already written text.
                    if (!TextUtils.isEmpty(buffer.toString())) {
                        buffer.append(" | " + courses);
                    } else {
                        buffer.append(courses);
                    }
                }
                return TextUtils.isEmpty(buffer.toString()) ? "" : buffer.toString();
            }

            public String getNickName() {
                return StringUtil.secureStr(nickName);
            }

            /**
             * Followed only when followFlag is exactly "1"; null or any other value counts as not
             * followed.
             */
            public boolean isFocus() {
                return TextUtils.equals("1", followFlag);
            }
        }

        public static class AclExpandBean implements Parcelable {
            /**
             * CREATOR is the factory Android looks up to rebuild instances from a Parcel and to
             * allocate typed arrays.
             */
            public static final Parcelable.Creator<AclExpandBean> CREATOR = new Parcelable.Creator<AclExpandBean>() {
                @Override
                public AclExpandBean createFromParcel(Parcel parcel) {
                    return new AclExpandBean(parcel);
                }

                @Override
                public AclExpandBean[] newArray(int size) {
                    return new AclExpandBean[size];
                }
            };
            public String invite;
            public String popupWindowDrawSwitch;
            public String employeeInvite;
            public String liveLotterySwitch;
            public String answerQuestionSwitch;
            public LiveLotteryReqDTOBean liveLotteryReqDTO;

            /**
             * Declared explicitly because the Parcel constructor removes Java's implicit no-arg
             * constructor.
             */
            public AclExpandBean() {
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Field order here must match the Parcel constructor exactly, because Parcel
                // values are read back by position, not by name.
                parcel.writeString(invite);
                parcel.writeString(popupWindowDrawSwitch);
                parcel.writeString(employeeInvite);
                parcel.writeString(liveLotterySwitch);
                parcel.writeString(answerQuestionSwitch);
                // The nested bean is written together with its class name, so the reader can find
                // its CREATOR.
                parcel.writeParcelable(liveLotteryReqDTO, flags);
            }

            public AclExpandBean(Parcel parcel) {
                invite = parcel.readString();
                popupWindowDrawSwitch = parcel.readString();
                employeeInvite = parcel.readString();
                liveLotterySwitch = parcel.readString();
                answerQuestionSwitch = parcel.readString();
                // Reading the nested bean needs a class loader that can resolve
                // LiveLotteryReqDTOBean, so that class's own loader is passed.
                liveLotteryReqDTO = parcel.readParcelable(LiveLotteryReqDTOBean.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                // 0 means the written contents include no file descriptors.
                return 0;
            }

            public static class LiveLotteryReqDTOBean implements Parcelable {
                public static final Parcelable.Creator<LiveLotteryReqDTOBean> CREATOR = new Parcelable.Creator<LiveLotteryReqDTOBean>() {
                    @Override
                    public LiveLotteryReqDTOBean createFromParcel(Parcel parcel) {
                        return new LiveLotteryReqDTOBean(parcel);
                    }

                    @Override
                    public LiveLotteryReqDTOBean[] newArray(int size) {
                        return new LiveLotteryReqDTOBean[size];
                    }
                };
                public String liveLotteryEndTime;
                public String invite;
                public String listenTime;
                public String moreLive;
                public String answerQuestion;
                public String attendance;

                /**
                 * Explicit no-arg constructor, needed for the same reason as in AclExpandBean.
                 */
                public LiveLotteryReqDTOBean() {
                }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                    // Writes six string fields in the same order that the Parcel constructor
                    // reads them back.
                    parcel.writeString(invite);
                    parcel.writeString(listenTime);
                    parcel.writeString(moreLive);
                    parcel.writeString(answerQuestion);
                    parcel.writeString(attendance);
                    parcel.writeString(liveLotteryEndTime);
                }

                public LiveLotteryReqDTOBean(Parcel parcel) {
                    invite = parcel.readString();
                    listenTime = parcel.readString();
                    moreLive = parcel.readString();
                    answerQuestion = parcel.readString();
                    attendance = parcel.readString();
                    liveLotteryEndTime = parcel.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
