package com.ValdeNix.InsuranceForAndroid.bean.cameravideo;

/**
 * 读取完毕
 */

public class ReadComplete {
    //代表读取完毕
}
