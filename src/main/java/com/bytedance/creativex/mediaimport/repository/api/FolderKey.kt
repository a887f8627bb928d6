/*
 * Folder identifier; since it is a data class, equality and hashing use both name and id.
 */
package com.bytedance.creativex.mediaimport.repository.api

data class FolderKey(
    val name: String,
    val id: String,
)
