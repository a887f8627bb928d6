/*
 * Value of the "lazy-load panel data" experiment; the default group loads panel data eagerly.
 */
package com.ss.android.ugc.tools.performance.bean

class LazyLoadPanelContentAB
