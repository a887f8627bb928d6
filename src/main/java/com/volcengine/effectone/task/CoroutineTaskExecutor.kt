/*
 * Runs tasks in parallel coroutines, capped by a semaphore, and records each task's Deferred so
 * findTasks can search everything submitted. executeChain blocks the calling thread through
 * runBlocking until runTasks has awaited every task. Each task runs through execute, which turns a
 * thrown exception into onError and a null result.
 */
package com.volcengine.effectone.task

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * 基于Kotlin协程实现的任务执行器，按并发数限制并行执行任务
 */
class CoroutineTaskExecutor(val scope: CoroutineScope = GlobalScope) : ITaskExecutor {

    companion object {
        const val TAG = "CoroutineTaskExecutor"
    }

    // 记录已提交的任务及其对应的Deferred
    private val taskDeferreds = ConcurrentHashMap<ITask<*, *>, Deferred<*>>()

    /**
     * 在协程作用域内运行任务链
     */
    suspend fun runTasks(tasks: List<ITask<*, *>>, concurrencyCount: Int) {
        // With a concurrencyCount of 2 and five tasks, at most two run at once; a count below 1
        // makes Semaphore throw.
        val semaphore = Semaphore(concurrencyCount)
        val deferredList = tasks.indices.map {
            scope.async {
                semaphore.withPermit {
                    execute(tasks[it])
                }
            }
        }
        // Deferreds are recorded only after every task has been launched, so a task that is
        // already running may be briefly missing from findTasks.
        deferredList.forEachIndexed { index, deferred ->
            taskDeferreds[tasks[index]] = deferred
        }
        deferredList.awaitAll()
    }

    /**
     * 执行单个任务
     * @return 任务结果，如果执行失败则返回null
     */
    override fun <I, R> execute(task: ITask<I, R>): R? {
        // Returns whatever taskResult holds after execute; it is set by onSuccess, so a task that
        // never calls it returns its earlier value.
        return try {
            task.execute(this)
            task.taskResult
        } catch (e: Exception) {
            task.onError(e, this)
            null
        }
    }

    /**
     * 执行任务链
     */
    @Throws(InterruptedException::class)
    override fun executeChain(taskChain: TaskChain): List<ITask<*, *>> {
        runBlocking {
            runTasks(taskChain.tasks, taskChain.concurrencyCount)
        }
        return taskChain.tasks
    }

    /**
     * 查找符合条件的任务
     */
    override fun findTasks(filter: (ITask<*, *>) -> Boolean): List<ITask<*, *>> {
        return taskDeferreds.filter { (task, _) -> filter(task) }.keys.toList()
    }
}
