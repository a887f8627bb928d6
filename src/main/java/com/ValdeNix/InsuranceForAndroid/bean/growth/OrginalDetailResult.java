/*
 * Response model for a course detail: status and message wrap a BodyBean that holds course
 * metadata, one file entry, a list of materials and share text. Most flags and counts arrive as
 * strings, such as "0" or "1" for purchase and play state. Two getters turn raw fields into
 * display values: FileBean.getUrl builds a file link that can be fetched, and getPlayTimes formats
 * the study count.
 */
package com.ValdeNix.InsuranceForAndroid.bean.growth;

import android.text.TextUtils;

import com.ValdeNix.InsuranceForAndroid.utils.DTapi;

import java.io.Serializable;
import java.util.List;

public class OrginalDetailResult {

    public String status;
    public String message;
    public BodyBean body;

    public static class BodyBean {

        public String id;
        public String courseName;
        public String courseDuration;
        public String courseThumbNail;
        public String courseThumbNailToShow;

        public String avatar;//发布人的头像
        public String watchStartTime;
        public String bulletQuestionFlag;//0.普通课程 1.子弹课程
        public String isCourseMaterials;//0-无素材 1-有素材
        public String courseType;//素材 阅读 作业 1-阅读 2-课程视频
        public String ownerUserName;//发布人的名字
        public String ownerUserId;
        public String permission;//已购买 0-未购买 1-已购买
        public String commoned;//0.未播放 1.已播放
        public String isPlayingTimes;
        public String courseFileName;
        public String courseFileUrl;
        public FileBean data;
        public List<MaterialsBean> materials;
        public String playTimes;//阅读次数
        public String themeId;//分享信息（点击分享时取该值，分享到对外地址 品牌名称 + 课程名称）
        public ShareBean share;

        public static class FileBean {
            public String status;
            public String fileType;
            public String uploadTime;
            public String limitPreview;
            public String url;
            public String fileName;
            public String name;

            /**
             * Returns url unchanged when it already starts with "http". Otherwise it builds a
             * download path that carries url and fileName as query values and passes that path to
             * DTapi.getGrowthUri. For url "a/b.pdf" and fileName "b.pdf", the path is
             * "/camp/oss/downLoadFile?fileUrl=a/b.pdf&fileName=b.pdf". Both values are inserted as
             * given, and both must be non-null.
             */
            public String getUrl() {
                if (url.startsWith("http")) return url;
                return DTapi.getGrowthUri("/camp/oss/downLoadFile?fileUrl=".concat(url).concat("&fileName=").concat(fileName));
            }
        }

        public static class ShareBean {
            public String shareTitle;
            public String shareDesc;
            public String shareIconUrl;
        }

        public static class MaterialsBean implements Serializable {

            public String courseId;
            public String materialId;
            public String materialsUrl;
            public String sortNum;
        }

        /**
         * Appends the study-count suffix to playTimes, so "12" becomes "12次学习"; a null or empty
         * playTimes gives the same suffix after "0".
         */
        public String getPlayTimes() {
            if (TextUtils.isEmpty(playTimes)) return "0次学习";
            return playTimes.concat("次学习");
        }
    }
}
