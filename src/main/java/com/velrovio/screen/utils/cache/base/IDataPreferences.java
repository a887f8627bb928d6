/*
 * The contract for an app-data store covering raw JSON by key, a hidden-left-list flag, a brush
 * thickness index, a base-settings list, beauty data, and two more on/off flags. Each setter has a
 * matching getter that reads the same value back.
 */
package com.velrovio.screen.utils.cache.base;

import com.velrovio.screen.bean.BeautyBean;
import com.velrovio.screen.bean.NameValueBean;

import java.util.List;

/**
 * Holds no storage itself. The implementing class decides the keys and what each getter returns
 * when nothing has been saved yet.
 */
public interface IDataPreferences {

    /**
     * 保存json数据
     *
     * @param key  键
     * @param json 数据
     */
    void saveJson(String key, String json);

    /**
     * 获取json数据
     *
     * @param key 键
     * @return 数据
     */
    String getJson(String key);

    /**
     * 设置是否隐藏左侧列表
     */
    void setHiddenLeft(boolean isHidden);

    /**
     * 获取是否隐藏左侧列表
     */
    boolean isHiddenLeft();


    /**
     * 保存五种笔画的细度
     *
     * @param index 具体角标的细节
     */
    void setBrushThin(int index);


    /**
     * 获取五种笔画的细度
     */
    int getBrushThin();

    /**
     * 删除数据
     *
     * @param key 键
     */
    void removeByKey(String key);


    /**
     * 保存基础设置
     *
     * @param list 一串数据
     */
    void saveBaseSetting(List<NameValueBean> list);


    /**
     * 获取基础设置
     */
    List<NameValueBean> getBaseSetting();

    /**
     * 清除基础设置
     */
    void clearBaseSetting();


    /**
     * 保存美颜数据
     *
     * @param beautyBean 美颜数据
     */
    void saveBeautyData(BeautyBean beautyBean);


    /**
     * 获取美颜数据
     */
    BeautyBean getBeautyData();


    /**
     * Pairs with isShowIdea. The flag is written here and read back there.
     */
    void setShowIdea(boolean isShowIdea);

    boolean isShowIdea();


    /**
     * Pairs with isOpenBeauty. It is kept apart from the BeautyBean written by saveBeautyData.
     */
    void setOpenBeauty(boolean isBeauty);

    boolean isOpenBeauty();
}
