/*
 * Blocks a confirm when any selected item has a non-empty mime type that is not in a fixed
 * supported list, and passes that type to a callback. The supported list is turned into name
 * strings once, when the object is built. check walks the selected items in order, reads each type
 * through getMimeType from IMaterialPropertyGetter, and stops at the first unsupported one.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MimeType
import com.bytedance.creativex.mediaimport.view.internal.IConfirmValidator

/**
 * Mime类型确定校验器
 */
abstract class MimeTypeConfirmValidator<DATA : Any>(
    supportList: List<MimeType>,
    onMimeTypeNotSupport: (String) -> Unit,
) : IConfirmValidator<DATA>, IMaterialPropertyGetter<DATA> {

    /**
     * 不支持的类型提示回调
     */
    val notSupportCallback: Function1<String, Unit> = onMimeTypeNotSupport

    /**
     * 支持的类型
     */
    val supportedMimeTypes: List<String> = supportList
        .also {
            // An empty list would make every item with a known type fail, so building the object
            // throws IllegalArgumentException instead.
            require(it.isNotEmpty())
        }
        .map(MimeType::name)

    /**
     * 提供的类型不包含在这里就校验失败
     */
    override suspend fun check(
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>
    ): Boolean {
        // 获取选中列表中不支持的Mime Type
        val firstNotSupportedMimeType =
            selected
                .firstNotNullOfOrNull { media ->
                    val mimeType = getMimeType(media)
                    // Items whose mime type is null or empty pass, so only a known type that is
                    // not in the list can fail the check.
                    if (!mimeType.isNullOrEmpty() && mimeType !in supportedMimeTypes) {
                        media
                    } else {
                        null
                    }
                }
                ?.let(::getMimeType)
        // The type passed to the callback is read again with getMimeType from the item that
        // failed.
        if (firstNotSupportedMimeType != null) {
            notSupportCallback(firstNotSupportedMimeType)
            return false
        }
        return true
    }

    /**
     * Default fixes DATA to IMaterialItem and takes its property lookups from
     * IMaterialPropertyGetter.Default, so callers pass only the list and the callback.
     */
    class Default(
        supportList: List<MimeType>,
        onMimeTypeNotSupport: (String) -> Unit,
    ) : MimeTypeConfirmValidator<IMaterialItem>(supportList, onMimeTypeNotSupport),
        IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
