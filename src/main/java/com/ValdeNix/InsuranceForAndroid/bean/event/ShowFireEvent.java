/*
 * Event object whose single flag says whether the fire icon should be shown or hidden.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 显示或隐藏火苗
 */
public class ShowFireEvent {
    public boolean isShowFire;
    public ShowFireEvent(boolean isShowFire){
        this.isShowFire = isShowFire;
    }

}
