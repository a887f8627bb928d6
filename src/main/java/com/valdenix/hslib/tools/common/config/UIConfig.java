/*
 * Holds two UI switches, rotation and album, which are both on by default; each setter returns the
 * same instance so calls can be chained.
 */
package com.valdenix.hslib.tools.common.config;

/**
 * UI 配置
 */
public class UIConfig {
    public static final String KEY = "uiConfig";
    public boolean enableRotate = true;
    public boolean enableAlbum = true;

    public boolean isEnableRotate() {
        return enableRotate;
    }

    public boolean isEnbaleAblum() {
        return enableAlbum;
    }

    /**
     * For example, new UIConfig().setEnableRotate(false).setEnbaleAblum(false) turns both switches
     * off on one object.
     */
    public UIConfig setEnableRotate(boolean enableRotate) {
        this.enableRotate = enableRotate;
        return this;
    }

    public UIConfig setEnbaleAblum(boolean enableAlbum) {
        this.enableAlbum = enableAlbum;
        return this;
    }
}
