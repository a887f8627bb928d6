/*
 * Pairs a flat item list with the items grouped per category key.
 */
package com.ss.android.ugc.tools.repository.api

data class CategoryList<out K : Any, V : Any>(val list: List<V>,
                                              val table: List<Pair<K, List<V>>>)
