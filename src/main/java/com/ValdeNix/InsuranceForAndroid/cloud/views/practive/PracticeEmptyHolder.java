/*
 * Declares an empty final holder class with no fields or methods.
 */
package com.ValdeNix.InsuranceForAndroid.cloud.views.practive;

public final class PracticeEmptyHolder {
}
