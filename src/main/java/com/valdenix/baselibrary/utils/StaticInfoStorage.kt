package com.valdenix.baselibrary.utils

/**
* 全局静态信息存储
*/

object StaticInfoStorage {
    //最大图片大小
    const val MAX_IMAGE_SIZE = 1024
    //Luban缓存
    const val LU_BAN_CACHE = "luban_disk_cache"
    //SDCard目录
    const val PART_SDCARD_PATH = "/ExampleCorp"
    //APK名称
    const val APK_NAME = "/kbyAndroid_"
}
