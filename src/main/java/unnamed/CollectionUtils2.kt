package unnamed

import java.util.AbstractList
import java.util.RandomAccess

/** Helpers that add elements to collections and remove list elements in place. */
public open class CollectionUtils2 : CollectionUtilsBase {

    constructor() : super(0)

    constructor(i: Int) : super(0)

    companion object {
        // Adds all elements of the iterable, in bulk when it is a collection.
        public fun addAllIterable(collection: MutableCollection<Any?>, iterable: Iterable<Any?>): Unit {
            // Collections go through a single addAll call; other iterables are added one element
            // at a time.
            if (iterable is Collection<*>) {
                collection.addAll(iterable as Collection<Any?>)
            } else {
                val iterator = iterable.iterator()
                while (iterator.hasNext()) {
                    collection.add(iterator.next())
                }
            }
        }

        // Adds all elements of the array to the list.
        public fun addAllArray(list: AbstractList<Any?>, os: Array<Any?>): Unit {
            list.addAll(os.asList())
        }

        // Removes and returns the last element; fails on an empty list.
        public fun removeLastElement(list: AbstractList<Any?>): Any? {
            if (list.isNotEmpty()) {
                return list.removeAt(list.size - 1)
            }
            // Raises NoSuchElementException on an empty list instead of returning null.
            throw NoSuchElementException("List is empty.")
        }

        // Removes and returns the last element, or null for an empty list.
        public fun removeLastOrNull(list: MutableList<Any?>): Any? {
            return if (list.isEmpty()) null else list.removeAt(list.size - 1)
        }

        // Removes through the iterator every element whose predicate result equals isReversed.
        public fun removeAllMatching(iterable: MutableIterable<Any?>, function: (Any?) -> Boolean, isReversed: Boolean): Boolean {
            var modified = false
            val iterator = iterable.iterator()
            while (iterator.hasNext()) {
                // With isReversed true, matching elements are removed; with false, non-matching
                // ones are removed.
                if (function(iterator.next()) == isReversed) {
                    iterator.remove()
                    modified = true
                }
            }
            return modified
        }

        // Removes matching elements; random-access lists are compacted in place and trimmed at the end.
        public fun removeWhereMatching(list: MutableList<Any?>, function: (Any?) -> Boolean): Boolean {
            if (list !is RandomAccess) {
                return removeAllMatching(list, function, true)
            }
            var fillIndex = 0
            // Kept elements are shifted left over removed ones; e.g. [1,2,3,4] removing evens
            // leaves [1,3,3,4] with fillIndex 2.
            for (readIndex in 0..CollectionIndexUtils.lastIndex(list)) {
                val element = list[readIndex]
                if (!function(element)) {
                    if (fillIndex != readIndex) {
                        list[fillIndex] = element
                    }
                    fillIndex++
                }
            }
            // Nothing was removed when every element was kept, so the list is left as is.
            if (fillIndex >= list.size) {
                return false
            }
            // Trimming from the end keeps each removeAt cheap and the lower indexes stable.
            for (removeIndex in list.size - 1 downTo fillIndex) {
                list.removeAt(removeIndex)
            }
            return true
        }
    }
}
