/*
 * Pre-select check that refuses videos outside a duration range and shows a toast with the limit
 * in seconds. Hidden items and non-videos always pass.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.repository.api.isVideo
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.volcano.publish.album.R
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster
import java.util.Locale

/**
 * 视频时长校验
 *
 * 判断时给素材时长留 100ms 的容差，再与最小/最大时长比较
 */
class DurationCheckValidator(
    private val minDuration: Long,
    private val maxDuration: Long
) : IPreSelectValidator<IMaterialItem> {

    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        if (!visible) return true
        val isVideo = incoming.isVideo()
        if (!isVideo) return true
        // 100 is added before the min comparison and subtracted before the max comparison. With
        // minDuration 3000, a 2950 clip passes because 3050 is not below 3000. With maxDuration
        // 60000, a 60050 clip passes because 59950 is not above 60000.
        val calDuration = 100L
        return when {
            (incoming.duration + calDuration) < minDuration -> {
                // The limit is divided by 1000 and formatted with one decimal in an English
                // locale, so 3000 shows as 3.0 in every device language.
                EOToaster.show(
                    AppSingleton.instance,
                    AppSingleton.instance.getString(
                        R.string.eo_album_tips_video_min_duration,
                        String.format(Locale.ENGLISH, "%.1f", minDuration / 1000f)
                    )
                )
                // false blocks the selection after the toast.
                false
            }

            (incoming.duration - calDuration) > maxDuration -> {
                EOToaster.show(
                    AppSingleton.instance,
                    AppSingleton.instance.getString(
                        R.string.eo_album_tips_video_max_duration,
                        String.format(Locale.ENGLISH, "%.1f", maxDuration / 1000f)
                    )
                )
                false
            }

            else -> true
        }
    }
}
