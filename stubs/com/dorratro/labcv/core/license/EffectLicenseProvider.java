/*
 * Stand-in for the closed effects SDK's licence provider type (com.dorratro.labcv): only the
 * licence-mode enum that HSBeautyFacade compares against.
 */
package com.dorratro.labcv.core.license;

public interface EffectLicenseProvider {
    enum LICENSE_MODE_ENUM {
        ONLINE_LICENSE,
        OFFLINE_LICENSE
    }
}
