/*
 * Camp block used both by the camp list and by the home page's first result: a count string plus
 * the list of camp entries.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

import java.util.List;

/**
 * <pre>
 * desc  : 学习营块
 * </pre>
 */
public class CampsBean {

    /**
     * campNewsNum : 0
     * itemCamp : [{"id":"string","name":"string","newsNum":"string","coverContent":"string","upperStatus":"string","permission":"string"}]
     */

    public String campNewsNum;
    public List<ItemCampBean> itemCamp;


    /**
     * One camp entry; every field, counts and statuses included, is kept as a string exactly as
     * received.
     */
    public static class ItemCampBean {
        /**
         * id : string
         * name : string
         * newsNum : string
         * coverContent : string
         * upperStatus : string
         * permission : string
         */

        public String id;
        public String name;
        public String newsNum;
        public String coverContent;
        public String upperStatus;
        public String permission;

    }

}
