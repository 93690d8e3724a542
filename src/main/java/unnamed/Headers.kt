/*
 * Holds one HTTP message's header fields as a flat array of name, value pairs; every lookup walks
 * it by pair index and matches names ignoring case. get returns the last match and values returns
 * all matches in order, while toMultimap groups them by lowercased name. toString prints one
 * "name: value" line per pair and hides the value when IpAddressMatcher.isSensitive accepts the
 * name. newBuilder copies the pairs into a HeadersBuilder.
 */
package unnamed

import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.TreeMap

/**
 * The header fields of a single HTTP message, stored as an array of alternating names and values.
 */
class Headers(
    /** Alternating header names and values. Even indices are names, odd are values.  */
    val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {

    /** Returns the last value for [name], or null if there is none. */
    operator fun get(name: String): String? {
        // Walks the name slots from the last pair back in steps of two, so the last match wins:
        // with names [A, a], get("A") returns the second value.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                return namesAndValues[i + 1]
            }
        }
        return null
    }

    /**
     * The list is allocated only on the first match and returned read-only; with no match, a
     * shared empty list comes back.
     */
    fun values(name: String): List<String> {
        var result: MutableList<String>? = null
        for (i in 0 until size()) {
            if (name.equals(name(i), ignoreCase = true)) {
                if (result == null) result = ArrayList(2)
                result.add(value(i))
            }
        }
        return if (result != null) {
            Collections.unmodifiableList(result)
        } else {
            emptyList()
        }
    }

    fun size(): Int {
        // Counts whole pairs; with an odd-length array the unpaired last entry is left out.
        return namesAndValues.size / 2
    }

    fun name(index: Int): String {
        return namesAndValues[index * 2]
    }

    fun value(index: Int): String {
        return namesAndValues[index * 2 + 1]
    }

    fun newBuilder(): HeadersBuilder {
        val result = HeadersBuilder(1)
        // The builder's list gets every name and value in their current order.
        result.namesAndValues.addAll(namesAndValues)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Compares the raw array, so the same pairs in another order or with other letter case are
        // not equal.
        return other is Headers && Arrays.equals(namesAndValues, other.namesAndValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(namesAndValues)
    }

    override fun toString(): String {
        return buildString {
            for (i in 0 until size()) {
                val name = name(i)
                val value = if (IpAddressMatcher.isSensitive(name)) "\u2588\u2588" else value(i)
                append(name)
                append(": ")
                append(value)
                append("\n")
            }
        }
    }

    fun toMultimap(): TreeMap<String, MutableList<String>> {
        val result = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until size()) {
            // Keys are lowercased with Locale.US, and the map also compares ignoring case, so
            // "Accept" and "accept" share one list.
            val name = name(i).lowercase(Locale.US)
            var values = result[name]
            if (values == null) {
                values = ArrayList(2)
                result[name] = values
            }
            values.add(value(i))
        }
        return result
    }

    override fun iterator(): Iterator<Pair<String, String>> {
        // Builds the whole pair list up front, so later changes to the array are not seen.
        return (0 until size()).map { name(it) to value(it) }.iterator()
    }

}
