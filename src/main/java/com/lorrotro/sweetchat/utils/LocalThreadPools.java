/*
 * Holds the settings for a background thread pool: a worker count derived from the processor
 * count, a task queue capped at 150 entries, and a thread factory that numbers its threads.
 */
package com.lorrotro.sweetchat.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LocalThreadPools {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamped to 2..4: 8 processors give min(7, 4) = 4, 4 give 3, and 1 or 2 give 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));

    private static final BlockingQueue<Runnable> POOL_QUEUE = new LinkedBlockingQueue<Runnable>(150);

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // getAndIncrement keeps names unique across threads: MangoTask #1, #2 and so on.
            return new Thread(r, "MangoTask #" + threadNumber.getAndIncrement());
        }
    };
}
