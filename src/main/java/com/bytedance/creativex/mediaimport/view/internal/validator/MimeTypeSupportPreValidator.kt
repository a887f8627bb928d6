/*
 * Rejects a single incoming item before it joins the selection when its non-empty mime type is not
 * one of the supported names. Unlike the confirm check, it looks only at the incoming item. The
 * list is converted to names and checked for emptiness in the same way.
 */
package com.bytedance.creativex.mediaimport.view.internal.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.MimeType
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator

/**
 * mime type是支持的校验, 只在选中时校验
 */
abstract class MimeTypeSupportPreValidator<DATA : Any>(
    supportList: List<MimeType>,
    onMimeTypeNotSupport: (String) -> Unit,
) : IPreSelectValidator<DATA>, IMaterialPropertyGetter<DATA> {

    /**
     * 不支持的类型提示回调
     */
    val notSupportCallback: Function1<String, Unit> = onMimeTypeNotSupport

    /**
     * 支持的类型
     */
    val supportedMimeTypes: List<String> = supportList
        .also {
            // Building the object with an empty supported list throws IllegalArgumentException.
            require(it.isNotEmpty())
        }
        .map(MimeType::name)

    /**
     * 该类型不包含在支持列表里就要提示
     */
    override suspend fun preCheck(
        incoming: DATA,
        selected: List<DATA>,
        selectedImage: List<DATA>,
        selectedVideo: List<DATA>,
        visible: Boolean,
    ): Boolean {
        val mimeType = getMimeType(incoming)
        // A null or empty mime type passes here too.
        if (!mimeType.isNullOrEmpty() && mimeType !in supportedMimeTypes) {
            // When visible is false the item is still rejected, but the callback is not called.
            if (visible) {
                notSupportCallback(mimeType)
            }
            return false
        }
        return true
    }

    /**
     * Fixes DATA to IMaterialItem and uses IMaterialPropertyGetter.Default for getMimeType.
     */
    class Default(
        supportList: List<MimeType>,
        onMimeTypeNotSupport: (String) -> Unit,
    ) : MimeTypeSupportPreValidator<IMaterialItem>(supportList, onMimeTypeNotSupport),
        IMaterialPropertyGetter<IMaterialItem> by IMaterialPropertyGetter.Default
}
