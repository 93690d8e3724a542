/*
 * Wraps a string-keyed HashMap. Each constructor copies the source map, so later changes to that
 * source do not show here. Equality and hashing compare arrays by content, so maps with equal
 * arrays stay equal.
 */
package unnamed

public class StringDataMap {
    public val map: HashMap<String, Any?>

    public constructor(other: StringDataMap) {
        map = HashMap(other.map)
    }

    public constructor(map: LinkedHashMap<String, Any?>) {
        // Copying into a HashMap drops the insertion order of the given LinkedHashMap, so toString
        // follows hash order.
        this.map = HashMap(map)
    }

    /**
     * Returns null both for a missing key and for a value that is not a String.
     */
    public fun getString(key: String): String? = map[key] as? String

    public fun containsString(key: String): Boolean = map[key] is String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringDataMap) return false
        val otherMap = other.map
        // Both maps must have the same key set first, so a null value and a missing key are told
        // apart.
        if (map.keys != otherMap.keys) return false

        for (key in map.keys) {
            val thisVal = map[key]
            val otherVal = otherMap[key]
            val equal =
                if (thisVal != null && otherVal != null) {
                    // Arrays are compared deeply, including nested arrays. An array and a
                    // non-array fall through to ==.
                    if (thisVal is Array<*> && otherVal is Array<*>) {
                        @Suppress("UNCHECKED_CAST")
                        thisVal.contentDeepEquals(otherVal as Array<Any>)
                    } else {
                        thisVal == otherVal
                    }
                } else {
                    // When either value is null, the two are equal only if both are null.
                    thisVal === otherVal
                }
            if (equal.not()) return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        for ((key, value) in map) {
            // Summing the per-entry values makes the hash independent of order. An empty map gives
            // 0 × 31 = 0.
            result += if (value is Array<*>) {
                key.hashCode() xor value.contentDeepHashCode()
            } else {
                key.hashCode() xor (value?.hashCode() ?: 0)
            }
        }
        return result * 31
    }

    override fun toString(): String {
        return map.entries.joinToString(prefix = "Data {", postfix = "}") {
            "${it.key}:${it.value}"
        }
    }

    public companion object {
        /**
         * The shared empty instance is handed to ComposeTabHost.register once, when the companion
         * object initializes.
         */
        public val EMPTY: StringDataMap = StringDataMap(LinkedHashMap()).also {
            ComposeTabHost.register(it)
        }
    }
}
