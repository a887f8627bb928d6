/*
 * Holds the shared codes of the remote recording flow: one request code, string step codes "0" to
 * "11" for the normal step sequence, int scenario codes 1 to 4, and int common-step codes 1 to 6.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.record.remote;

public class Constants {
    public static final String REQUEST_CODE = "removeRequestCode";
    public static final int REQUEST_MEDIA_PROJECTION = 101101;//录屏

    //正常的步骤
    public static final String REMOTE_RECORD_HOLD = "0";  //录制中途退出
    public static final String REMOTE_NORMAL = "1";       //待开始
    public static final String REMOTE_WEB = "2";          //权限同意
    public static final String REMOTE_POLICYHOLDER = "3"; //投保人人脸识别
    public static final String REMOTE_INSURED = "4";      //被保人人脸识别
    public static final String REMOTE_AGENT = "5";        //代理人人脸识别
    public static final String REMOTE_POLICYHOLDER_OCR = "6";//投保人ORC识别
    public static final String REMOTE_INSURED_OCR = "7";     //被保人ORC识别
    public static final String REMOTE_AGENT_OCR = "8";       //代理人ORC识别
    public static final String REMOTE_CERTIFICATION = "9";   //认证
    public static final String REMOTE_LOCAL_PDF = "10";      // 投保确认书
    public static final String REMOTE_FINISH = "11";         //录制完成
    //场景类别
    public static final int REMOTE_SCENARIO_FIRST = 0x01;//线上投保
    public static final int REMOTE_SCENARIO_SEC = 0x02;  //线上核保
    public static final int REMOTE_SCENARIO_THR = 0x03;  //孤儿单
    public static final int REMOTE_SCENARIO_FOUR = 0x04; //全景



    //通用的步骤
    public static final int SCREEN_PROJECTION = 0x02;        //投屏阶段
    public static final int TALK_FIRST = 0x03;               //阅读开场白
    public static final int FACE_FIRST = 0x04;               //刷脸顺序
    public static final int WEB_CLAUSE = 0x05;               //云端条款
    public static final int APP_CLAUSE = 0x06;               //app 条款
    public static final int FINISH_STEP = 0x01;              //录制完成
}
