/*
 * Builds accessibility text for media list items and sets it as a View's contentDescription.
 * createContentDescription joins a type label, a spoken duration for videos and a formatted
 * timestamp; the duration and date helpers feed it.
 */
package com.bytedance.creativex.mediaimport.util

import android.content.Context
import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.volcano.publish.album.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The result has the shape "type, duration, time"; for images the duration part is empty, so the
 * middle segment is blank.
 */
fun createContentDescription(context: Context, mediaItem: IMaterialItem): String {
    val mediaType =
        if (mediaItem.isVideo()) context.resources.getString(R.string.video_type_description)
        else context.resources.getString(R.string.image_type_description)

    // duration is taken as milliseconds and rounded to whole seconds, so 61500 becomes 61.5 and
    // then 62, because roundToInt rounds halves up.
    val duration =
        if (mediaItem.isVideo()) context.resources.getString(R.string.description_video_duration) + formatVideoDurationForDescription(
            context,
            (mediaItem.duration * 1.0f / 1000).roundToInt()
        )
        else ""

    // date is multiplied by 1000, so it is read as seconds since the epoch.
    val timeDescription = context.resources.getString(R.string.description_time) + dateAndTimeOfAlbum(
        mediaItem.date * 1000
    )
    return "$mediaType, $duration, $timeDescription"
}

fun dateAndTimeOfAlbum(timeInMillis: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeInMillis
    // The pattern is fixed to Chinese year, month, day, hour and minute markers whatever the
    // device locale, and a new formatter is made on every call.
    val format = SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA)
    return format.format(calendar.time)
}

/**
 * Splits seconds into parts: 3725 gives ss=5, m=62, hh=1, mm=2 and uses the hour format; 125 gives
 * m=2 and hh=0, so the minute format with 2 and 5; 45 gives m=0 and the seconds-only format.
 */
fun formatVideoDurationForDescription(context: Context, duration: Int): String {
    val ss = duration % 60
    val m = duration / 60
    val hh = m / 60
    val mm = m % 60
    return when {
        m == 0 -> String.format(
            Locale.CHINA,
            context.resources.getString(R.string.description_sec_format),
            ss
        )
        hh == 0 -> String.format(
            Locale.CHINA,
            context.resources.getString(R.string.description_min_format),
            mm,
            ss
        )
        else -> String.format(
            Locale.CHINA,
            context.resources.getString(R.string.description_hour_format),
            hh,
            mm,
            ss
        )
    }
}

/**
 * Replaces the whole contentDescription with the selected or unselected text, overwriting any item
 * description set earlier.
 */
fun mediaListItemChangeSelectedStateArbiter(target: View, selected: Boolean) {
    if (selected) {
        target.contentDescription =
            target.context.resources.getString(R.string.image_select_indicator_select_description)
    } else {
        target.contentDescription =
            target.context.resources.getString(R.string.image_select_indicator_unselect_description)
    }
}

fun mediaListItemInfoAccessibilityArbiter(target: View, mediaItem: IMaterialItem) {
    target.contentDescription = createContentDescription(target.context, mediaItem)
}


/**
 * A single shared year-and-month-name formatter in the Chinese locale, created once when the
 * file's top-level values are initialized.
 */
val DEFAULT_YEAR_MONTH_FORMAT = SimpleDateFormat("yyyy年MMM", Locale.CHINA)
