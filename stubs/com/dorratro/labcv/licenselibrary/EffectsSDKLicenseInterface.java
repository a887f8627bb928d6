/*
 * Stand-in for the closed effects SDK's licence interface (com.dorratro.labcv): only the licensed
 * function names.
 */
package com.dorratro.labcv.licenselibrary;

public interface EffectsSDKLicenseInterface {
    enum LICENSE_FUNCTION_NAME {
        EFFECT
    }
}
