/*
 * Holds the process-wide IPerformanceExperimentDepend; inject replaces the default, which relies
 * only on the interface's own default members.
 */
package com.ss.android.ugc.tools.performance

/**
 * [IPerformanceExperimentDepend] 的 AB 代理
 */
object PerformanceExperimentDependWrapper {

    internal var depend: IPerformanceExperimentDepend = object : IPerformanceExperimentDepend {}

    fun inject(depend: IPerformanceExperimentDepend) {
        PerformanceExperimentDependWrapper.depend = depend
    }
}
