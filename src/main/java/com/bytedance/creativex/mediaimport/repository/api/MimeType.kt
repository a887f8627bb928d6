/*
 * Lists the image and video MIME types the importer knows, each with its file extensions. The
 * companion gives preset sets and prefix checks on raw MIME strings. ofAll and of return EnumSet,
 * while ofImages, ofGif and ofVideos return mutable ArraySet.
 */
package com.bytedance.creativex.mediaimport.repository.api

import java.util.EnumSet

@Suppress("unused")
enum class MimeType(
    val mimeType: String,
    val extensions: Set<String>
) {
    // ============== images ==============
    JPG("image/jpg", arraySetOf("jpg")),
    JPEG("image/jpeg", arraySetOf("jpeg")),
    PNG("image/png", arraySetOf("png")),
    GIF("image/gif", arraySetOf("gif")),
    WEBP("image/webp", arraySetOf("webp")),

    // heif 和 heic 使用同一个扩展名
    HEIC("image/heic", arraySetOf("heic")),
    /**
     * HEIC and HEIF share the extension heic, so one extension maps to more than one entry.
     */
    HEIF("image/heif", arraySetOf("heic")),

    BMP("image/x-ms-bmp", arraySetOf("bmp")),

    // ============== videos ==============
    MP4("video/mp4", arraySetOf("mp4", "m4v")),
    MKV("video/x-matroska", arraySetOf("mkv")),
    TS("video/mp2ts", arraySetOf("ts")),
    AVI("video/avi", arraySetOf("avi")),
    MPEG("video/mpeg", arraySetOf("mpeg", "mpg")),

    THREEGPP("video/3gpp", arraySetOf("3gp", "3gpp")),
    THREEGPP2("video/3gpp2", arraySetOf("3g2", "3gpp2")),

    QUICKTIME("video/quicktime", arraySetOf("mov")),
    WEBM("video/webm", arraySetOf("webm")),

    ;

    companion object {
        fun ofAll(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)

        fun of(
            initial: MimeType,
            vararg others: MimeType
        ): Set<MimeType> {
            return EnumSet.of(initial, *others)
        }

        /**
         * GIF is left out unless hasGif is true; for example, ofImages(true) holds eight types.
         */
        fun ofImages(hasGif: Boolean = false): Set<MimeType> {
            return arraySetOf(
                JPG, JPEG, PNG, WEBP, HEIC, HEIF, BMP
            ).also {
                if (hasGif) {
                    it.addElement(GIF)
                }
            }
        }

        fun ofGif(): Set<MimeType> {
            return arraySetOf(GIF)
        }

        fun ofVideos(): Set<MimeType> {
            return arraySetOf(MP4, MKV, TS, AVI, MPEG, QUICKTIME, THREEGPP, THREEGPP2, WEBM)
        }

        /**
         * Matches by prefix only, so any string starting with image counts, and null gives false.
         */
        fun isImage(mimeType: String?): Boolean {
            return mimeType?.startsWith("image") == true
        }

        fun isVideo(mimeType: String?): Boolean {
            return mimeType?.startsWith("video") == true
        }

        /**
         * Exact match against image/gif, so null or a different case gives false.
         */
        fun isGif(mimeType: String?): Boolean {
            return mimeType == GIF.mimeType
        }
    }

    /**
     * Returns the MIME string, so a string template prints image/png rather than PNG.
     */
    override fun toString(): String {
        return mimeType
    }
}
