package com.ValdeNix.InsuranceForAndroid.cloud.views.floatingwindow;

/**
 * 仿微信浮窗口
 */
public interface MagnetViewListener {

    /**
     * 当点击浮动view的时候调用
     *
     * @param magnetView view
     */
    void onClick(FloatingMagnetView magnetView);

    /**
     * 当删除浮动view的时候调用
     *
     * @param magnetView view
     */
    void onRemove(FloatingMagnetView magnetView);
}
