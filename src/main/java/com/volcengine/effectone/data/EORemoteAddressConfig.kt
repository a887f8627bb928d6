/*
 * Holds mutable endpoint settings: domain and path pairs for configuration, resource download and
 * model download, online resource request headers, thumbnail and video URL prefixes, and an
 * authentication address with its path and headers.
 */
package com.volcengine.effectone.data

/**
 * Required strings default to empty and optional fields to null, so an instance can be built with
 * no arguments and filled in later.
 */
data class EORemoteAddressConfig(
    var configDomain: String = "",
    var configPath: String = "",
    var downloadDomain: String = "",
    var downloadPath: String = "",
    var modelDownloadDomain: String = "",
    var modelDownloadPath: String = "",
    var onlineResourceHeader: MutableMap<String, String>? = null,
    // 缩略图URL前缀
    var iconUrlPrefix: String? = null,
    // 视频URL前缀
    var videoUrlPrefix: String? = null,
    // 鉴权地址
    var onlineAuthUrl: String? = null,
    // 鉴权所需的path
    var onlineAuthPath: String? = null,
    // 鉴权地址请求header
    var onlineAuthHeader: Map<String, String>? = null,
)
