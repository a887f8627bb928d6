/*
 * Single callback that reports a deletion at a list position, passed as an int.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.interfaces;

public  interface IMyStudyInterface {
    void  deleted(int postion);
}
