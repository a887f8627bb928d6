/*
 * Empty type with no fields or methods, so instances differ only by their class.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.bean.event;

public class CloseAllWebEvent {
}
