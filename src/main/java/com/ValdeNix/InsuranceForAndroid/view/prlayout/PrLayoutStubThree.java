/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.ValdeNix.InsuranceForAndroid.view.prlayout;

public final class PrLayoutStubThree {
}
