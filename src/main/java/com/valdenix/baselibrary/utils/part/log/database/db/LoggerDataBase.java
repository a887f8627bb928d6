/*
 * Declares an empty abstract class with no members.
 */
package com.valdenix.baselibrary.utils.part.log.database.db;

public abstract class LoggerDataBase {

}
