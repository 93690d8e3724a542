/*
 * Keeps the newest version for each key, where an entry holds either a value or a pending marker
 * left by remove. All reads and writes hold lock, and a version that is not newer than the stored
 * one is ignored.
 */
package unnamed

import java.util.concurrent.TimeUnit

class VersioningCache(val mode: Int) {
    val lock = Any()
    val entries = LinkedHashMap<Any?, VersionedEntry>()

    /**
     * Copies only resolved values while holding the lock, so pending keys are left out and the
     * caller gets a separate map.
     */
    fun snapshot(): LinkedHashMap<Any?, Any?> {
        val result = LinkedHashMap<Any?, Any?>()
        synchronized(lock) {
            entries.forEach { (key, cached) ->
                if (cached !is PendingVersion && cached is VersionedValue) {
                    result[key] = cached.value
                }
            }
        }
        return result
    }

    // keeps the freshest entry for a key
    fun put(key: Any?, version: Long, value: String?): Boolean {
        synchronized(lock) {
            val current = entries[key]

            // Returns whether the visible value changed: over version 5 holding "a", put(7, "a")
            // stores the entry but returns false, put(4, "b") is dropped, and a null first value
            // returns false.
            return when {
                current == null -> {
                    entries[key] = VersionedValue(version, value)
                    value != null
                }

                current.timestamp >= version -> false

                else -> {
                    entries[key] = VersionedValue(version, value)
                    (current is PendingVersion && value != null) ||
                        (current is VersionedValue && value != current.value)
                }
            }
        }
    }

    // reserves the slot as pending and schedules its expiry after five minutes
    fun remove(version: Long, key: Any?): String? {
        synchronized(lock) {
            val current = entries[key]
            val shouldReserve = current == null || current.timestamp < version

            if (shouldReserve) {
                entries[key] = PendingVersion(version)
                CacheScheduler.executor.schedule(
                    ExpireTask(13, this, key),
                    300000L,
                    TimeUnit.MILLISECONDS
                )
            }

            // Returns the old value only when this call reserved the slot over a stored value.
            return when {
                !shouldReserve -> null
                current is VersionedValue -> current.value
                else -> null
            }
        }
    }

    override fun toString(): String =
        when (mode) {
            1 -> "VersioningCache(delegate=${snapshot()})"
            else -> super.toString()
        }
}
