/*
 * Builds a configured banner view from a template code, a list of banner items and the component
 * attributes, or returns null. It first tags every item's authBean with a new HomeSensorBean that
 * carries the component name and the item's image remark. It then picks the view class by template
 * and sets its background, its data with a corner value, its lifecycle binding and its click
 * callback. The finished view goes back to the caller to add.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.banner.impl;

import android.content.Context;
import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.ValdeNix.InsuranceForAndroid.cloud.bean.view.ViewBannerBean;
import com.ValdeNix.InsuranceForAndroid.cloud.views.IOnViewClickCallBack;
import com.valdenix.baselibrary.utils.BackgroundUtil;
import com.valdenix.baselibrary.utils.ColorParseUtil;
import com.valdenix.baselibrary.utils.ListUtil;
import com.valdenix.net.beans.home.AttrBean;
import com.valdenix.net.beans.home.sensor.HomeSensorBean;

import java.util.List;

public class BannerFactory {

    /**
     * 创建Banner
     *
     * @param lifecycleOwner
     * @param context
     * @param templateCode
     */
    public static BannerBaseView createBanner(LifecycleOwner lifecycleOwner, Context context,
                                              String templateCode, List<ViewBannerBean> list,
                                              AttrBean mAttrBean, IOnViewClickCallBack onViewClickCallBack) {
        // A null or empty list yields null before any item is touched, so callers must handle a
        // null return.
        if (ListUtil.isEmpty(list)) {
            return null;
        }
        // This loop changes the caller's beans: each authBean gets a fresh sensor bean that
        // replaces any earlier one. mAttrBean and every authBean must be non-null.
        for (ViewBannerBean bean : list) {
            HomeSensorBean sensorBean = new HomeSensorBean();
            sensorBean.assemblyName = mAttrBean.componentName;
            sensorBean.elementName = bean.imgRemark;
            bean.authBean.sensorBean = sensorBean;
        }
        // A null templateCode throws from the string switch, and codes not listed below return
        // null.
        switch (templateCode) {
            case "bannerFlatSmall":
                // 扁平 小
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                BannerFlatSmallView smallViewFlat = new BannerFlatSmallView(context);
                // Only this template sets a plain background color, with no fallback color and no
                // corner radius. The other templates use a rounded background that falls back to
                // fully transparent.
                smallViewFlat.setBackgroundColor(ColorParseUtil.parseColor(mAttrBean.componentBg));
                // Flat templates pass 5 to setBannerData and use a 5f background radius. The plain
                // small, middle, big and ad templates pass 0 and 0f.
                smallViewFlat.setBannerData(list, 5);
                // The callback is set after the listener is wired, which works because the
                // listener reads it only at tap time.
                smallViewFlat.addLifecycleObserver(lifecycleOwner);
                smallViewFlat.setOnViewClickCallBack(onViewClickCallBack);
                return smallViewFlat;
            case "bannerFlatMiddle":
                // 扁平 中
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                BannerFlatMiddleView middleViewFlat = new BannerFlatMiddleView(context);

                BackgroundUtil.setRoundBackground(middleViewFlat,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        5f);
                middleViewFlat.setBannerData(list, 5);
                middleViewFlat.addLifecycleObserver(lifecycleOwner);
                middleViewFlat.setOnViewClickCallBack(onViewClickCallBack);
                return middleViewFlat;
            case "bannerFlatBig":
                // 扁平 大
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                // Flat big gets a new rectangle indicator on each setBannerData call, white in
                // both states.
                BannerFlatBigView bigViewFlat = new BannerFlatBigView(context);
                BackgroundUtil.setRoundBackground(bigViewFlat,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        5f);
                bigViewFlat.setBannerData(list, 5);
                bigViewFlat.addLifecycleObserver(lifecycleOwner);
                bigViewFlat.setOnViewClickCallBack(onViewClickCallBack);
                return bigViewFlat;
            case "bannerSmall":
                // banner 小图
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                BannerSmallView smallView = new BannerSmallView(context);
                BackgroundUtil.setRoundBackground(smallView,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        0f);
                smallView.setBannerData(list, 0);
                smallView.addLifecycleObserver(lifecycleOwner);
                smallView.setOnViewClickCallBack(onViewClickCallBack);
                return smallView;
            case "bannerMiddle":
                // banner 中图
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                BannerMiddleView middleView = new BannerMiddleView(context);
                BackgroundUtil.setRoundBackground(middleView,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        0f);
                middleView.setBannerData(list, 0);
                middleView.addLifecycleObserver(lifecycleOwner);
                middleView.setOnViewClickCallBack(onViewClickCallBack);
                return middleView;
            case "bannerBig":
                // banner 大图
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                // This big banner also turns off paging and hides its indicator when the list has
                // a single item.
                BannerBigView bannerBigView = new BannerBigView(context);
                BackgroundUtil.setRoundBackground(bannerBigView,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        0f);
                bannerBigView.setBannerData(list, 0);
                bannerBigView.addLifecycleObserver(lifecycleOwner);
                bannerBigView.setOnViewClickCallBack(onViewClickCallBack);
                return bannerBigView;
            case "bannerAd":
                // banner 广告类
                if (ListUtil.isEmpty(list)) {
                    return null;
                }
                // The ad banner differs from bannerBig in its view class, which draws no
                // indicator.
                BannerAdView bannerAdView = new BannerAdView(context);
                BackgroundUtil.setRoundBackground(bannerAdView,
                        ColorParseUtil.parseColor(mAttrBean.componentBg, Color.parseColor("#00000000")),
                        0f);
                bannerAdView.setBannerData(list, 0);
                bannerAdView.addLifecycleObserver(lifecycleOwner);
                bannerAdView.setOnViewClickCallBack(onViewClickCallBack);
                return bannerAdView;
            // Unknown templates give null, so a misspelt code shows no banner rather than failing.
            default:
                return null;
        }
    }

}
