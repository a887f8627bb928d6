/*
 * One training-camp entry of the interest index (InterestIndexResult.body).
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class CampCommonIndexBean {
}
