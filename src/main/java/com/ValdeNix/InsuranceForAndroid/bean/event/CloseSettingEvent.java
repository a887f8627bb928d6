/*
 * Field-free event object; receivers act on its type alone, since it carries no data.
 */
package com.ValdeNix.InsuranceForAndroid.bean.event;

public class CloseSettingEvent {
    public CloseSettingEvent() {
    }
}
