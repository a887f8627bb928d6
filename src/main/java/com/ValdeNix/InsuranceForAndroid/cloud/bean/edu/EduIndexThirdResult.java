/*
 * Third section of the education home page: BaseResult plus a list of configurable modules, each
 * with its order, layout, ad and jump settings as strings and a goodsList of CourseBean items.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import com.valdenix.net.beans.BaseResult;

import java.util.List;

public class EduIndexThirdResult extends BaseResult {


    /**
     * body : {"modules":[{"moduleStatus":"string","adImgUrl":"string","createAt":"string","name":"string","moduleOrder":"string","arrangeType":"string","hasAd":"string","jumpType":"string","picConfine":"string","jumpTo":"string","goodsList":[],"id":"string","status":"string"}]}
     */

    public BodyBean body;

    public static class BodyBean {
        public List<ModulesBean> modules;

        /**
         * One module; moduleOrder, arrangeType, hasAd and jumpType are raw strings, so sorting or
         * branching on them needs parsing or string comparison.
         */
        public static class ModulesBean {
            /**
             * moduleStatus : string
             * adImgUrl : string
             * createAt : string
             * name : string
             * moduleOrder : string
             * arrangeType : string
             * hasAd : string
             * jumpType : string
             * picConfine : string
             * jumpTo : string
             * goodsList : []
             * id : string
             * status : string
             */

            public String moduleStatus;
            public String adImgUrl;
            public String createAt;
            public String name;
            public String moduleOrder;
            public String arrangeType;
            public String hasAd;
            public String jumpType;
            public String picConfine;
            public String jumpTo;
            public String id;
            public String status;
            /**
             * Goods are read as CourseBean, so CourseBean's price getters apply to them as well.
             */
            public List<CourseBean> goodsList;
        }
    }
}
