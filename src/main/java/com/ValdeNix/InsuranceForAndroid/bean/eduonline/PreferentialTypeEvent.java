/*
 * Event object carrying the chosen preferential type as a string.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class PreferentialTypeEvent {

	public String preferentialType;

	public PreferentialTypeEvent(String preferentialType) {
		this.preferentialType = preferentialType;
	}
}
