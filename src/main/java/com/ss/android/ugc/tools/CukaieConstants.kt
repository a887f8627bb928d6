/*
 * Groups shared constants: int and string codes declared in companions of runtime-retained
 * annotation classes, and plain objects holding string keys and background type names.
 */
package com.ss.android.ugc.tools

/**
 * 存放一些公共的常量值
 */
object CukaieConstants {

    /**
     * 是否恢复草稿
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Restore {
        companion object {
            /**
             * Zero means no draft is restored, so an int field left at its default gives that
             * behaviour.
             */
            const val RESTORE_NONE = 0//不恢复草稿
            const val RESTORE_DRAFT = 1//恢复普通草稿
            const val RESTORE_CRASH = 2//恢复异常退出的草稿
        }
    }

    /**
     * 拍摄模式
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RecordMode {
        companion object {
            const val RECORD_MODE_NORMAL = 0
            const val RECORD_MODE_GAME = 1
            const val RECORD_MODE_NOW = 2
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class SubDraftType {
        companion object {
            const val OLD_DRAFT = 0
            const val INFINI_DRAFT = 1
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MonitorStatus {
        companion object {
            /**
             * SUCCESS is 0 and ERROR is 1, so a zero status means success.
             */
            const val SUCCESS = 0
            const val ERROR = 1
        }
    }

    object KEYS {
        /**
         * These strings are literal keys, and changing one changes what every reader of that key
         * finds.
         */
        const val KEY_DEVICE_PLATFORM = "device_platform"

        const val KEY_SEARCH_KEYWORD = "keyword"
        const val KEY_SEARCH_KEYWORD_SESSION_ID = "search_keyword_session_id"
        const val KEY_SEARCH_SESSION_ID = "search_session_id"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_CREATION_ID = "creation_id"
    }

    const val EXTRA_STICKER_SCENE = "scene"

    @Retention(AnnotationRetention.RUNTIME)
    annotation class DataLoadType {
        companion object {
            /**
             * DataLoadType values are plain strings, unlike the int codes above, so they must be
             * compared with string equality.
             */
            const val TRENDING = "trending"
            const val SEARCH = "search"
        }
    }

    object GreenScreenBackgroundType {
        const val EMPTY = "empty"
        const val ORIGINAL = "original"
        const val LIBRARY = "library"
    }
}
