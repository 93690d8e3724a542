/*
 * Mode 0 tests that key is non-empty; other modes remove key from CacheStore.cache under its lock.
 */
package unnamed

internal class StringCacheAction(private val key: String?, private val mode: Int) : () -> Any {
	override fun invoke(): Any = when (mode) {
		0 -> key != null && key.length > 0
		else -> {
			val cache = CacheStore.cache
			synchronized(cache) { cache.remove(key) }
			Unit
		}
	}
}
