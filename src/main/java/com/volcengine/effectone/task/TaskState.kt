/*
 * Task lifecycle; TaskChain treats every state except SUCCEED as failure.
 */
package com.volcengine.effectone.task

enum class TaskState {
    NONE,
    START,
    SUCCEED,
    FAIL;
}
