/*
 * Pairs a fetcher with a cache data source and turns them into a new fetcher whose responses come
 * from a caller-supplied merge strategy over both streams. A Mapper, configured once inside build,
 * translates fetcher keys into cache keys and cached values into response values, and
 * applyStrategy routes every cache lookup through it.
 */
package com.bytedance.jedi.model.combine

import com.bytedance.jedi.model.datasource.IDataSource
import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.bytedance.jedi.model.fetcher.IFetcher
import io.reactivex.Observable

/**
 * Combination of an [IFetcher] instance and an [IDataSource] instance.
 */
class Combine<K, V, REQ, RESP, K1, V1> private constructor(
    private var _fetcher: IFetcher<K, V, REQ, RESP>,
    private var _cache: IDataSource<K1, V1>,
    private var _mapper: Mapper<K, RESP, K1, V1>
) {
    /**
     * Apply merge strategy on cache returned data and fetcher returned data and
     * builds an implementation [IFetcher].
     */
    fun applyStrategy(strategy: (fetcherResult: Observable<RESP>, cacheResult: Observable<RESP>) -> Observable<RESP>): IFetcher<K, V, REQ, RESP> {
        return object : AbstractFetcher<K, V, REQ, RESP>() {
            override fun convertKeyActual(req: REQ): K = _fetcher.convertKeyActual(req)

            override fun convertValActual(req: REQ, resp: RESP): V? = _fetcher.convertValActual(req, resp)

            override fun requestActual(req: REQ): Observable<RESP> {
                // The cache stream drops results whose some() is null, so the strategy sees only
                // real hits. The cache key is the fetcher key from convertKeyActual passed through
                // _key, and each hit is turned into RESP by _map.
                return strategy(
                    _fetcher.request(req),
                    _cache
                        .request(_mapper._key(_fetcher.convertKeyActual(req)))
                        .filter { it.some() != null }
                        .map { _mapper._map(it.some()!!) }
                )
            }
        }
    }

    class Mapper<K, V, K1, V1> {
        /**
         * The default is an unchecked cast, so leaving key unset assumes the cache is keyed by the
         * fetcher's own keys.
         */
        internal var _key: (K) -> K1 = { it as K1 }
        internal var _map: (V1) -> V = { it as V }
        fun key(block: (K) -> K1) {
            _key = block
        }
        fun map(block: (V1) -> V) {
            _map = block
        }
    }

    companion object  {
        internal fun <K, V, REQ, RESP, K1, V1> build(
            fetcher: IFetcher<K, V, REQ, RESP>,
            cache: IDataSource<K1, V1>,
            block: (Mapper<K, RESP, K1, V1>) -> Unit
        ): Combine<K, V, REQ, RESP, K1, V1> {
            val mapper = Mapper<K, RESP, K1, V1>()
            block(mapper)
            return Combine(fetcher, cache, mapper)
        }
    }
}
