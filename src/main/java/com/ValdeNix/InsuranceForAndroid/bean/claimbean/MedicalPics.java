/*
 * One picture of a claim's medical material, listed in MedicalBean.pics; serializable so the
 * list can be written into MedicalBean's parcel.
 */
package com.ValdeNix.InsuranceForAndroid.bean.claimbean;

import java.io.Serializable;

public class MedicalPics implements Serializable {
}
