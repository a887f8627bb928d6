/*
 * Result of a nickname update call, carrying only a status code and a message.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class EduUpdateNickNameResult {
	/**
	 * 接口状态码
	 */
	public String status;
	/**
	 * 接口提示消息
	 */
	public String message;
}
