/*
 * Caches one loading Deferred per key, started in the app scope on the IO dispatcher so a load
 * outlives its caller. Each Deferred is cached as soon as it starts, so callers share it, and
 * failed results stay cached until invalidated or cleared.
 */
package com.yandex.pay.inapps.core.mvi.repository

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal abstract class OldSchoolRepository<KEY : Any, DATA : Any>(
    private val appScope: CoroutineScope,
) {

    private val cache: ConcurrentHashMap<KEY, Deferred<Result<DATA>>> = ConcurrentHashMap()
    private val loadingAccessMutex = Mutex()

    protected abstract suspend fun loadData(key: KEY): Result<DATA>

    public suspend fun getData(
        key: KEY,
        invalidateCache: Boolean = false,
    ): Deferred<Result<DATA>> {
        return if (invalidateCache) {
            load(key, invalidateCache)
        } else {
            // The cache is read first without the lock; on a miss, load checks again under the
            // mutex so racing callers share one load.
            fromCacheOrNull(key) ?: load(key, invalidateCache)
        }
    }

    private fun fromCacheOrNull(key: KEY) = cache[key]

    private suspend fun load(
        key: KEY,
        invalidateCache: Boolean,
    ): Deferred<Result<DATA>> {
        loadingAccessMutex.withLock {
            val cachedData = if (!invalidateCache) cache[key] else null
            return cachedData ?: appScope.async(Dispatchers.IO) { loadData(key) }.also {
                cache[key] = it
            }
        }
    }

    /**
     * Removes the entry and returns it, or null if absent; a running load is not cancelled.
     */
    public fun clear(key: KEY): Deferred<Result<DATA>>? {
        return cache.remove(key)
    }

    public fun clearAll() {
        cache.clear()
    }
}
