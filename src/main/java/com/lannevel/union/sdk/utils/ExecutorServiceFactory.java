/*
 * Hands out one shared fixed-size thread pool per thread count, creating each on first request and
 * keeping it for later calls.
 */
package com.lannevel.union.sdk.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared fixed-size pools of the SDK, one per size. */
public class ExecutorServiceFactory {
    private static final Map<Integer, ExecutorService> POOLS = new ConcurrentHashMap<>();

    public static ExecutorService getThreadPool(int size) {
        // Sizes below 1 become 1, so getThreadPool(0) and getThreadPool(1) return the same pool.
        int n = Math.max(1, size);
        ExecutorService pool = POOLS.get(n);
        // Double-checked: the lock-free get serves pools that already exist, and the second get
        // under the lock stops two racing callers from each creating a pool of the same size.
        if (pool == null) {
            synchronized (POOLS) {
                pool = POOLS.get(n);
                if (pool == null) {
                    pool = Executors.newFixedThreadPool(n, new NamedThreadFactory("union_pool" + n));
                    POOLS.put(n, pool);
                }
            }
        }
        return pool;
    }
}
