/*
 * Holds the discount options for a purchase as strings: a flag for each kind of preferential,
 * which one is the default, and an optional discount description.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public class PreferentialBean implements Serializable {

	/**
	 * hasDiscountPreferential : 0
	 * discountDes : null
	 * hasValdeNixPreferential : 1
	 * hasSubscribePreferential : 0
	 * defaultPreferential : 2
	 */
	public String defaultPreferential;
	public String discountDes;
	public String hasValdeNixPreferential;
	public String hasDiscountPreferential;
	public String hasSubscribePreferential;

}
