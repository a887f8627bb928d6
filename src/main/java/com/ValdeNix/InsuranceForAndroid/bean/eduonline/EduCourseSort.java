/*
 * One section of the course category screen: its title and the categories listed under it.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class EduCourseSort {
    public List<EduCourseBean> menuBarBean;
    public String title;

    public EduCourseSort(List<EduCourseBean> menuBarBean, String title) {
        this.menuBarBean = menuBarBean;
        this.title = title;
    }
}
