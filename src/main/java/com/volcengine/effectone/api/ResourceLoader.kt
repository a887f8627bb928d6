/*
 * Contract for supplying effect resources: a synchronous existence check on an item, plus
 * suspending loaders for a list by id and type or for a single item, both returning nullable
 * results.
 */
package com.volcengine.effectone.api

import com.volcengine.effectone.data.IEOResourceItem

interface ResourceLoader {

    /**
     * 检查资源是否存在
     *
     * @return true 已存在 可以直接使用
     * @return false 不存在 需要调用loadResourceList获取
     */
    fun checkResourceExist(item: IEOResourceItem): Boolean

    /**
     * 加载资源列表
     * 如果遇到异常情况，需要自行抛异常
     */
    suspend fun loadResourceList(
        id: String,
        type: String,
    ): List<IEOResourceItem>?

    /**
     * 加载单个资源
     * 如果遇到异常情况，需要自行抛异常
     */
    suspend fun loadResourceItem(item: IEOResourceItem): IEOResourceItem?
}
