/*
 * Creates cursor parsers that turn query cursor rows into material items, picking the image or
 * video parser from the QueryParam's media type. Both parsers get the same size-skip flag,
 * URI-building flag and parse filter. The observer and date function are attached only when they
 * were supplied. Each provideParser call builds a new parser instance through the overridable
 * factory methods.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers

import com.bytedance.creativex.mediaimport.repository.api.ICursorParseFilter
import com.bytedance.creativex.mediaimport.repository.api.ICursorParser
import com.bytedance.creativex.mediaimport.repository.api.ICursorParserProvider
import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.IMaterialObserver
import com.bytedance.creativex.mediaimport.repository.api.MediaType
import com.bytedance.creativex.mediaimport.repository.api.QueryParam
import com.bytedance.creativex.mediaimport.repository.internal.cursor.DefaultImageCursorParser
import com.bytedance.creativex.mediaimport.repository.internal.cursor.DefaultVideoCursorParser

open class DefaultMediaCursorParserProvider(
    private val skipOnNonPositiveSize: Boolean,
    private val buildMediaUriDuringQuery: Boolean,
    private val cursorParseFilter: ICursorParseFilter<IMaterialItem>,
    private val observer: IMaterialObserver? = null,
    private val cursorParserGetDateBlock: ((Long, Long) -> Long)? = null
) : ICursorParserProvider<IMaterialItem> {

    open fun provideImageCursorParser(): ICursorParser<IMaterialItem> {
        return DefaultImageCursorParser(
            skipOnNonPositiveSize,
            buildMediaUriDuringQuery,
            cursorParseFilter
        ).also {
            // The setters are called only for non-null values, so when the observer or date block
            // is omitted, the parser's setters are never called at all.
            if (observer != null) {
                it.setCursorParseObserver(observer)
            }
            if (cursorParserGetDateBlock != null) {
                it.setGetDateBlock(cursorParserGetDateBlock)
            }
        }
    }

    /**
     * This mirrors the image factory with identical configuration. Overriding one factory in a
     * subclass leaves the other unchanged.
     */
    open fun provideVideoCursorParser(): ICursorParser<IMaterialItem> {
        return DefaultVideoCursorParser(
            skipOnNonPositiveSize,
            buildMediaUriDuringQuery,
            cursorParseFilter
        ).also {
            if (observer != null) {
                it.setCursorParseObserver(observer)
            }
            if (cursorParserGetDateBlock != null) {
                it.setGetDateBlock(cursorParserGetDateBlock)
            }
        }
    }

    private val parsersByMediaType: MutableMap<MediaType, ICursorParser<IMaterialItem>> =
        mutableMapOf()

    /**
     * Every call creates a new parser, so two queries with the same media type receive distinct
     * parser objects. The when has no else, so each MediaType must be handled here.
     */
    override fun provideParser(queryParam: QueryParam): ICursorParser<IMaterialItem> {
        val mediaType = queryParam.mediaType
        return when (mediaType) {
            MediaType.IMAGE -> provideImageCursorParser()
            MediaType.VIDEO -> provideVideoCursorParser()
        }
    }
}
