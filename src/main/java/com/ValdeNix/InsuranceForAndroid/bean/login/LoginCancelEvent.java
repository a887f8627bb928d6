/*
 * Field-free event object sent when login is cancelled, so the home screen can refresh.
 */
package com.ValdeNix.InsuranceForAndroid.bean.login;

/**
 * Description: 登陆界面取消,切换到首页观察列表刷新及提示是否显示
 */
public class LoginCancelEvent {
    public LoginCancelEvent(){
    }
}
