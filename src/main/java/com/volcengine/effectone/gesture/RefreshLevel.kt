/*
 * Orders refresh scope from nothing, through the preview panel, to everything.
 */
package com.volcengine.effectone.gesture

enum class RefreshLevel {
    //无须刷新
    NONE,

    //仅刷新预览面板内状态
    PREVIEW_PANEL_INTERNAL,

    //刷新 预览面板内和VE序列中的状态
    PREVIEW_PANEL_AND_VE_SEQUENCE,

    //刷新所有状态
    ALL;
}
