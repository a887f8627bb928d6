/*
 * Duration label of album cells: whole seconds as mm:ss (hh:mm:ss from one hour).
 */
@file:JvmName("DurationFormat")

package com.volcengine.ck.album.holder

import com.bytedance.creativex.mediaimport.repository.api.formatClockTime

fun formatVideoDuration(seconds: Int): String = formatClockTime(seconds)
