/*
 * Null-safe emptiness checks for lists, hash maps and sets; each treats null the same as an empty
 * collection and returns true for it.
 */
package com.valdenix.baselibrary.utils

/**
 * 列表处理相关
 */

object ListUtil {
    /**
     * 判断list是否为空
     * @param list
     * @return
     */
    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean {
        return list?.isEmpty() ?: true
    }

    /**
     * 判断map是否为空   Hash   HashMap
     * @param set
     * @return
     */
    @JvmStatic
    fun isEmptyHashMap(set: HashMap<*, *>?): Boolean {
        return set == null || set.size == 0
    }

    /**
     * 判断Set是否为空
     * @param set
     * @return
     */
    @JvmStatic
    fun isEmptySet(set: Set<*>?): Boolean {
        return set?.isEmpty() ?: true
    }

}
