/*
 * Defines a task with input, result, progress, error and state. Its default methods move the state
 * to START, FAIL or SUCCEED and report each change to the optional callback.
 */
package com.volcengine.effectone.task

interface ITask<I, R> {

    companion object {
        const val TAG = "ITask"
    }

    val input: I
    var taskResult: R?
    var error: Error?
    var progress: Float
    var taskCallback: ITaskCallback?
    var state: TaskState

    @Throws(InterruptedException::class)
    fun execute(executor: ITaskExecutor) {
        state = TaskState.START
        taskCallback?.onTaskStateChange(state, this)
    }

    fun onError(code: Int, msg: String, executor: ITaskExecutor, e: Exception? = null) {
        val error = Error(code, msg)
        onError(error = error, executor = executor)
    }

    fun onError(error: Error, executor: ITaskExecutor, e: Exception? = null) {
        this.error = error
        state = TaskState.FAIL
        taskCallback?.onTaskStateChange(state, this)
    }

    /**
     * An exception with no message becomes an Error with code -1 and an empty msg.
     */
    fun onError(exception: Exception, executor: ITaskExecutor) {
        onError(ERROR_EXCEPTION, exception.message ?: "", executor = executor, e = exception)
    }

    /**
     * The callback runs last, after the result is stored and progress is set to 1, so it can read
     * both.
     */
    fun onSuccess(result: R, executor: ITaskExecutor) {
        state = TaskState.SUCCEED
        this.taskResult = result
        progress = 1f
        taskCallback?.onTaskStateChange(state, this)
    }
}
