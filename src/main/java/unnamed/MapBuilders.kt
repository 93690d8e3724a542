/*
 * Static wrappers over the Kotlin standard map builders and core-ktx bundleOf, so that Java code
 * can call them.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf as coreBundleOf

/** The Kotlin map helpers that the compiled code calls through one class. */
object MapBuilders {
    @JvmStatic fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
    @JvmStatic fun <K, V> empty(): Map<K, V> = kotlin.collections.emptyMap()
    /**
     * The array is spread into mapOf, and for a repeated key the last pair wins.
     */
    @JvmStatic fun <K, V> mapOf(pairs: Array<out Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = kotlin.collections.hashMapOf(*pairs)
    @JvmStatic fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(pair)
    /**
     * Returns a new read-only map, so later changes to the source do not show.
     */
    @JvmStatic fun <K, V> copy(map: Map<out K, V>): Map<K, V> = map.toMap()
    @JvmStatic fun <K, V> copyOf(map: Map<out K, V>): Map<K, V> = map.toMap()
    /**
     * Builds a new map, and the pair replaces any value already under its key.
     */
    @JvmStatic fun <K, V> plus(map: Map<out K, V>, pair: Pair<K, V>): Map<K, V> = map + pair
    @JvmStatic fun <K, V> putAll(map: MutableMap<in K, in V>, pairs: Iterable<Pair<K, V>>) = map.putAll(pairs)
    /**
     * A missing key throws NoSuchElementException unless the map was built withDefault.
     */
    @JvmStatic fun <K, V> getValue(key: K, map: Map<K, V>): V = map.getValue(key)
    @JvmStatic fun <K, V> requireValue(key: K, map: Map<K, V>): V = map.getValue(key)
    /**
     * A value of a type Bundle cannot hold throws IllegalArgumentException.
     */
    @JvmStatic fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = coreBundleOf(*pairs)
}
