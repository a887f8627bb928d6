/*
 * Picks and builds the view for one icon-grid component from its type string. getIconGridView
 * returns null for a component without children and handles defIconGrid with its own view. For
 * other types it first tags each child with sensor data, then switches on the type to one of
 * several builders, passing each the column count its layout uses. Every builder gets the source
 * and listeners before its setMDataContentBean call, which is the order those builders need. A
 * single shared instance is exposed through getInstance.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ValdeNix.InsuranceForAndroid.cloud.views.IInsertDataCallBack;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.home.ContentBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;
import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * @Description: 工厂
 */
public class IconGridFactory {

    private IconGridFactory() {}

    public static IconGridFactory getInstance() {
        return SingletonInstance.getSingleton();
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, on the first
     * getSingleton call, and class initialization makes that creation happen only once.
     */
    public static class SingletonInstance {
        private static final IconGridFactory INSTANCE = new IconGridFactory();

        private SingletonInstance() {}

        public static IconGridFactory getSingleton() {
            return INSTANCE;
        }
    }

    /**
     * Convenience overload that passes isGradient as false, so the rounded gradient background is
     * not applied.
     */
    public View getIconGridView(Context mContext,
                                LifecycleTransformer transformer, int imageSize, ContentBean data,
                                IInsertDataCallBack insertCallBack, IOnViewClickCallBack onViewClickCallBack, String source) {
      return getIconGridView(false,mContext,transformer,imageSize,data,insertCallBack,onViewClickCallBack,source);
    }

    public View getIconGridView(boolean isGradient,Context mContext,
                                 LifecycleTransformer transformer, int imageSize, ContentBean data,
                                 IInsertDataCallBack insertCallBack, IOnViewClickCallBack onViewClickCallBack, String source){
        // Callers must accept null both here and for unrecognised types below.
        if (ListUtil.isEmpty(data.children)) return null;

        // defIconGrid returns before the sensor loop, so its children get no sensor beans, and it
        // ignores imageSize and isGradient.
        if (TextUtils.equals(data.type, "defIconGrid")) {
            IconDefGridView iconDefGridView = new IconDefGridView(mContext, data.attr.componentName);
            iconDefGridView.setSource(source);
            iconDefGridView.setListener(insertCallBack, onViewClickCallBack);
            iconDefGridView.setTransformer(transformer);
            return iconDefGridView;
        }
        //为了上传埋点，此处绑定给对应的iconGrid
        for (ContentBean.ChildrenBean child : data.children) {
            HomeSensorBean homeSensorBean = new HomeSensorBean();
            homeSensorBean.assemblyName = data.attr.componentName;
            if (!ListUtil.isEmpty(child.model))
            {
                homeSensorBean.elementName = child.model.get(0).attr.btnText;
                child.model.get(0).auth.sensorBean = homeSensorBean;
            }
        }
        // data.type must be non-null here, because switching on a null String throws
        // NullPointerException. The int passed on is the column count: five for the Ten and Five
        // variants, four for the Four and Eight variants.
        switch (data.type) {
            case "iconGridNavTenTitle": {
                IconTitleView iconTitleView = new IconTitleView(mContext);
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 5,isGradient);
            }
            case "iconGridNavFourTitle": {
                IconTitleView iconTitleView = new IconTitleView(mContext);
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 4,isGradient);
            }
            case "iconGridNavEightTitle": {
                IconTitleView iconTitleView = new IconTitleView(mContext);
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 4,isGradient);
            }
            case "iconGridNavFiveTitle": {
                IconTitleView iconTitleView = new IconTitleView(mContext);
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 5,isGradient);
            }
            case "iconGridNavTen": {
                IconSingleRankAdapterHelper iconTitleView = new IconSingleRankAdapterHelper();
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 5,isGradient);
            }
            case "iconGridNavEight": {
                IconView iconView = new IconView(mContext);
                iconView.setSource(source);
                iconView.setListener(insertCallBack, onViewClickCallBack);
                return iconView.setMDataContentBean(mContext, transformer,imageSize, data, 4,isGradient);
            }
            case "iconGridNavFive": {
                IconSingleRankAdapterHelper iconTitleView = new IconSingleRankAdapterHelper();
                iconTitleView.setSource(source);
                iconTitleView.setListener(insertCallBack, onViewClickCallBack);
                return iconTitleView.setMDataContentBean(mContext, transformer,imageSize, data, 5,isGradient);
            }
            case "iconGridNavFour": {
                IconView iconView = new IconView(mContext);
                iconView.setSource(source);
                iconView.setListener(insertCallBack, onViewClickCallBack);
                return iconView.setMDataContentBean(mContext, transformer,imageSize, data, 4,isGradient);
            }
            // The dynamic builder takes no isGradient argument, so the gradient flag has no effect
            // on this type.
            case "iconGridNavDynamic": {
                IconDynamicView iconDynamicView = new IconDynamicView(mContext);
                iconDynamicView.setSource(source);
                iconDynamicView.setListener(insertCallBack, onViewClickCallBack);
                return iconDynamicView.setMDataContentBean(mContext, transformer,imageSize, data, 4);
            }
            // The configurable type reuses the single-grid helper with five columns, the same as
            // iconGridNavTen and iconGridNavFive.
            case "iconGridNavConfig"://配置
                IconSingleRankAdapterHelper iconSingleRankAdapterHelper = new IconSingleRankAdapterHelper();
                iconSingleRankAdapterHelper.setSource(source);
                iconSingleRankAdapterHelper.setListener(insertCallBack, onViewClickCallBack);
                return iconSingleRankAdapterHelper.setMDataContentBean(mContext,transformer ,imageSize, data, 5,isGradient);
            // The expandable type gets no column count because its helper always uses five columns
            // and shows at most ten icons before folding.
            case "iconGridNavExpand"://展开
                IconFiveRankAdapterHelper iconFiveRankAdapterHelper = new IconFiveRankAdapterHelper();
                iconFiveRankAdapterHelper.setSource(source);
                iconFiveRankAdapterHelper.setListener(insertCallBack, onViewClickCallBack);
                return iconFiveRankAdapterHelper.setMDataContentBean(mContext,transformer ,imageSize, data,isGradient);
            default:
                return null;
        }
    }


}
