/*
 * Holds one shared set of style flags and lambdas for tool views, which a registered
 * IStyleLaunchHandler may fill in through its viewConfig callback. An atomic flag ensures that
 * callback is applied at most once. It runs either on the first getInstance call or, when not
 * delayed, as soon as the handler is registered. If getInstance is first called before any handler
 * is set, the flag is used up and no later handler's viewConfig runs.
 */
package com.ss.android.ugc.tools

import com.ss.android.ugc.tools.launcher.IStyleLaunchHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

class AVViewConfig {
    /**
     * 顶部TabLayout是否要设置自适应屏幕宽度
     */
    var tabItemViewAdaptiveScreen = false
    /**
     * 顶部TabLayout的外部
     */
    var tabLayoutMargin = 0
    /**
     * 顶部TabLayout的文字模式
     */
    var tabItemViewTextFontIsBold = false
    /**
     * 顶部TabLayout的文字是否能设置为粗体
     */
    var tabItemViewTextCanTurnBold = true
    /**
     * 文字是否是粗体
     */
    var textViewBoldText = false
    /**
     * 图文视图中，icon是否能切换成选中的颜色
     */
    var imageTextViewCanSwitchColor = false
    /**
     * 视频时长限制设置
     */
    var videoDurationLimit = 1000L
    /**
     * 判断是否是长视频
     */
    var longVideoFun: () -> Boolean = { false }
    /**
     * 获取长视频最大拍摄时长
     */
    var longVideoMaxShootingDurationFun: () -> Long = { 0L }
    /**
     * 拍摄头页面可点击拍摄时长
     */
    var focusOnVideoTimeFun: () -> Boolean = { false }
    /**
     * 获取圆角带线样式
     */
    var enableRoundCorner: () -> Boolean = { false }

    /**
     * @description 是否显示下方text
     */
    var horizontalImageTextLayoutShowText = true

    companion object {
        private var styleLaunchHandler: IStyleLaunchHandler? = null

        private val instance = AVViewConfig()
        private val initialized = AtomicBoolean(false)

        @JvmStatic
        fun getInstance() = instance.also {
            if (initialized.compareAndSet(false, true)) {
                styleLaunchHandler?.viewConfig?.invoke(instance)
            }
        }

        @JvmStatic
        internal fun setStyleLaunchHandler(handler: IStyleLaunchHandler, delay: Boolean) {
            styleLaunchHandler = handler
            if (!delay && initialized.compareAndSet(false, true)) {
                // The flag is already set at this point, so this getInstance call only returns the
                // instance and does not invoke viewConfig a second time.
                handler.viewConfig?.invoke(getInstance())
            }
        }


        @JvmStatic
        fun initHook() {
        }

        @JvmStatic
        fun releaseHook() {
        }
    }
}
