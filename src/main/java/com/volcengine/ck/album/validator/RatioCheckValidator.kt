/*
 * Pre-select check that keeps an item's width-to-height ratio within the bounds of RatioConfig,
 * with a toast on rejection. Hidden items pass.
 */
package com.volcengine.ck.album.validator

import com.bytedance.creativex.mediaimport.repository.api.IMaterialItem
import com.bytedance.creativex.mediaimport.view.internal.IPreSelectValidator
import com.volcano.publish.album.R
import com.volcengine.ck.album.base.RatioConfig
import com.volcengine.effectone.singleton.AppSingleton
import com.volcengine.effectone.widget.EOToaster

/**
 * 选择素材宽高比校验
 */
class RatioCheckValidator(
    private val ratioConfig: RatioConfig
) : IPreSelectValidator<IMaterialItem> {
    override suspend fun preCheck(
        incoming: IMaterialItem,
        selected: List<IMaterialItem>,
        selectedImage: List<IMaterialItem>,
        selectedVideo: List<IMaterialItem>,
        visible: Boolean
    ): Boolean {
        if (!visible) return true
        // A zero side would make the division meaningless, so unknown dimensions are accepted.
        return if (incoming.width == 0 || incoming.height == 0) {
            // 宽高获取失败时跳过
            true
        } else {
            (incoming.width.toFloat() / incoming.height).let {
                it >= ratioConfig.minRatio && it <= ratioConfig.maxRatio
            }.also {
                if (!it) {
                    EOToaster.show(
                        AppSingleton.instance,
                        AppSingleton.instance.getString(
                            R.string.eo_album_material_ratio_tips
                        )
                    )
                }
            }
        }
    }
}
