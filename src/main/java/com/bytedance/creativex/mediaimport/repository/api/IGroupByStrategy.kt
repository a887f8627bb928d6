/*
 * Factories for the built-in all, image and video categories, each wrapping a BuiltInMaterialType
 * with a display name. When no name is given, the name defaults to a string resource. Resources
 * are fetched from the application context on every access rather than cached. The file also
 * declares the IGroupByStrategy interface that ICategoryStrategy extends.
 */
package com.bytedance.creativex.mediaimport.repository.api

import android.content.res.Resources

import com.ss.android.ugc.tools.CukaieManifest
import com.volcano.publish.album.R

val resources: Resources
    get() = CukaieManifest.getAppContext().resources

/**
 * The default argument is evaluated only when the caller passes no name, so passing one skips the
 * resource lookup entirely.
 */
fun defaultAllMaterialCategory(
    name: String = resources.getString(R.string.tools_media_category_all)
): MaterialCategory = InternalMaterialCategory(name, BuiltInMaterialType.ALL)

fun defaultLocalImageCategory(
    name: String = resources.getString(R.string.tools_media_category_image)
): MaterialCategory = InternalMaterialCategory(name, BuiltInMaterialType.IMAGE)

fun defaultLocalVideoCategory(
    name: String = resources.getString(R.string.tools_media_category_video)
): MaterialCategory = InternalMaterialCategory(name, BuiltInMaterialType.VIDEO)

/**
 * Strategy that files an item under keys of type KEY, with an optional order of the keys
 * (ICategoryStrategy is one).
 */
interface IGroupByStrategy<KEY> {
    fun getKeys(item: IMaterialItem): List<KEY>
    val comparator: Comparator<KEY>?
}
