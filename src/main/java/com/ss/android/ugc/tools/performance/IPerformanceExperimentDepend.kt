/*
 * Performance experiment switches of the tools panels. PerformanceExperimentDependWrapper uses an
 * instance that overrides nothing, so every switch has its off/neutral default here.
 */
package com.ss.android.ugc.tools.performance

import com.ss.android.ugc.tools.performance.bean.LazyLoadPanelContentAB

interface IPerformanceExperimentDepend {
    val allowStickerPanelUseHardwareLayer: Boolean get() = false
    val disableGetBeautyStateWhenInit: Boolean get() = false
    val disableRecordStickerPanelFirstShowAnimation: Boolean get() = false
    val enableEffectCallbackOpt: Boolean get() = false
    val enableEffectPanelTabV2: Boolean get() = false
    val enableEffectUseSimpleDownloadCheck: Boolean get() = false
    val enableEventReportOpt: Boolean get() = false
    val enableLazyLoadStickerPanelView: Boolean get() = false
    val enableOptEffectPanelScroll: Boolean get() = false
    val enableOptEffectShowMob: Boolean get() = false
    val enableOptTextAnim: Boolean get() = false
    val lazyLoadPanelDataAB: LazyLoadPanelContentAB get() = LazyLoadPanelContentAB()
    val preloadBeautyCount: Int get() = 0
    val reduceRecordProgressCallbackFreq: Int get() = 0
}
