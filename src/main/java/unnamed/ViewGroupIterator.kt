/*
 * Iterates a view group's children by index and can remove the child most recently returned.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(
    private val parent: ViewGroup
) : MutableIterator<View?> {
    var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View = nextNullable() ?: throw IndexOutOfBoundsException()

    private fun nextNullable(): View? {
        val current = index++
        return parent.getChildAt(current)
    }

    override fun remove() {
        // Stepping the index back makes the next call return the child that shifted into the
        // removed slot.
        val current = --index
        parent.removeViewAt(current)
    }
}
