/*
 * Runs a list of tasks as one task: execute hands the whole chain to the executor's executeChain,
 * then reports success only if every returned task reached SUCCEED, otherwise reports the first
 * failing task's error code and message.
 */
package com.volcengine.effectone.task

open class TaskChain(
    override val input: List<ITask<*, *>>,
    val concurrencyCount: Int = DEFAULT_CONCURRENCY_COUNT
) : ITask<List<ITask<*, *>>, List<ITask<*, *>>> {

    override var progress: Float = 0f
        get() = if (tasks.isEmpty()) 0f else tasks.fold(0f) { sum, task -> sum + task.progress } / tasks.size

    override var error: Error? = null

    override var taskCallback: ITaskCallback? = null

    override var taskResult: List<ITask<*, *>>? = input.toList()

    override var state: TaskState = TaskState.NONE

    val tasks: List<ITask<*, *>>
        get() = input

    @Throws(InterruptedException::class)
    override fun execute(executor: ITaskExecutor) {
        val result = executor.executeChain(this)
        val failTask = result.filter { it.state != TaskState.SUCCEED }
        if (failTask.isEmpty()) {
            onSuccess(result, executor)
        } else {
            val error = failTask.first().error!!
            onError(error.code, error.msg, executor)
        }
    }

}
