/*
 * Renders an ORDER BY term for one column: Asc gives the bare column name and Desc adds DESC after
 * it.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * create query sortOrder string
 *
 */
abstract class SortOrder {
    abstract val column: String

    class Asc(override val column: String) : SortOrder() {
        override fun toString() = column
    }

    class Desc(override val column: String) : SortOrder() {
        override fun toString() = "$column DESC"
    }

}
