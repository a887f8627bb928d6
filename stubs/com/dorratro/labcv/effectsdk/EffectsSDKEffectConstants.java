/*
 * Stand-in for the closed effects SDK's constants (com.dorratro.labcv): texture formats and the
 * device rotation.
 */
package com.dorratro.labcv.effectsdk;

public class EffectsSDKEffectConstants {
    public enum TextureFormat {
        Texure2D,
        Texture_Oes
    }

    public enum Rotation {
        CLOCKWISE_ROTATE_0,
        CLOCKWISE_ROTATE_90,
        CLOCKWISE_ROTATE_180,
        CLOCKWISE_ROTATE_270
    }
}
