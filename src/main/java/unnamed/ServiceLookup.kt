package unnamed

import java.util.WeakHashMap

/**
 * The values provided per owner. A lookup is cached per owner, so later lookups of the same key
 * return the same value.
 */
object ServiceLookup {
    private val values = WeakHashMap<Any, MutableMap<LookupKey<*>, Any?>>()

    /** Provides [value] under [key] to [owner]. */
    @JvmStatic
    fun <T> provide(owner: Any, key: LookupKey<T>, value: T) {
        synchronized(values) {
            values.getOrPut(owner) { HashMap() }[key] = value
        }
    }

    /** The value provided to [owner] under [key]; the key's default when none was. */
    @JvmStatic
    fun paramCaching(owner: Any, key: LookupKey<*>): Any? {
        synchronized(values) {
            val map = values.getOrPut(owner) { HashMap() }
            if (map.containsKey(key)) {
                return map[key]
            }
            val value = key.default()
            map[key] = value
            return value
        }
    }
}
