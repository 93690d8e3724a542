package unnamed

import java.util.WeakHashMap

/** Releases an item that a list observer held (UiEventHandler kind 14). */
fun interface ItemReleaser {
    fun release(item: Any)
}

/**
 * A key of a value that an owner (a list observer) looks up through [ServiceLookup]; when nothing
 * was provided for the owner, [defaultValue] answers, as a composition local's default does.
 */
class LookupKey<T>(val name: String, private val defaultValue: () -> T) {
    fun default(): T = defaultValue()
}

/** The keys that list observers look values up by. */
object LocalKeys {
    @JvmField
    val itemReleaser: LookupKey<ItemReleaser> = LookupKey("itemReleaser") {
        throw IllegalStateException("No ItemReleaser provided")
    }
}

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
