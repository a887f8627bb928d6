/*
 * Empty final class with no fields, methods or behavior.
 */
package com.ValdeNix.InsuranceForAndroid.view.index;

public final class IndexPlaceholderTwo {
}
