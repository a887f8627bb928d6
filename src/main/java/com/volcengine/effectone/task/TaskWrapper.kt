/*
 * Wraps a worker task of class T behind an I-to-R interface: the worker is built lazily by
 * reflection from convertInput's value and run by the executor; progress, error, state and
 * callback are read from it, and its result passes through convertOutput.
 */
package com.volcengine.effectone.task

abstract class TaskWrapper<I, R, T : ITask<*, *>>(
    val workerClass: Class<T>,
    override val input: I
) : ITask<I, R> {

    val workTask: T by lazy { newWorkTaskInstance() }


    override var progress: Float = 0f
        get() = workTask.progress

    override var error: Error? = null
        get() = workTask.error

    override var taskResult: R? = null
        get() = convertOutput(workTask.taskResult)

    override var taskCallback: ITaskCallback? = null
        get() = workTask.taskCallback


    override var state: TaskState = TaskState.NONE
        get() = workTask.state

    override fun execute(executor: ITaskExecutor) {
        super.execute(executor)
        executor.execute(workTask)
    }

    open fun newWorkTaskInstance(): T {
        // The first declared constructor must take convertInput's value as its only argument.
        val constructor = workerClass.declaredConstructors[0]
        return constructor.newInstance(convertInput(input)) as T
    }

    abstract fun convertInput(input: I): Any

    /**
     * @param result workTask result
     */
    abstract fun convertOutput(result: Any?): R?

}
