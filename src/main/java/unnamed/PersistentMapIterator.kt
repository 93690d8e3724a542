/*
 * Walks the map's keys as a linked chain: from the starting key, each step looks that key up and
 * takes the next key from field b of its entry, and stops after map.size steps.
 */
package unnamed

import java.util.ConcurrentModificationException

class PersistentMapIterator(
    private var current: Any?,
    private val map: Map<Any?, Any?>,
    private val kind: Int,
) : Iterator<Any?> {
    private var index: Int = 0

    override fun hasNext(): Boolean = index < map.size

    override fun next(): Any? =
        if (hasNext()) {
            val key = current
            // A key with no entry means its hash changed after it was added, so the walk throws
            // instead of returning a wrong key.
            index++
            val entry = map[key]
                ?: throw ConcurrentModificationException("Hash code of an element ($key) has changed after it was added to the persistent set.")
            current = if (kind == 0) (entry as cc7).b else (entry as dc7).b
            key
        } else {
            Exceptions.noSuchElement()
            null
        }
}
