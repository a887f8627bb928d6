/*
 * Declares an empty final class with no members.
 */
package com.ValdeNix.InsuranceForAndroid.webview.webview_v2;

public final class WebOpenClassTag {
}
