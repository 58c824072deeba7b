/*
 * Lazily builds one shared pair of executors: a single-thread executor that runs its tasks one at
 * a time in submission order, and a fixed pool of three threads for parallel work.
 */
package com.solvovio.police.phishingeyes.services;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public final Executor serialExecutor;
    public final Executor parallelExecutor;

    public static ThreadPools instance;
    public static final Object lock = new Object();

    public static ThreadPools getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops a caller
        // that waited on lock from building a second pair.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    ExecutorService serialIO = Executors.newSingleThreadExecutor();
                    ExecutorService parallelIO = Executors.newFixedThreadPool(3);
                    new Handler(Looper.getMainLooper());
                    instance = new ThreadPools(serialIO, parallelIO);
                }
            }
        }
        return instance;
    }

    /**
     * The executors are stored as Executor, so shutdown is not reachable through these fields.
     */
    public ThreadPools(ExecutorService serialIO, ExecutorService parallelIO) {
        this.serialExecutor = serialIO;
        this.parallelExecutor = parallelIO;
    }
}
