/*
 * Defines two log record types, each pairing an int code with a short label, with lookups that map
 * a code back to its constant.
 */
package com.valdenix.baselibrary.utils.part.log.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志类型
 */
public enum LogTypeEnum {

    REMOTE_RECORD(1, "RDR"),
    LOCAL_RECORD(2, "LDR");

    /** 类型 */
    public final int perType;
    /** 标签 */
    public final String label;


    LogTypeEnum( int perType, String label) {
        this.perType = perType;
        this.label = label;
    }

    /**
     * 返回全部枚举
     * @return 枚举数组
     */
    public static LogTypeEnum[] getAllTypes() {
        // Builds a new array on each call, so a caller may change it without affecting the enum.
        return new LogTypeEnum[] {REMOTE_RECORD, LOCAL_RECORD};
    }

    /**
     * 根据类型获取枚举，找到第一个满足type的枚举就返回，注意枚举集合类型记得不要重复
     * @param type type
     * @return null说明找不到枚举
     */
    public static LogTypeEnum getByType(int type){
        // Scans in declaration order and returns the first match; with codes 1 and 2, getByType(2)
        // gives LOCAL_RECORD and getByType(3) gives null.
        for (LogTypeEnum it :LogTypeEnum.values()) {
            if(it.getPerType()==type){
                return it;
            }
        }
        return null;
    }

    /**
     * 根据类型获取枚举，找到全部满足type的枚举都放入集合返回
     * @param type type
     * @return 空集合说明找不到枚举
     */
    public static List<LogTypeEnum> getByTypes(int type){
        // Never returns null; an unmatched code gives an empty list.
        List<LogTypeEnum> list = new ArrayList<>();
        for (LogTypeEnum it :LogTypeEnum.values()) {
            if(it.getPerType()==type){
                list.add(it);
            }
        }
        return list;
    }





    /**
     * 获取标签
     * @return String
     */
    public String getName() {
        return label ;
    }

    /**
     * 获取类型
     * @return int
     */
    public int getPerType(){
        return perType;
    }


}
