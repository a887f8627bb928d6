/*
 * Material repository factory of the album: the default repository, with folders built by
 * EOFolderStrategy (the all-items folder is named after the album title).
 */
package com.volcengine.ck.album.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.repository.api.IFolderStrategy
import com.bytedance.creativex.mediaimport.repository.api.MaterialSourceType
import com.bytedance.creativex.mediaimport.repository.internal.main.DefaultMaterialRepositoryFactory
import com.volcengine.ck.album.folder.EOFolderStrategy

class EOMaterialRepositoryFactory(lifecycleOwner: LifecycleOwner) : DefaultMaterialRepositoryFactory(lifecycleOwner) {

    override fun provideDefaultFolderStrategy(
        context: Context,
        sourceTypesInFolder: List<MaterialSourceType>
    ): IFolderStrategy = EOFolderStrategy(context, sourceTypesInFolder)
}
