/*
 * Null-tolerant string helpers, exposed through @JvmStatic so Java callers can call them as static
 * methods on StringUtil. Most of them return empty or false for null input instead of throwing.
 * The char-based contains and isNotEmpty both rely on isEmpty. Other helpers format second counts
 * as minutes and seconds, join arrays, validate tag and alias text, and build random IDs. No state
 * is shared between calls.
 */
package com.valdenix.baselibrary.utils

import android.text.TextUtils

import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object StringUtil {

    @JvmStatic
    fun clean(str: String?): String {
        // Trimming every char at or below a space removes control characters as well as spaces;
        // null becomes "".
        return str?.trim { it <= ' ' } ?: ""
    }

    /**
     * 判断字符串中是否存在某个子字符串
     */
    @JvmStatic
    fun contains(str: String?, searchStr: String?): Boolean {
        return str != null && searchStr != null && str.contains(searchStr)
    }

    @JvmStatic
    fun contains(str: String, searchChar: Char): Boolean {
        return !isEmpty(str) && str.indexOf(searchChar) >= 0
    }

    /**
     * 以忽略大小写的方式判断字符串中是否存在某个子字符串
     */
    @JvmStatic
    fun containsIgnoreCase(str: String?, searchStr: String?): Boolean {
        if (str == null || searchStr == null) {
            return false
        }
        // Both strings are uppercased with the default locale before the plain check, so "Abc" and
        // "bC" become "ABC" and "BC", which gives true.
        return contains(str.toUpperCase(Locale.getDefault()), searchStr.toUpperCase(Locale.getDefault()))
    }

    @JvmStatic
    fun equals(str1: String?, str2: String?): Boolean {
        return str1 == str2
    }

    @JvmStatic
    fun equalsIgnoreCase(str1: String?, str2: String?): Boolean {
        // A null first string equals only a null second string.
        return if (str1 != null) {
            str1.equals(str2, ignoreCase = true)
        } else str2 == null
    }

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }

    @JvmStatic
    val uUID: String
        get() = UUID.randomUUID().toString().replace("-".toRegex(), "")


    /**
     * 验证标签、别名是否合法
     */
    @JvmStatic
    fun isValidTagAndAlias(s: String?): Boolean {
        // The whole string must be one or more CJK ideographs, digits, ASCII letters or listed
        // symbols, so an empty string fails.
        val p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$")
        val m = p.matcher(s ?: return false)
        return m.matches()
    }

    @JvmStatic
    fun join(array: Array<Any?>?, separator: Char): String? {
        if (array == null) {
            return null
        }
        val len = array.size
        val buf = StringBuilder()

        for (i in 0 until len) {
            if (i > 0) {
                buf.append(separator)
            }

            // A null element leaves an empty slot, so [a, null, b] joined with ',' gives "a,,b".
            if (array[i] != null) {
                buf.append(array[i])
            }
        }

        return buf.toString()
    }

    @JvmStatic
    fun longTimeToString(time: Long): String {
        // For example, 125 gives min 2 and sec 5, so the result is "2`5``"; values under 60 show
        // only seconds.
        val min = time / 60
        val sec = time - 60 * min
        return if (min == 0L) {
            "" + sec + "``"
        } else "" + min + "`" + sec + "``"
    }

    @JvmStatic
    fun longTimeToStringStr(time: Long): String {
        val min = time / 60
        val sec = time - 60 * min
        return if (min == 0L) {
            "" + sec + "秒"
        } else "" + min + "分" + sec + "秒"
    }

    @JvmStatic
    fun secureStr(src: String?): String? {
        // The literal text "null" is treated as empty too.
        return if (TextUtils.isEmpty(src) || TextUtils.equals("null", src)) {
            ""
        } else src
    }

    @JvmStatic
    fun stringFormat(formatString: String?, vararg replaceString: Any): String {
        return String.format(formatString!!, *replaceString)
    }

    @JvmStatic
    fun trim(str: String?): String? {
        return str?.trim { it <= ' ' }
    }
}
