/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.icons;

public final class IconsConstants {
}
