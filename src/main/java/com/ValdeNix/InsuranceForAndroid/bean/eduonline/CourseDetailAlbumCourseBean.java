/*
 * The album (series) a course belongs to: its items in order, how many are out of the planned
 * size, and the sort number of the item being watched.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class CourseDetailAlbumCourseBean {
    public List<ItemListBean> itemList;
    public String itemCount;
    public String albumSize;
    public String currentItemSort;

    public static class ItemListBean {
        public String goodsId;
        public String sort;
        public String imgUrl;
        public String title;
    }
}
