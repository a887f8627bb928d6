/*
 * Stand-in for the Umeng share SDK's global switches (SDK not served by any registry).
 */
package com.umeng.socialize;

public class Config {
    /** Whether a share to an app that is not installed should open the app store. */
    public static boolean isJumptoAppStore;
}
