/*
 * Declares an empty final class with no members and no behavior of its own.
 */
package com.ValdeNix.InsuranceForAndroid.view.prlayout;

public final class PrLayoutStubFour {
}
