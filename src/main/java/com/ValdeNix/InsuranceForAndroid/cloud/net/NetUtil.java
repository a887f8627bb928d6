/*
 * Final utility class with no members.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.net;

public final class NetUtil {
}
