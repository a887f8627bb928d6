/*
 * Parcelable, JSON-mapped pair of Chinese and English titles that picks one according to the
 * current locale's language.
 */
package com.volcengine.effectone.base

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.volcengine.effectone.utils.EOUtils
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TitleDict(
    @SerializedName("zh")
    val zh: String = "",

    @SerializedName("en")
    val en: String = ""
) : Parcelable {
    fun getTitle(): String {
        // Only the language code "zh" selects the Chinese title. Every other language falls back
        // to en, which defaults to an empty string when absent.
        return if (EOUtils.localeUtil.getCurrentLocale().language == "zh") {
            zh
        } else {
            en
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleDict) return false

        if (zh != other.zh) return false
        if (en != other.en) return false

        return true
    }

    override fun hashCode(): Int {
        var result = zh.hashCode()
        result = 31 * result + en.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleDict(zh=$zh, en=$en)"
    }

}
