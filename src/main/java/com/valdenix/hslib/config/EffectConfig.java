/*
 * What the beauty screen is to apply: the effect type (regional lite package) and the feature
 * name. HSBeautyFacade builds it and hands it to BeautyActivity as Gson JSON ("effect_config_key").
 */
package com.valdenix.hslib.config;

import com.valdenix.hslib.tools.common.model.EffectType;

public class EffectConfig {
    public static final String KEY = "effect_config_key";

    private EffectType effectType;
    private String feature;

    public EffectType getEffectType() {
        return effectType;
    }

    public EffectConfig setEffectType(EffectType effectType) {
        this.effectType = effectType;
        return this;
    }

    public String getFeature() {
        return feature;
    }

    public EffectConfig setFeature(String feature) {
        this.feature = feature;
        return this;
    }
}
