/*
 * Plain holder for one selectable material category. It has no methods.
 */
package com.velrovio.screen.bean;

/**
 * Description:素材库分类返回的分类数据类
 */
public class MaterialClassBean {
    public int id;//返回使用ID
    public boolean isSelected;//选择标识
    public String name;//显示分类名称
    public String sourceId;//历史记录使用主分类ID
    public int sourceType;//历史记录使用
}
