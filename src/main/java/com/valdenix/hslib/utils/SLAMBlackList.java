/*
 * Holds a static, mutable list of strings that gets one entry when the class loads.
 */
package com.valdenix.hslib.utils;

import java.util.ArrayList;
import java.util.List;

public class SLAMBlackList {
    public static final List<String> SLAM_BLACK_LIST = new ArrayList<>();

    static {
        SLAM_BLACK_LIST.add("ivo y67a");
    }
}
