/*
 * Event object carrying a single setPlay string, fixed when it is constructed.
 */
package com.ValdeNix.InsuranceForAndroid.bean.eduonline;

public class GrowAbilityControlEvent {

    public GrowAbilityControlEvent(String setPlay) {
        this.setPlay = setPlay;
    }

    public String setPlay;
}
