/*
 * Iterates a mutable list under one of two cursor conventions picked by mode. In mode 1, cursor is
 * the index of the next element, as in a standard list iterator. In mode 0, it is the index of the
 * last element passed, one less. Every operation branches on mode so both conventions report the
 * same indices.
 */
package unnamed

internal class DirectionalListIterator(
    cursor: Int,
    private val mode: Int,
    private val list: MutableList<Any?>
) : MutableListIterator<Any?> {
	/**
	 * For a start index of 3, mode 1 stores 3 and mode 0 stores 2, and in both cases nextIndex()
	 * then returns 3.
	 */
	private var cursor: Int = if (mode == 1) cursor else cursor - 1

	override fun add(element: Any?) {
		if (mode == 0) {
			list.add(++cursor, element)
		} else {
			list.add(cursor, element)
			cursor++
		}
	}

	override fun hasNext(): Boolean {
		return if (mode == 0) {
			val i = cursor
			i < list.size - 1
		} else {
			cursor < list.size
		}
	}

	override fun hasPrevious(): Boolean {
		return if (mode == 0) {
			cursor >= 0
		} else {
			cursor > 0
		}
	}

	override fun next(): Any? {
		return if (mode == 0) {
			list.get(++cursor)
		} else {
			val temp = cursor
			cursor++
			list.get(temp)
		}
	}

	override fun nextIndex(): Int {
		return if (mode == 0) {
			cursor + 1
		} else {
			cursor
		}
	}

	override fun previous(): Any? {
		return if (mode == 0) {
			val temp = cursor
			cursor--
			list.get(temp)
		} else {
			list.get(--cursor)
		}
	}

	override fun previousIndex(): Int {
		return if (mode == 0) {
			cursor
		} else {
			cursor - 1
		}
	}

	/**
	 * After next(), this removes the element just returned and steps cursor back, so the following
	 * next() yields the element that shifted into its place.
	 */
	override fun remove() {
		if (mode == 0) {
			list.removeAt(cursor)
			cursor--
		} else {
			list.removeAt(--cursor)
		}
	}

	/**
	 * Writes over the last element returned, which in mode 1 sits just before cursor.
	 */
	override fun set(element: Any?) {
		list.set(if (mode == 1) cursor - 1 else cursor, element)
	}
}
