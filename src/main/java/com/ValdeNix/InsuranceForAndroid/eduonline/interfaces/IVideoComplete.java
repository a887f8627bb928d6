/*
 * Single no-argument callback, goBuyCourse, for the implementer to act on.
 */
package com.ValdeNix.InsuranceForAndroid.eduonline.interfaces;

public interface IVideoComplete {
    void  goBuyCourse();
}
