/*
 * Event object carrying the name of a chosen country or region to whoever receives it.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

/**
 * Description: 选择城市事件
 */
public class CountryRegionEvent {

    public String countryRegionName;

    public CountryRegionEvent(String countryRegionName){
        this.countryRegionName = countryRegionName;
    }
}
