/*
 * Wraps a source, a start index and a filter as an iterable whose equality depends only on those
 * three values.
 */
package unnamed

class ItemSequence(
	val source: SequenceSource,
	val index: Int,
	transform: ItemTransform,
	val filter: IndexedWrapper
) : ItemCollection, Iterable<Any?> {

	/**
	 * Each call starts a fresh iterator at index, so the sequence can be iterated more than once.
	 */
	override operator fun iterator(): Iterator<Any?> {
		return CollectionIterator2(this.source, this.index, null, this.filter)
	}

	override fun equals(other: Any?): Boolean {
		if (other is ItemSequence) {
			val that: ItemSequence = other
			if (that.index == this.index && that.source == this.source && that.filter == this.filter) {
				return true
			}
		}

		return false
	}

	/**
	 * Mixes the same three fields that equals checks, so equal sequences hash alike.
	 */
	override fun hashCode(): Int {
		return this.filter.hashCode() + (this.source.hashCode() + this.index * 31) * 31
	}
}
