/*
 * How a sync writes a source value (K, V) into a target (K1 -> V1), configured DSL-style:
 * KeyMerge maps the value to one target key and merges with that key's current value;
 * PredicatedMerge merges into every target entry the predicate accepts; BatchMerge splits the
 * value into several (K1, item) pairs and merges each with the current value of its key.
 */
package com.bytedance.jedi.model.merge

sealed class MergeStrategy<in K, in V, K1, V1> {

    class KeyMerge<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        private var keyBlock: ((K, V) -> K1)? = null
        private var mergeBlock: ((K, V, V1?) -> V1?)? = null

        fun key(block: (K, V) -> K1) {
            keyBlock = block
        }

        fun merge(block: (K, V, V1?) -> V1?) {
            mergeBlock = block
        }

        @Suppress("UNCHECKED_CAST")
        fun key(k: K, v: V): K1 = keyBlock?.invoke(k, v) ?: k as K1

        @Suppress("UNCHECKED_CAST")
        fun merge(k: K, v: V, cur: V1?): V1? = mergeBlock?.invoke(k, v, cur) ?: v as V1?
    }

    class PredicatedMerge<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        private var predicateBlock: (V, V1) -> Boolean = { _, _ -> false }
        private var mergeBlock: ((V, V1) -> V1)? = null

        fun predicate(block: (V, V1) -> Boolean) {
            predicateBlock = block
        }

        fun merge(block: (V, V1) -> V1) {
            mergeBlock = block
        }

        fun predicate(v: V, cur: V1): Boolean = predicateBlock(v, cur)

        fun merge(v: V, cur: V1): V1 = mergeBlock?.invoke(v, cur) ?: cur
    }

    class BatchMerge<K, V, K1, V1> : MergeStrategy<K, V, K1, V1>() {
        private var batchBlock: (V) -> List<Pair<K1, V1>> = { emptyList() }
        private var mergeBlock: ((V1, V1?) -> V1?)? = null

        fun batch(block: (V) -> List<Pair<K1, V1>>) {
            batchBlock = block
        }

        fun merge(block: (V1, V1?) -> V1?) {
            mergeBlock = block
        }

        fun batch(v: V): List<Pair<K1, V1>> = batchBlock(v)

        fun merge(item: V1, cur: V1?): V1? = mergeBlock?.invoke(item, cur) ?: item
    }
}
