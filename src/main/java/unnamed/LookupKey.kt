package unnamed

/**
 * A key of a value that an owner (a list observer) looks up through [ServiceLookup]; when nothing
 * was provided for the owner, [defaultValue] answers, as a composition local's default does.
 */
class LookupKey<T>(val name: String, private val defaultValue: () -> T) {
    fun default(): T = defaultValue()
}
