/*
 * Turns education-course and live-stream beans into analytics events. Each method copies the
 * bean's fields into a new JSONObject under fixed snake_case keys. It then hands the object to
 * SensorsUtils.getInstance().eventClickChild with a fixed event name. Every method uses the same
 * pattern, so a change to key names or to the send call must be repeated in each. The beans are
 * read only and are never changed.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.utils.sensor;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseCollectSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseDetailSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseFinishWatchSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseShareSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduCourseStartWatchSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveAppointmentSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveInviteSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveReservationSensorBean;
import com.ValdeNix.InsuranceForAndroid.cloud.bean.sensor.edu.EduLiveWatchSensorBean;

import org.json.JSONException;
import org.json.JSONObject;

public class EduSensorUtil {

    /**
     * 课程详情页浏览
     */
    public static void courseDetailView(Context activity, EduCourseDetailSensorBean eduCourseDetailSensorBean) {

        // JSONObject.put with a null value leaves the key out, so any unset bean field is simply
        // absent from the event. A null bean throws NullPointerException, which this catch does
        // not handle.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_type", eduCourseDetailSensorBean.courseType);//课程类型
            jsonObject.put("is_charge", eduCourseDetailSensorBean.isCharge);//是否收费
            jsonObject.put("course_id", eduCourseDetailSensorBean.courseId);//课程编号
            jsonObject.put("course_firstcate", eduCourseDetailSensorBean.courseFirstcate);// 课程一级分类
            jsonObject.put("course_secondcate", eduCourseDetailSensorBean.courseSecondcate);//课程二级分类
            jsonObject.put("course_title", eduCourseDetailSensorBean.courseTitle);//课程名称
            jsonObject.put("course_price", eduCourseDetailSensorBean.coursePrice);//课程价格
            jsonObject.put("teacher_id", eduCourseDetailSensorBean.teacherId);//师资编号
            jsonObject.put("teacher_name", eduCourseDetailSensorBean.teacherName);//师资姓名
            jsonObject.put("referer_title", eduCourseDetailSensorBean.refererTitle);//来源标题
            jsonObject.put("referer_source", eduCourseDetailSensorBean.refererSource);//来源 可枚举
            jsonObject.put("referer_module", eduCourseDetailSensorBean.refererModule);//来源模块名称
            jsonObject.put("referer_assembly_name", eduCourseDetailSensorBean.refererAssemblyName);//来源控件名称
            jsonObject.put("source_module", eduCourseDetailSensorBean.sourceModule);//浏览课程模块
            jsonObject.put("access", eduCourseDetailSensorBean.access);

            // This is the only send step; the event name "courseDetailView" is the string the
            // analytics side keys this event on.
            SensorsUtils.getInstance().eventClickChild(activity, "courseDetailView", jsonObject);

        } catch (JSONException e) {
            // Only JSONException from a put ends up here. It is printed, and no event is sent
            // because the send call comes after all the puts.
            e.printStackTrace();
        }
    }

    /**
     * 课程收藏点击
     */
    public static void favouriteCourseClick(Context activity, EduCourseCollectSensorBean eduCourseCollectSensorBean) {

        // The favourite-click payload carries referer_source but, unlike the detail view, has no
        // referer_title, referer_module, referer_assembly_name or is_charge.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_type", eduCourseCollectSensorBean.courseType);//课程类型
            jsonObject.put("course_id", eduCourseCollectSensorBean.courseId);//课程编号
            jsonObject.put("course_firstcate", eduCourseCollectSensorBean.courseFirstcate);//课程一级分类
            jsonObject.put("course_secondcate", eduCourseCollectSensorBean.courseSecondcate);//有课程二级分类
            jsonObject.put("course_title", eduCourseCollectSensorBean.courseTitle);//课程名称
            jsonObject.put("teacher_id", eduCourseCollectSensorBean.teacherId);//导师编号
            jsonObject.put("teacher_name", eduCourseCollectSensorBean.teacherName);//导师名称
            jsonObject.put("referer_source", eduCourseCollectSensorBean.refererSource);//来源
            jsonObject.put("course_price", eduCourseCollectSensorBean.coursePrice);//课程收费
            jsonObject.put("access", eduCourseCollectSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduCourseCollectSensorBean.sourceModule);//来源模块

            // This sends under "favouriteCourseClick", which matches the method name.
            SensorsUtils.getInstance().eventClickChild(activity, "favouriteCourseClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享课程事件
     */
    public static void shareCourseClick(Context activity, EduCourseShareSensorBean eduCourseShareSensorBean) {

        // The share payload has neither referer_source nor is_charge; it carries the course
        // identity, teacher, price, access and source_module.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_type", eduCourseShareSensorBean.courseType);//课程类型
            jsonObject.put("course_id", eduCourseShareSensorBean.courseId);//课程编号
            jsonObject.put("course_firstcate", eduCourseShareSensorBean.courseFirstcate);//课程一级分类
            jsonObject.put("course_secondcate", eduCourseShareSensorBean.courseSecondcate);//课程二级分类
            jsonObject.put("course_title", eduCourseShareSensorBean.courseTitle);//课程名称
            jsonObject.put("teacher_id", eduCourseShareSensorBean.teacherId);//导师编号
            jsonObject.put("teacher_name", eduCourseShareSensorBean.teacherName);//导师名称
            jsonObject.put("course_price", eduCourseShareSensorBean.coursePrice);//课程价格
            jsonObject.put("access", eduCourseShareSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduCourseShareSensorBean.sourceModule);//分享来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "shareCourseClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始学习课程点击（观看录播）
     */

    public static void startWatchCourseClick(Context activity, EduCourseStartWatchSensorBean eduCourseStartWatchSensorBean) {

        // The start-watch payload is the only one here that adds course_forms, and it also
        // includes is_charge and referer_source.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_type", eduCourseStartWatchSensorBean.courseType);//课程类型
            jsonObject.put("course_forms", eduCourseStartWatchSensorBean.courseForms);//课程形式
            jsonObject.put("course_id", eduCourseStartWatchSensorBean.courseId);//课程编号
            jsonObject.put("course_firstcate", eduCourseStartWatchSensorBean.courseFirstcate);//课程一级分类
            jsonObject.put("course_secondcate", eduCourseStartWatchSensorBean.courseSecondcate);//课程二级分类
            jsonObject.put("course_title", eduCourseStartWatchSensorBean.courseTitle);//课程名称
            jsonObject.put("teacher_id", eduCourseStartWatchSensorBean.teacherId);//导师编号
            jsonObject.put("teacher_name", eduCourseStartWatchSensorBean.teacherName);//导师名称
            jsonObject.put("referer_source", eduCourseStartWatchSensorBean.refererSource);//来源
            jsonObject.put("course_price", eduCourseStartWatchSensorBean.coursePrice);//课程价格
            jsonObject.put("is_charge", eduCourseStartWatchSensorBean.isCharge);//是否收费
            jsonObject.put("access", eduCourseStartWatchSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduCourseStartWatchSensorBean.sourceModule);//来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "startWatchCourseClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 完课
     */

    public static void finishWatchCourseClick(Context activity, EduCourseFinishWatchSensorBean eduCourseFinishWatchSensorBean) {

        // The finish payload adds watch_end_time, taken from the bean as is, and has no
        // referer_source.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_type", eduCourseFinishWatchSensorBean.courseType);//课程类型
            jsonObject.put("course_id", eduCourseFinishWatchSensorBean.courseId);//课程编号
            jsonObject.put("course_firstcate", eduCourseFinishWatchSensorBean.courseFirstcate);//课程一级分类
            jsonObject.put("course_secondcate", eduCourseFinishWatchSensorBean.courseSecondcate);//课程二级分类
            jsonObject.put("course_title", eduCourseFinishWatchSensorBean.courseTitle);//课程名称
            jsonObject.put("teacher_id", eduCourseFinishWatchSensorBean.teacherId);//导师编号
            jsonObject.put("teacher_name", eduCourseFinishWatchSensorBean.teacherName);//导师名称
            jsonObject.put("course_price", eduCourseFinishWatchSensorBean.coursePrice);//课程价格
            jsonObject.put("is_charge", eduCourseFinishWatchSensorBean.isCharge);//是否收费
            jsonObject.put("watch_end_time", eduCourseFinishWatchSensorBean.watchEndTime);//课程学习完成时间
            jsonObject.put("access", eduCourseFinishWatchSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduCourseFinishWatchSensorBean.sourceModule);//来源模块

            // This sends under "finishWatchCourseClick", even though it records a finished course
            // rather than a click.
            SensorsUtils.getInstance().eventClickChild(activity, "finishWatchCourseClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请点击
     */
    public static void liveInviteClick(Context activity, EduLiveInviteSensorBean eduLiveInviteSensorBean) {

        // The invite payload has only live_id, live_name, access and source_module, with no course
        // or teacher fields.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("live_id", eduLiveInviteSensorBean.liveId);//直播编号
            jsonObject.put("live_name", eduLiveInviteSensorBean.liveName);//直播名称
            jsonObject.put("access", eduLiveInviteSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduLiveInviteSensorBean.sourceModule);//来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "liveInviteClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播预约点击
     */
    public static void eduliveOrderClick(Context activity, EduLiveAppointmentSensorBean eduLiveAppointmentSensorBean) {

        // The appointment payload adds referer_source and is_charge to the live identity. The bean
        // type is EduLiveAppointmentSensorBean, while the event name is "eduliveOrderClick".
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("live_id", eduLiveAppointmentSensorBean.liveId);//直播编号
            jsonObject.put("live_name", eduLiveAppointmentSensorBean.liveName);//直播名称
            jsonObject.put("referer_source", eduLiveAppointmentSensorBean.refererSource);//来源
            jsonObject.put("is_charge", eduLiveAppointmentSensorBean.isCharge);//是否收费
            jsonObject.put("access", eduLiveAppointmentSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduLiveAppointmentSensorBean.sourceModule);//来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "eduliveOrderClick", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 直播预约浏览
     */
    public static void liveReservationView(Context activity, EduLiveReservationSensorBean eduLiveReservationSensorBean) {

        // The reservation-view payload carries all four referer fields, like courseDetailView, but
        // for a live stream instead of a course.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("live_id", eduLiveReservationSensorBean.liveId);//直播编号
            jsonObject.put("live_name", eduLiveReservationSensorBean.liveName);//直播名称
            jsonObject.put("referer_title", eduLiveReservationSensorBean.refererTitle);//来源标题
            jsonObject.put("referer_source", eduLiveReservationSensorBean.refererSource);//来源
            jsonObject.put("referer_module", eduLiveReservationSensorBean.refererModule);//来源模块
            jsonObject.put("referer_assembly_name", eduLiveReservationSensorBean.refererAssemblyName);//来源模块名称
            jsonObject.put("source_module", eduLiveReservationSensorBean.sourceModule);//预约来源模块
            jsonObject.put("access", eduLiveReservationSensorBean.access);//接入渠道

            SensorsUtils.getInstance().eventClickChild(activity, "liveReservationView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 直播浏览
     */
    public static void eduliveWatchView(Context activity, EduLiveWatchSensorBean eduLiveWatchSensorBean) {

        // The live-watch payload has live_id, live_name, referer_source, access and source_module.
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("live_id", eduLiveWatchSensorBean.liveId);//直播编号
            jsonObject.put("live_name", eduLiveWatchSensorBean.liveName);//直播名称
            jsonObject.put("referer_source", eduLiveWatchSensorBean.refererSource);//来源
            jsonObject.put("access", eduLiveWatchSensorBean.access);//接入渠道
            jsonObject.put("source_module", eduLiveWatchSensorBean.sourceModule);//来源模块

            SensorsUtils.getInstance().eventClickChild(activity, "eduliveWatchView", jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
