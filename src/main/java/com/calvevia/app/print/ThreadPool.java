package com.calvevia.app.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池: one shared pool whose serial tasks run one after another, in the order they were added,
 * off the main thread. stopThreadPool ends it; the next getInstantiation starts a new one.
 */
public class ThreadPool {

    private static ThreadPool threadPool;

    private final ExecutorService serialExecutor =
            Executors.newSingleThreadExecutor(new ThreadFactoryBuilder("ThreadPool_serial"));

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addSerialTask(Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    public void stopThreadPool() {
        synchronized (ThreadPool.class) {
            if (threadPool == this) {
                threadPool = null;
            }
        }
        serialExecutor.shutdownNow();
    }
}
