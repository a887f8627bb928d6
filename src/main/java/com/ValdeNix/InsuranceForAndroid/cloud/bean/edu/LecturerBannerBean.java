/*
 * Lecturer banner item; all fields are strings, and type selects how targetUrl and targetId are
 * used for the jump.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.edu;

public class LecturerBannerBean {
    public String hasNewCourseFlag;//	判断是否有新的录播，更多的连接会有小红点、点击图标后为空	0:无，1：有。
    public String imageUrl   ;  //图片地址
    public String targetUrl;//	课程列表中跳转课程连接，选中的头部内容为讲师id	填写、地址不填，课程列表、课程详情中跳转课程的连接；跳转类型为listId,courseId，则此字段需填写
    public String id;//	ID
    public String targetId;//	跳转列表接口，跳转类型为老师id，ID必须等于老师id。	跳转地址和ID，在跳转类型为listId、courseId、vedioId、weburl的时候需要填写
    public String sort ;   //	排序
    /**
     * Compare against "0" through "4" as strings.
     */
    public String type;//	跳转类型	0:老师id（跳转老师列表），1：listId(跳转课程列表)，2：courseId(跳转课程详情)，3:vedioId（点击跳转对应课程播放页面），4:weburl（URL地址）
    public String title;//	标题	Banner的标题。必为老师名字

}
