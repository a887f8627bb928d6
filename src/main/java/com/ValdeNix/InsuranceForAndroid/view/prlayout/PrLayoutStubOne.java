/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ValdeNix.InsuranceForAndroid.view.prlayout;

public final class PrLayoutStubOne {
}
