/*
 * The effect board's resource loader: the panels' lists come from the installed effect resources
 * (the "resource" folder that DownloadResourceZipTask unpacks, rooted by EffectResourceHelper).
 * Each panel's list is the JSON file named after its request key (recorder_beauty.json,
 * recorder_filter.json, recorder_sticker.json, eo_music.json): an array of items with uniqueId,
 * title, icon, path (relative to the folder), extra and subItems. An item is present when its
 * path exists on disk; a missing list gives an empty one, which the panels show as a load error.
 * The item's path is also its params' "path" (the music params read it there).
 */
package com.valdenix.hslib.tools.resources

import android.content.Context
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.volcengine.effectone.api.ResourceLoader
import com.volcengine.effectone.data.IEOResourceItem
import com.volcengine.effectone.data.emptyResourceItem
import java.io.File

class InstalledResourceLoader(context: Context) : ResourceLoader {
    private val root = File(EffectResourceHelper(context).resourcePath)

    override fun checkResourceExist(item: IEOResourceItem): Boolean =
        item.absPath.isNotEmpty() && File(item.absPath).exists()

    override suspend fun loadResourceList(id: String, type: String): List<IEOResourceItem>? {
        val index = File(root, "$id.json")
        if (!index.isFile) return emptyList()
        return JsonParser.parseString(index.readText()).asJsonArray.map { toItem(it.asJsonObject) }
    }

    override suspend fun loadResourceItem(item: IEOResourceItem): IEOResourceItem? =
        if (item.absPath.isEmpty() || checkResourceExist(item)) item else null

    private fun toItem(json: JsonObject): IEOResourceItem = emptyResourceItem().apply {
        uniqueId = json.text("uniqueId")
        title = json.text("title")
        icon = json.text("icon")
        val path = json.text("path")
        absPath = if (path.isEmpty()) "" else File(root, path).absolutePath
        params = mapOf("path" to absPath)
        extra = json.getAsJsonObject("extra")?.entrySet()?.associate { (key, value) ->
            key to if (key == "config") value.configText() else value.plain()
        }
        subItems = json.getAsJsonArray("subItems")?.map { toItem(it.asJsonObject) }
    }

    private fun JsonObject.text(key: String): String = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /** Numbers as Int (the beauty suits read their intensities so), text as String, objects as maps (a song's author), lists as their JSON text. */
    private fun JsonElement.plain(): Any? = when {
        isJsonNull -> null
        isJsonPrimitive && asJsonPrimitive.isNumber -> asInt
        isJsonPrimitive -> asString
        isJsonObject -> asJsonObject.entrySet().associate { (key, value) -> key to value.plain() }
        else -> toString()
    }

    /** The beauty, filter and sticker readers take their config as JSON text: written as text or as an object. */
    private fun JsonElement.configText(): String? = when {
        isJsonNull -> null
        isJsonPrimitive -> asString
        else -> toString()
    }
}
