/*
 * Bundles a publisher's list of items with a RUNNING or END status and an optional throwable.
 * Because it is a data class, results compare and copy by these three values.
 */
package com.bytedance.creativex.mediaimport.repository.api

/**
 * Any accessor for the status and data contents of a Publisher.
 *
 * @param data The data contained within this [PublisherResult].
 * @param status Whether this [PublisherResult] is currently an ongoing operation, or has come to an end.
 * @param exception An exception thrown while processing this [PublisherResult].
 */
data class PublisherResult<DATA>(
    val data: List<DATA>,
    val status: Status,
    val exception: Throwable?
) {
    /**
     * The status of an ongoing operation.
     */
    enum class Status {
        RUNNING,
        END
    }
}
