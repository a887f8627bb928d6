/*
 * Configuration and resource-item contracts of the effect panels: a marker for configs kept in
 * EffectOneConfigList, a panel config with id and name, and one resource item (beauty, filter,
 * sticker, music...) as loaded by a ResourceLoader.
 */
package com.volcengine.effectone.data

interface IEffectOneConfig

interface IUIConfig : IEffectOneConfig {
    val id: String
    val name: String
}

interface IEOResourceItem {
    var uniqueId: String
    var title: String
    var tips: String?
    var subItems: List<IEOResourceItem>?
    var icon: String
    var builtInIcon: String
    var video: String
    var builtInVideo: String
    var absPath: String
    var params: Map<String, Any?>?
    var defaultOn: Int
    var extra: Map<String, Any?>?
}
