/*
 * Declares an empty final class; it holds no members and does nothing.
 */
package com.ValdeNix.InsuranceForAndroid.view.prlayout;

public final class PrLayoutStubTwo {
}
