/*
 * Second section of the education home page: BaseResult plus two CourseBean lists, so every item
 * has CourseBean's price and visibility getters.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class EduIndexSecResult extends BaseResult {


    /**
     * body : {"newCourse":[{"freeFlag":"string","targetId":"string","id":"string","imageUrl":"string","isNew":"string","praise":"string","targetUrl":"string","sort":"string","tagLogVoList":[],"courseTagList":[],"price":"string","totalTime":"string","newPrice":"string","teacher":"string","isCouserSubscribe":"string","title":"string","type":"string"}],"pickCourse":[{"freeFlag":"string","targetId":"string","id":"string","imageUrl":"string","isNew":"string","praise":"string","targetUrl":"string","sort":"string","tagLogVoList":[],"courseTagList":[],"price":"string","totalTime":"string","newPrice":"string","teacher":"string","isCouserSubscribe":"string","title":"string","type":"string"}]}
     */


    public BodyBean body;

    /**
     * Neither list is initialized, so each stays null when the reply leaves it out; in the sample,
     * tagLogVoList and courseTagList inside each course are empty arrays.
     */
    public static class BodyBean {
        public List<CourseBean> newCourse;
        public List<CourseBean> pickCourse;
    }


}
