/*
 * Empty final class with no fields or methods to call.
 */
package com.valdenix.polyvcourse.utils;

public final class PolyvNumberUtils{}
