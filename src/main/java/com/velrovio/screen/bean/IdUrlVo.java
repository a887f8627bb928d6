package com.velrovio.screen.bean;

/**
 * 第一个参数为课件ID或者任务ID
 * 第二个参数为ppt图片地址
 */
public class IdUrlVo {
    // ppt url
    public String url;
    // ppt 资源ID 或者 任务ID
    public String id;
}
