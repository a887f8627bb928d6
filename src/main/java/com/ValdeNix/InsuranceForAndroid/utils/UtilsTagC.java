/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public final class UtilsTagC {
}
