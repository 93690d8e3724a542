/*
 * Presents a window of a backing mutable list as a list of its own. Each view index is turned into
 * a backing index by adding offset. Every insert or removal made through the view also moves end,
 * so the window keeps covering its own elements. Both kind branches run the same code; kind is
 * only passed on to iterators and nested sub-views. Changes made to backing by other code do not
 * move offset or end.
 */
package unnamed

/**
 * A mutable view of [backing] between [offset] (inclusive) and [end] (exclusive).
 * [kind] selects which set of index checks and which iterator variant is used.
 */
class OffsetListView(
    val backing: MutableList<Any?>,
    val offset: Int,
    var end: Int,
    val kind: Int
) : MutableList<Any?> {

    /**
     * Length of the window: for offset 2 and end 5 the view has 3 elements, at backing indexes 2,
     * 3 and 4.
     */
    override val size: Int get() = when (kind) {
        0 -> {
            end - offset
        }

        else -> {
            end - offset
        }
    }

    override fun isEmpty(): Boolean = when (kind) {
        0 -> {
            end == offset
        }

        else -> {
            end == offset
        }
    }

    /**
     * Scans backing from offset up to but not including end and stops at the first element equal
     * by ==, so null matches null.
     */
    override fun contains(element: Any?): Boolean {
        when (kind) {
            0 -> {
                var index = offset
                var r = false
                while (index < end) {
                    if (backing[index] == element) {
                        r = true
                        break
                    }

                    index++
                }

                return r
            }

            else -> {
                var index = offset
                var r = false
                while (index < end) {
                    if (backing[index] == element) {
                        r = true
                        break
                    }

                    index++
                }

                return r
            }
        }
    }

    /**
     * The index is checked against the view size before shifting: with offset 2, view index 1
     * reads backing[3]. Without the check, an index past the view could land inside backing and
     * return an element outside the window.
     */
    override fun get(index: Int): Any? = when (kind) {
        0 -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing[index + offset]
            r
        }

        else -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing[index + offset]
            r
        }
    }

    /**
     * The result is relative to the view: a match at backing index 4 with offset 2 returns 2, and
     * no match returns -1.
     */
    override fun indexOf(element: Any?): Int = when (kind) {
        0 -> {
            var index = offset
            var r = -1
            while (index < end) {
                if (backing[index] == element) {
                    r = index - offset
                    break
                }

                index++
            }

            r
        }

        else -> {
            var index = offset
            var r = -1
            while (index < end) {
                if (backing[index] == element) {
                    r = index - offset
                    break
                }

                index++
            }

            r
        }
    }

    /**
     * The iterator is given this view rather than backing, so its reads and writes go through the
     * offset translation here; only its second argument depends on kind.
     */
    override fun iterator(): MutableIterator<Any?> = when (kind) {
        0 -> {
            DirectionalListIterator(0, 0, this)
        }

        else -> {
            DirectionalListIterator(0, 1, this)
        }
    }

    /**
     * Walks backward from end - 1 and breaks when index reaches offset, without decrementing past
     * it. When end equals offset, the guard skips the loop and -1 is returned.
     */
    override fun lastIndexOf(element: Any?): Int = when (kind) {
        0 -> {
            var index = end - 1
            var r = -1
            if (offset <= index) {
                while (true) {
                    if (backing[index] == element) {
                        r = index - offset
                        break
                    }

                    if (index == offset) {
                        break
                    }

                    index--
                }
            }

            r
        }

        else -> {
            var index = end - 1
            var r = -1
            if (offset <= index) {
                while (true) {
                    if (backing[index] == element) {
                        r = index - offset
                        break
                    }

                    if (index == offset) {
                        break
                    }

                    index--
                }
            }

            r
        }
    }

    /**
     * The post-increment inserts at the old end, the slot just after the window, and then widens
     * the window by one.
     */
    override fun add(element: Any?): Boolean = when (kind) {
        0 -> {
            backing.add(end++, element)
            true
        }

        else -> {
            backing.add(end++, element)
            true
        }
    }

    /**
     * The view index is shifted by offset before inserting into backing. end grows by one, so the
     * element that was last stays inside the window.
     */
    override fun add(index: Int, element: Any?) {
        when (kind) {
            0 -> {
                backing.add(index + offset, element)
                ++end
            }

            else -> {
                backing.add(index + offset, element)
                ++end
            }
        }
    }

    /**
     * end widens by the number of inserted elements; an empty collection leaves end unchanged and
     * returns false.
     */
    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        when (kind) {
            0 -> {
                backing.addAll(index + offset, elements)
                end = (end + elements.size)
                return elements.size > 0
            }

            else -> {
                backing.addAll(index + offset, elements)
                end = (end + elements.size)
                return elements.size > 0
            }
        }
    }

    /**
     * Uses this view's contains for each element and stops at the first one missing; an empty
     * collection gives true.
     */
    override fun containsAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> {
            var index = elements.iterator()
            var r = true
            while (index.hasNext()) {
                if (!contains(index.next())) {
                    r = false
                    break
                }
            }

            r
        }

        else -> {
            var index = elements.iterator()
            var r = true
            while (index.hasNext()) {
                if (!contains(index.next())) {
                    r = false
                    break
                }
            }

            r
        }
    }

    /**
     * Removes from end - 1 down to offset, back to front, so no removal shifts the indexes still
     * to be removed. end is then reset to offset, leaving an empty window at the same place.
     */
    override fun clear() {
        when (kind) {
            0 -> {
                var index = end - 1
                if (offset <= index) {
                    while (true) {
                        backing.removeAt(index)
                        if (index == offset) {
                            break
                        }

                        index--
                    }
                }

                end = offset
            }

            else -> {
                var index = end - 1
                if (offset <= index) {
                    while (true) {
                        backing.removeAt(index)
                        if (index == offset) {
                            break
                        }

                        index--
                    }
                }

                end = offset
            }
        }
    }

    override fun listIterator(): MutableListIterator<Any?> = when (kind) {
        0 -> {
            DirectionalListIterator(0, 0, this)
        }

        else -> {
            DirectionalListIterator(0, 1, this)
        }
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> = when (kind) {
        0 -> {
            DirectionalListIterator(index, 0, this)
        }

        else -> {
            DirectionalListIterator(index, 1, this)
        }
    }

    /**
     * Once the element leaves backing, end shrinks by one so the window does not take in the
     * element that moved down into its last slot.
     */
    override fun removeAt(index: Int): Any? = when (kind) {
        0 -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing.removeAt(index + offset)
            --end
            r
        }

        else -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing.removeAt(index + offset)
            --end
            r
        }
    }

    /**
     * Removes only the first occurrence inside the window and narrows end by one; equal elements
     * outside the window are never touched.
     */
    override fun remove(element: Any?): Boolean = when (kind) {
        0 -> {
            var index = offset
            var r = false
            while (index < end) {
                if (backing[index] == element) {
                    backing.removeAt(index)
                    --end
                    r = true
                    break
                }

                index++
            }

            r
        }

        else -> {
            var index = offset
            var r = false
            while (index < end) {
                if (backing[index] == element) {
                    backing.removeAt(index)
                    --end
                    r = true
                    break
                }

                index++
            }

            r
        }
    }

    override fun set(index: Int, element: Any?): Any? = when (kind) {
        0 -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing.set(index + offset, element)
            r
        }

        else -> {
            UtilHelper.checkElementIndex(index, size)
            val r = backing.set(index + offset, element)
            r
        }
    }

    /**
     * Inserts at the window's end, which in backing can come before elements that follow the
     * window.
     */
    override fun addAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> {
            backing.addAll(end, elements)
            end = (end + elements.size)
            elements.size > 0
        }

        else -> {
            backing.addAll(end, elements)
            end = (end + elements.size)
            elements.size > 0
        }
    }

    /**
     * Calls remove once per element of the argument, so each entry removes at most one occurrence:
     * for a view [a, a], removing [a] leaves [a] and returns true. A change is detected by
     * comparing end before and after.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> {
            val r = end
            var index = elements.iterator()
            while (index.hasNext()) {
                remove(index.next())
            }

            r != end
        }

        else -> {
            val r = end
            var index = elements.iterator()
            while (index.hasNext()) {
                remove(index.next())
            }

            r != end
        }
    }

    /**
     * Scans back to front so that a removal never shifts the indexes still to be checked. Each
     * view element that elements.contains rejects is removed and end narrows by one; returns true
     * when end moved.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean = when (kind) {
        0 -> {
            val r = end
            var index = end - 1
            if (offset <= index) {
                while (true) {
                    if (!elements.contains(backing[index])) {
                        backing.removeAt(index)
                        --end
                    }

                    if (index == offset) {
                        break
                    }

                    index--
                }
            }

            r != end
        }

        else -> {
            val r = end
            var index = end - 1
            if (offset <= index) {
                while (true) {
                    if (!elements.contains(backing[index])) {
                        backing.removeAt(index)
                        --end
                    }

                    if (index == offset) {
                        break
                    }

                    index--
                }
            }

            r != end
        }
    }

    /**
     * Indexes are checked against this view's size and are relative to it. The nested view uses
     * this view as its backing, so its inserts and removals run through this view's methods and
     * keep this end in step. Offsets stack: a sub-view at 1 of a view at 2 starts at backing index
     * 3.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> = when (kind) {
        0 -> {
            UtilHelper.checkRangeIndexes(fromIndex, toIndex, size)
            OffsetListView(this, fromIndex, toIndex, 0)
        }

        else -> {
            UtilHelper.checkRangeIndexes(fromIndex, toIndex, size)
            OffsetListView(this, fromIndex, toIndex, 1)
        }
    }
}
