/*
 * Declares an empty class with no fields or methods.
 */
package com.valdenix.baselibrary.utils.part.log.database;

public class LoggerEntity {
}
