/*
 * Extension functions turn an IEOResourceItem's untyped params map into typed parameter objects.
 */
package com.volcengine.effectone.data

fun IEOResourceItem.getCommonParams(): EOResourceCommonParams {
    // A missing map, a missing key or a non-String value all give a null path.
    return EOResourceCommonParams(params?.get("path") as? String)
}

fun IEOResourceItem.getTransitionParams(): EOResourceTransitionParams {
    // A missing or non-Number overlap becomes 0, and toInt truncates, so 2.7 gives 2.
    return EOResourceTransitionParams(
        params?.get("path") as String?,
        (params?.get("overlap") as? Number)?.toInt() ?: 0
    )
}
