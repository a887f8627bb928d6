/*
 * The effect resource package to use: the lite package for Asian locales or the one for others.
 */
package com.valdenix.hslib.tools.common.model;

public enum EffectType {
    LITE_ASIA,
    LITE_NOT_ASIA
}
