/*
 * Declares an empty class with no fields or methods.
 */
package com.ValdeNix.InsuranceForAndroid.bean.renewal;

public class SignRenewalAgreement {
}
