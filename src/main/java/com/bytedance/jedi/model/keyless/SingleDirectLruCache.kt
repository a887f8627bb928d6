/*
 * Direct LRU cache that stores one value under the Unit key.
 */
package com.bytedance.jedi.model.keyless

import com.bytedance.jedi.model.direct.DirectLruCache

open class SingleDirectLruCache<V>()
    : DirectLruCache<Unit, V>(),
        ISingleCache<V>
