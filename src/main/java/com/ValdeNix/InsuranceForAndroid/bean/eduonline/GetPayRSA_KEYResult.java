/*
 * Response whose message field carries key text instead of a user-facing message.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class GetPayRSA_KEYResult {
	
	/**
	 * 获取的RSA密钥
	 */
	public String message;
}
