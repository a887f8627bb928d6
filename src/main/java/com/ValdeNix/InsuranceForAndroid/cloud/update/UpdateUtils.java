/*
 * Empty final utility class with no members.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.update;

public final class UpdateUtils {
}
