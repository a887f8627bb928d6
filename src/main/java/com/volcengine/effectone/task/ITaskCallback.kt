/*
 * Receives task state changes; progress updates are optional and ignored by default.
 */
package com.volcengine.effectone.task

interface ITaskCallback {

    fun onProgress(progress: Float, task: ITask<*, *>) {}

    fun onTaskStateChange(state: TaskState, task: ITask<*, *>)
}
