/*
 * Plain data holder for one cloud recording result, with public fields and no methods or
 * Parcelable support.
 */
package com.velrovio.screen.bean;

/**
 * Description:云录制数据结果数据类
 */
public class AudioRecordResult {
    public int id;//Integer	主键id
    public int roomId;//	Integer	房间id
    public String unionId;//	String	唯一id
    public String startTime;//	String	开始录制时间
    public String endTime;//	String	结束录制时间
    public int duration;//Integer	录制时长
    public String fileUrl;//	String	文件连接
    public String fileName;//	String	文件名
}
