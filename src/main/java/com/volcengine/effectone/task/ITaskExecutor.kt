/*
 * Contract for running one task, running a whole TaskChain, and searching submitted tasks with a
 * predicate.
 */
package com.volcengine.effectone.task

interface ITaskExecutor {

    /**
     * 执行单个任务
     */
    fun <I, R> execute(task: ITask<I, R>): R?

    /**
     * 执行任务链
     */
    @Throws(InterruptedException::class)
    fun executeChain(taskChain: TaskChain): List<ITask<*, *>>

    /**
     * 查找符合条件的任务
     */
    fun findTasks(filter: (ITask<*, *>) -> Boolean): List<ITask<*, *>>
}
