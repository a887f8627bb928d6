/*
 * Exposes performance experiment switches and tuning values as one global object, each property
 * read forwarding to an IPerformanceExperimentDepend that the object holds. That delegate is taken
 * from PerformanceExperimentDependWrapper once, so the flags reflect whatever was injected there
 * before this object was first touched.
 */
package com.ss.android.ugc.tools.performance

import com.ss.android.ugc.tools.performance.bean.LazyLoadPanelContentAB

/**
 * Implements the same interface it forwards to, so it can be passed wherever an
 * IPerformanceExperimentDepend is expected. Only the delegate reference is stored, so each getter
 * returns the delegate's current answer.
 */
object PerformanceABGroup : IPerformanceExperimentDepend {

    /**
     * Read a single time during object initialization, so a later inject call on the wrapper does
     * not reach this copy and injection must happen before first access.
     */
    private val depend = PerformanceExperimentDependWrapper.depend

    /**
     * 是否开启贴纸面板使用硬件层
     */
    override val allowStickerPanelUseHardwareLayer: Boolean
        get() = depend.allowStickerPanelUseHardwareLayer

    /**
     * 是否在初始化时不获取美颜状态
     */
    override val disableGetBeautyStateWhenInit: Boolean
        get() = depend.disableGetBeautyStateWhenInit

    /**
     * 是否关闭录制贴纸面板首次展示动画
     */
    override val disableRecordStickerPanelFirstShowAnimation: Boolean
        get() = depend.disableRecordStickerPanelFirstShowAnimation

    /**
     * 是否开启特效回调优化
     */
    override val enableEffectCallbackOpt: Boolean
        get() = depend.enableEffectCallbackOpt

    /**
     * 是否开启特效面板 Tab V2
     */
    override val enableEffectPanelTabV2: Boolean
        get() = depend.enableEffectPanelTabV2

    /**
     * 是否使用简单的下载检测处理
     */
    override val enableEffectUseSimpleDownloadCheck: Boolean
        get() = depend.enableEffectUseSimpleDownloadCheck

    /**
     * 是否开启事件上报优化
     */
    override val enableEventReportOpt: Boolean
        get() = depend.enableEventReportOpt

    /**
     * 是否开启贴纸面板延迟加载
     */
    override val enableLazyLoadStickerPanelView: Boolean
        get() = depend.enableLazyLoadStickerPanelView

    /**
     * 是否开启优化贴纸面板滚动
     */
    override val enableOptEffectPanelScroll: Boolean
        get() = depend.enableOptEffectPanelScroll

    /**
     * 是否开启贴纸展示上报优化
     */
    override val enableOptEffectShowMob: Boolean
        get() = depend.enableOptEffectShowMob

    /**
     * 是否开启文字动画优化
     */
    override val enableOptTextAnim: Boolean
        get() = depend.enableOptTextAnim

    /**
     * 延迟加载面板数据AB
     */
    override val lazyLoadPanelDataAB: LazyLoadPanelContentAB
        get() = depend.lazyLoadPanelDataAB

    /**
     * 预加载美颜数量
     */
    override val preloadBeautyCount: Int
        get() = depend.preloadBeautyCount

    /**
     * 降低录制进度回调频率的值
     */
    override val reduceRecordProgressCallbackFreq: Int
        get() = depend.reduceRecordProgressCallbackFreq
}
