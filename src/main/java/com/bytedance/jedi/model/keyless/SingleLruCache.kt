/*
 * LRU cache keyed by Unit, so it can hold only one entry.
 */
package com.bytedance.jedi.model.keyless

import com.bytedance.jedi.model.ext.cache.guava.LruCache

open class SingleLruCache<V> : LruCache<Unit, V>(), ISingleCache<V>
