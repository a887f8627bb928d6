/*
 * Stand-in for the app's native key library (libnative-lib, loaded by com.gartanex.tack.JniUtil), which the tree
 * doesn't hold and the JVM host can't load. Registered once for every run (src/test/resources/robolectric.properties).
 * It gives no key material: an empty key suffix and no private key, so the hidden key stays hidden.
 */
package com.gartanex.tack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniUtil.class)
public class ShadowJniUtil {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String stringFromJNI() {
        return "";
    }

    @Implementation
    protected String gp2pkFromJNI() {
        return null;
    }
}
