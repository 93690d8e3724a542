package unnamed

import androidx.navigation3.runtime.NavEntry

/** Resolves a key to its entry, once per key: [cache] holds the entries resolved so far. */
class EntryResolver(private val kind: Int, registry: EntryRegistry, private val cache: LinkedHashMap<Any?, Any?>) : (Any?) -> Any? {
    private val provider: (Any) -> NavEntry<Any> = registry.provider()

    override fun invoke(key: Any?): Any? = cache.getOrPut(key) { provider(key as Any) }
}
