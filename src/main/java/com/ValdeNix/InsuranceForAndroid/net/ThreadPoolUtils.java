/*
 * Shared background execution helpers: a static ThreadPoolExecutor, a fresh single-thread executor
 * per call, and a main-looper Handler for posting work to the UI thread.
 */
package com.ValdeNix.InsuranceForAndroid.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolUtils {


    /**
     * 核心线程数
     */
    public static int corePoolSize = 1;
    /**
     * 总线程数
     */
    public static int maximumPoolSize = 100;
    /**
     * 存活时间,此表示除管核心数外最大线程空余时间,<br/>
     * 即空闲数=maximumPoolSize-corePoolSize,多出空闲数的线程存活的时间<br/>
     * 当使用allowCoreThreadTimeOut(true)时,表示核心数的线程空闲时间<br/>
     */
    public static int keepAliveTime = 10 * 1000;
    /**
     * workQueue 用来保存等待被执行的任务的阻塞队列 阻塞队列容量
     */
    public static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(10);
    /**
     * 用来创建新的线程
     */
    public static ThreadFactory threadFactory = new ThreadFactory() {
        /**
         * 此处不需要创建新的守护线程,也可以通过自定义此处实现
         */
        private final AtomicInteger threadCount = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "myThreadPool thread:" + threadCount.getAndIncrement());
        }
    };

    /**
     * The static fields above are initialized in text order, so this pool must stay below them;
     * moving it up would pass them still unset. With one core thread and a 10-slot queue, the
     * first task runs on the core thread, the next ten wait in the queue, and only then are extra
     * threads started, up to 100. Example: 12 long tasks give 2 running and 10 queued.
     */
    public static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            TimeUnit.SECONDS,
            workQueue,
            threadFactory
    );

    // 获取主线程的Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在线程池执行任务
     */
    public static void execute(Runnable runnable) {
        // Once 100 threads are busy and the queue is full, the default policy rejects the task
        // with RejectedExecutionException.
        threadPool.execute(runnable);
    }

    /**
     * 在单线程池执行任务
     */
    public static ExecutorService executeSingleThreadPool(Runnable runnable) {
        // A new executor is created on every call; its thread stays alive until the caller shuts
        // down the returned service.
        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.submit(runnable);
        return singleThreadPool;
    }

    /**
     * 在UI线程执行任务
     */
    public static void runOnUiThread(Runnable runnable) {
        // Always queued on the main looper, so the task runs later even when called from the UI
        // thread.
        mainHandler.post(runnable);
    }
}
