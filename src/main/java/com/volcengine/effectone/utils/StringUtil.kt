/*
 * Provides string helpers for turning zip names into paths, null-safe comparison, MD5 hex hashing,
 * file suffixes, blank checks, and converting between millisecond counts and formatted clock text.
 * All methods are stateless, and the two time helpers build a new SimpleDateFormat on each call.
 */
package com.volcengine.effectone.utils

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object StringUtil {

    // "a-b-c.zip" -> "a/b/c"
    fun getFileNameFromZip(fileName: String): String {
        // Names that do not end in .zip are returned unchanged.
        var stickerPath = fileName
        if (stickerPath.endsWith(".zip")) {
            stickerPath = stickerPath.replace(".zip", "")
            stickerPath = stickerPath.replace("-", File.separator)
        }
        return stickerPath
    }

    /**
     * Checks reference first, then null, then length, then String equality or a char-by-char loop,
     * so two nulls are equal and a single null never is.
     */
    fun equals(s1: CharSequence?, s2: CharSequence?): Boolean {
        if (s1 === s2) {
            return true
        }

        if (s1 == null || s2 == null) {
            return false
        }

        val length1 = s1.length

        if (length1 != s2.length) {
            return false
        }

        if (s1 is String && s2 is String) {
            return s1 == s2
        }

        for (i in 0 until length1) {
            if (s1[i] != s2[i]) {
                return false
            }
        }

        return true
    }

    fun getStringMd5(text: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            val hexString = StringBuffer()
            for (b in messageDigest) {
                // Masking to 0..255 keeps negative bytes from producing sign-extended hex, and
                // single digits get a leading zero, giving 32 lowercase hex characters.
                var str = Integer.toHexString(0xFF and b.toInt())
                if (str.length < 2) {
                    str = "0$str"
                }
                hexString.append(str)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getSuffix(path: String?): String {
        if (path == null) return ""
        var result = ""
        // A dot at index 0 or no dot at all yields empty text, while "a/b.png" gives "png".
        path.lastIndexOf('.').takeIf { it > 0 }?.let {
            result = path.substring(it + 1)
        }
        return result
    }

    fun isNull(string: Any?) = string == null

    fun isEmpty(str: CharSequence) = isNull(str) || str.isEmpty()

    fun isSpace(s: String?): Boolean {
        if (isNull(s)) {
            return true
        }
        (0 until s!!.length).forEach {
            if (!Character.isWhitespace(s[it])) {
                return false
            }
        }
        return true
    }

    fun md5(input: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        // BigInteger drops leading zero digits, so padding restores the full 32-character width.
        return BigInteger(1, digest).toString(16).padStart(32, '0')
    }

    inline fun milliSecondsToStringTime(
        time: Int,
        format: String,
        language: Locale = Locale.getDefault()
    ): String {
        // For 3725000 ms this gives a total of 3725 s, hour 1, minute 2 and second 5, and the
        // calendar keeps today's date for all other fields.
        val total = time / 1000
        val hour = total / 3600
        val minute = total % 3600 / 60
        val second = total % 60
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute
        c[Calendar.SECOND] = second
        return SimpleDateFormat(format, language).format(c.time)
    }

    inline fun stringTimeToMilliSeconds(
        strTime: String,
        format: String,
        language: Locale = Locale.getDefault()
    ): Int {
        return SimpleDateFormat(format, language).parse(strTime).run {
            Calendar.getInstance().apply { time = this@run }.let {
                // Only minutes and seconds are read, so "02:05" with "mm:ss" gives 125000, and an
                // unparseable string throws ParseException.
                it[Calendar.MINUTE] * 60 * 1000 + it[Calendar.SECOND] * 1000
            }
        }
    }
}
