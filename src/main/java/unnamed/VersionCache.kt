/*
 * Caches one version, key and timestamp from a VersionSource and publishes the latest count
 * through the version StateFlow. Every method that touches the cache runs under one Mutex, so
 * refresh, resolveCount, invalidate and clearState never interleave. A refresh stores the cache
 * when the source returns non-zero. Later resolveCount calls report against that cache until one
 * returns 0, which drops it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class VersionCache(
    private val source : VersionSource,
    environment : VersionStore,
    private val config : ContentRepository,
    coroutineScope : DispatcherProvider
) {

    private var cachedVersion : Long = 0L
    private var cachedKey : String? = null
    private var cachedAt : Long = 0L
    private val state = MutableStateFlow<Int?>(null)
    private val mutex : Mutex = Mutex()
    /**
     * The passed DispatcherProvider must be a DispatcherConfig or construction throws.
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val scope : CoroutineScope = CoroutineScope(SupervisorJob() + (coroutineScope as DispatcherConfig).dispatcher)
    val version : StateFlow<Int?> = state.asStateFlow()
    /**
     * Unbounded, so send never suspends, and the loop in init runs each queued block in order.
     */
    val requests = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        // Queued requests are run one after another on the cache's own scope.
        scope.launch {
            for (request in requests) {
                request()
            }
        }
    }

    suspend fun clearState(): Unit {
        mutex.withLock {
            cachedVersion = 0L;
            cachedKey = null;
            cachedAt = 0L
            state.value = null;
            return Unit
        }
    }

    suspend fun invalidate(): Unit {
        mutex.withLock {
            val key = cachedKey ?: return Unit
            // Int.MAX_VALUE is passed to the source before the cache is cleared, and with no
            // cached key nothing changes.
            source.update(cachedVersion, key, Int.MAX_VALUE)
            cachedVersion = 0L;
            cachedKey = null;
            cachedAt = 0L
            state.value = null;
            return Unit
        }
    }

    suspend fun refresh(key : String, value :  Int) : Unit {
        this.mutex.withLock {
            val id = config.f().b
            val response = this.source.fetch(id, key, value)
            when(response){
                // Example: id 7, key "a" and a fetch returning 3 give cachedVersion=7,
                // cachedKey="a", and version emits 3. A 0 response clears all three fields but
                // still emits 0.
                0->{
                    cachedVersion = 0L
                    cachedKey = null
                    cachedAt = 0L
                }
                else->{
                    cachedVersion = id
                    cachedKey = key
                    cachedAt = System.currentTimeMillis();
                }
            }
            state.value = response
        }
    }

    suspend fun resolveCount(value : Int) : Int?{
        return mutex.withLock {
            // Values of zero or below only read the current state and do not call the source.
            if (value <= 0) {
                state.value
            } else {
                val key = cachedKey
                if (key != null) {
                    val now = System.currentTimeMillis()
                    // If the clock reads earlier than the last recorded time, the source is
                    // skipped and the previous state is returned.
                    if (now < cachedAt) {
                        state.value
                    } else {
                        val servedCount = source.update(cachedVersion, key, value)
                        cachedAt = now
                        state.value = servedCount
                        if (servedCount == 0) {
                            cachedVersion = 0L
                            cachedKey = null
                            cachedAt = 0L
                        }
                        servedCount
                    }
                } else {
                    null
                }
            }
        }
    }
}
