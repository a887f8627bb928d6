/*
 * The default cache of media query pages (key: page start and size) handed out by
 * DefaultMaterialCacheProvider; nothing reads from it yet, so it holds no entries of its own.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cache

import com.bytedance.creativex.mediaimport.repository.api.IMaterialCache
import com.bytedance.creativex.mediaimport.repository.api.IMediaItem

class DefaultMaterialItemCache : IMaterialCache<Pair<Int, Int>, List<IMediaItem>>
