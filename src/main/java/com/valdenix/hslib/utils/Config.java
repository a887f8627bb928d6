/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.valdenix.hslib.utils;

public class Config {
}
