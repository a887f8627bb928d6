/*
 * An empty final class with no fields or methods.
 */
package com.bytedance.creativex.mediaimport.preview.internal.main;

public final class PreviewMainHelper {
}
