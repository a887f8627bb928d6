/*
 * Something the repository frees when it is released or its lifecycle owner is destroyed.
 */
package com.bytedance.creativex.mediaimport.repository.internal.main

interface IMaterialRepositoryReleaser {
    fun release()
}
