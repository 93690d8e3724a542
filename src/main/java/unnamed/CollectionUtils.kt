/*
 * Static forwards to Kotlin and Guava collection helpers, several under more than one name.
 * sizeOrDefault, sizeOf, sizeOr, capacityOf and p all defer to collectionSizeOrDefault, and the
 * list, set and copy helpers pair up the same way. Callers pass the index or comparator before the
 * collection. No method holds state, so calls need no order.
 */
package unnamed

import com.google.common.base.Function
import com.google.common.collect.Lists

/** The Kotlin collection helpers that the compiled code calls through one class. */
object CollectionUtils {
    /**
     * A Collection reports its own size; any other iterable gives the caller's default, e.g. 10,
     * without being iterated.
     */
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun sizeOf(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun sizeOr(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun capacityOf(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun p(items: Iterable<*>, default: Int): Int = collectionSizeOrDefault(items, default)
    @JvmStatic fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()
    @JvmStatic fun <T> i(elements: Array<out T>): List<T> = elements.asList()
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, elements: Array<out T>): Boolean = target.addAll(elements)
    /**
     * A Collection goes through one bulk addAll. Otherwise each element is added in turn, and add
     * comes first in the or so that no element is skipped once changed is true. Adding [a, a] to
     * an empty set gives true.
     */
    @JvmStatic fun <T> addAll(target: MutableCollection<in T>, elements: Iterable<T>): Boolean =
        if (elements is Collection<T>) target.addAll(elements) else elements.fold(false) { changed, e -> target.add(e) || changed }
    @JvmStatic fun <T> contains(items: Iterable<T>, element: T): Boolean = items.contains(element)
    @JvmStatic fun <T> first(items: List<T>): T = items.first()
    @JvmStatic fun <T> firstOfList(items: List<T>): T = items.first()
    @JvmStatic fun <T> firstOrNull(items: Iterable<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> last(items: List<T>): T = items.last()
    @JvmStatic fun <T> lastOrNull(items: List<T>): T? = items.lastOrNull()
    @JvmStatic fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)
    /**
     * An empty list gives an empty list rather than an error.
     */
    @JvmStatic fun <T> withoutLast(items: List<T>): List<T> = items.dropLast(1)
    @JvmStatic fun <T> reversed(items: Iterable<T>): List<T> = items.reversed()
    @JvmStatic fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)
    @JvmStatic fun <T> flatten(groups: Iterable<Iterable<T>>): List<T> = groups.flatten()
    @JvmStatic fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toListCopy(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toListSnapshot(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T> toSetCopy(items: Iterable<T>): Set<T> = items.toSet()
    @JvmStatic fun <T> toMutableSetCopy(items: Iterable<T>): MutableSet<T> = items.toMutableSet()
    @JvmStatic fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = map.toMap()
    /**
     * Guava returns a view that applies the function on each read, so later changes to items show
     * through.
     */
    @JvmStatic fun <F, T> transform(items: List<F>, function: Function<in F, out T>): List<T> = Lists.transform(items, function)
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    /**
     * A null prefix or postfix becomes empty, a null truncation marker becomes "...", and limit -1
     * joins every item.
     */
    @JvmStatic fun joinToText(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, truncated: CharSequence?, mask: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", -1, truncated ?: "...")
}
