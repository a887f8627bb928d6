/*
 * Tells picture editing mode apart from non-picture mode.
 */
package com.volcengine.effectone.base

enum class PhotoEditingMode {
    MODE_NON_PICTURE,
    MODE_PICTURE;
}
