/*
 * A plain HashMap by StoreKey: lookup gives null for an absent key, and put replaces.
 */
package unnamed

/** Values kept by key. */
class KeyedValues {
    private val values = HashMap<StoreKey, Any?>()

    fun lookup(key: StoreKey): Any? = values[key]

    fun put(key: StoreKey, value: Any?) {
        values[key] = value
    }
}
