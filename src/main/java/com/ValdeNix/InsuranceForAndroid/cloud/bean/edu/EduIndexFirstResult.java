/*
 * First section of the education home page: BaseResult plus a body that groups the recommend, live
 * and lecturer banners, the camp block, the galaxy list and two string switches. It reuses
 * CampsBean and the banner bean types, so a change to any of them also changes how this reply
 * maps.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class EduIndexFirstResult extends BaseResult {


    /**
     * body : {"recommendBanner":[{"imageUrl":"string","targetUrl":"string","targetType":"string","targetId":"string","type":"string","sort":"string","limitation":"string","title":"string","id":"string"}],"liveBanner":[{"sort":"string","startStatus":"string","imageUrl":"string","targetUrl":"string","targetId":"string","type":"string","beginDatetime":"string","title":"string","id":"string","orderFlag":"string"}],"lecturerBanner":[{"imageUrl":"string","targetUrl":"string","targetId":"string","type":"string","sort":"string","hasNewCourseFlag":"string","title":"string","id":"string"}],"camps":{"campNewsNum":"0","itemCamp":[{"id":"string","name":"string","newsNum":"string","coverContent":"string","upperStatus":"string","permission":"string"}]},"galaxyList":[{"imageUrl":"string","targetUrl":"string","galaxyCode":"string","galaxyName":"string"}],"dosmStarSwitch":"0","liveIsShowMoreFlag":"0"}
     */

    public BodyBean body;

    /**
     * None of the fields is initialized, so any section missing from the reply stays null rather
     * than becoming an empty list.
     */
    public static class BodyBean {
        /**
         * recommendBanner : [{"imageUrl":"string","targetUrl":"string","targetType":"string","targetId":"string","type":"string","sort":"string","limitation":"string","title":"string","id":"string"}]
         * liveBanner : [{"sort":"string","startStatus":"string","imageUrl":"string","targetUrl":"string","targetId":"string","type":"string","beginDatetime":"string","title":"string","id":"string","orderFlag":"string"}]
         * lecturerBanner : [{"imageUrl":"string","targetUrl":"string","targetId":"string","type":"string","sort":"string","hasNewCourseFlag":"string","title":"string","id":"string"}]
         * camps : {"campNewsNum":"0","itemCamp":[{"id":"string","name":"string","newsNum":"string","coverContent":"string","upperStatus":"string","permission":"string"}]}
         * galaxyList : [{"imageUrl":"string","targetUrl":"string","galaxyCode":"string","galaxyName":"string"}]
         * dosmStarSwitch : 0
         * liveIsShowMoreFlag : 0
         */

        public CampsBean camps;
        /**
         * Both switches are strings, shown as "0" in the sample, so checks against them must
         * compare strings.
         */
        public String dosmStarSwitch;
        public String liveIsShowMoreFlag;
        public List<RecommendBannerBean> recommendBanner;
        public List<LiveBannerBean> liveBanner;
        public List<LecturerBannerBean> lecturerBanner;
        public List<GalaxyBannerBean> galaxyList;




    }
}
