/*
 * Declares an empty final class with no fields or methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.home.debug;

public final class DebugPlaceholder {
}
