/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ValdeNix.InsuranceForAndroid.utils;

public class SplitRuleManager {
}
