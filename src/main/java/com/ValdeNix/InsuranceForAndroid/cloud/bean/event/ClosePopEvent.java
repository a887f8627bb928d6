/*
 * Fieldless empty class, so an instance conveys nothing beyond its type.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

public class ClosePopEvent {
}
