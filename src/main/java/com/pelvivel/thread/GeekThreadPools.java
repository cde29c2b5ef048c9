package com.pelvivel.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background pool: runs a task off the calling thread. */
public class GeekThreadPools {

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void executeWithGeekThreadPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}
