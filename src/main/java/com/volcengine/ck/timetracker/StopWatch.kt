/*
 * Times named intervals, keeping one record per key in a shared map. start stores the current
 * wall-clock milliseconds and an optional extra Bundle, split reports the time elapsed so far, and
 * end does the same and then drops the record. Every public call is synchronized on the object, so
 * the map is only touched under one lock. Calling split or end on a key that was never started
 * gives 0 and a null Bundle.
 */
package com.volcengine.ck.timetracker

import android.os.Bundle
import kotlin.jvm.JvmStatic

/**
 * 计时工具类，支持多线程调用
 *
 */
object StopWatch {
    private const val KEY_START_TIME = "start_time"
    private const val KEY_EXTRA_BUNDLE = "extra_bundle"

    /**
     * The plain HashMap has no locking of its own; the synchronized public methods are what guard
     * it.
     */
    @get:JvmName("lazyTimeRecord")
    private val timeRecord by lazy { hashMapOf<String, Bundle>() }

    /**
     * 开始计时
     */
    @JvmStatic
    @Synchronized
    fun start(key: String, extra: Bundle? = null) {
        val startTime = System.currentTimeMillis()
        val record = Bundle().apply {
            putLong(KEY_START_TIME, startTime)
            putBundle(KEY_EXTRA_BUNDLE, extra)
        }

        // Starting again with the same key overwrites the earlier record, so the timer restarts
        // from now.
        getTimeRecord()[key] = record
    }

    /**
     * 结束计时
     */
    @JvmStatic
    @Synchronized
    fun end(key: String): Pair<Long, Bundle?> {
        // 计算耗时MS
        val elapsedTime = elapsedTime(key)

        val record = getTimeRecord()[key]
        var extraBundle = record?.getBundle(KEY_EXTRA_BUNDLE)

        getTimeRecord().remove(key)

        return elapsedTime to extraBundle
    }

    /**
     * 耗时，无需结束计时
     */
    @JvmStatic
    @Synchronized
    fun split(key: String): Pair<Long, Bundle?> {
        // 计算耗时MS
        val elapsedTime = elapsedTime(key)

        val record = getTimeRecord()[key]
        var extraBundle = record?.getBundle(KEY_EXTRA_BUNDLE)

        return elapsedTime to extraBundle
    }

    private fun elapsedTime(id: String): Long {
        var elapsedTime = 0L
        getTimeRecord()[id]?.let { startBundle ->
            val startTime = startBundle.getLong(KEY_START_TIME, 0L)
            // A stored start of 0 counts as missing and yields 0; otherwise a start at 1000 read
            // at 1250 returns 250.
            if (startTime != 0L) {
                elapsedTime = System.currentTimeMillis() - startTime
            }
        }

        return elapsedTime
    }

    private fun getTimeRecord(): HashMap<String, Bundle> {
        return timeRecord
    }
}
