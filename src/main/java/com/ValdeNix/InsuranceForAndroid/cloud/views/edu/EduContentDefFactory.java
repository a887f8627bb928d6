/*
 * Builds the learning-module content view for a config module key. It first tags each child's
 * first model with a sensor bean, whose assembly name is the component name and whose element name
 * is the image remark. Unknown keys return null.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.edu;

import android.content.Context;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.news.NewsBaseView;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class EduContentDefFactory {

    @Nullable
    public static NewsBaseView createContentView(LifecycleTransformer transformer, Context context, String indexModule,
                                                 List<ContentBean.ChildrenBean> listmodel, AttrBean attr, IOnViewClickCallBack listener) {
        // 以下用来处理学吧模块加传感器
        for (ContentBean.ChildrenBean childrenBean : listmodel) {
            HomeSensorBean bean = new HomeSensorBean();
            bean.assemblyName = attr.componentName;
            bean.elementName = childrenBean.model.get(0).attr.imgRemark;
            childrenBean.model.get(0).auth.sensorBean = bean;
        }
        // A null indexModule throws NullPointerException here; unknown keys fall through to return
        // null.
        switch (indexModule) {
            case "contentDefGraphicVertical": {
                // 上下型
                EduNewsCourseView v = new EduNewsCourseView(context);
                v.setData(transformer, listmodel, listener);
                return v;
            }
            case "contentDefGraphicMultipleRoll": {
                // 多图轮播型
                EduCampListView v = new EduCampListView(context);
                v.setData(transformer, listmodel, listener);
                return v;
            }
        }
        return null;
    }
}
