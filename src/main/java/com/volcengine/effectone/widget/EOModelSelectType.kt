/*
 * Lists the three selectable model kinds: photo, video and duet.
 */
package com.volcengine.effectone.widget

enum class EOModelSelectType {
    PHOTO, VIDEO, DUET;
}
