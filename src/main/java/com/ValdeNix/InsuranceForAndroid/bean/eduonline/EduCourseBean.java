/*
 * One node of the course category tree: id, name, whether it is a leaf ("1") and its children.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.util.List;

public class EduCourseBean {
    public String id;
    public String nodeName;
    public String leaf;
    public List<EduCourseBean> childs;
}
