/*
 * Kinds of items a bubble menu offers: edit, time range, delete, extend.
 */
package com.volcengine.effectone.bubble

enum class BubbleItemType {
    EDIT,
    SET_TIME_RANGE, // set range item
    DELETE,
    EXTEND,
    ;
}
