/*
 * Read-only list iterator that forwards movement and index queries to a delegate and passes each
 * element that previous returns through its source list's mapper. mode 0 takes the mapper from a
 * random-access mapped list, and any other value takes it from a sequential one. add and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MappingIterator implements ListIterator {
	public final int mode;
	public final AbstractList source;

	public MappingListIterator(AbstractList source, ListIterator delegate, int mode) {
		super(delegate);
		this.mode = mode;
		this.source = source;
	}

	@Override
	public final Object map(Object value) {
		int mode = this.mode;
		AbstractList source = this.source;
		switch (mode) {
			case 0:
				// The source must be the list type matching mode, or the cast fails.
				return ((RandomAccessMappedList) source).mapper.apply(value);
			default:
				return ((SequentialMappedList) source).mapper.apply(value);
		}
	}

	@Override
	public final void add(Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean hasPrevious() {
		return ((ListIterator) this.delegate).hasPrevious();
	}

	@Override
	public final int nextIndex() {
		return ((ListIterator) this.delegate).nextIndex();
	}

	@Override
	public final Object previous() {
		return this.map(((ListIterator) this.delegate).previous());
	}

	@Override
	public final int previousIndex() {
		return ((ListIterator) this.delegate).previousIndex();
	}

	@Override
	public final void set(Object value) {
		throw new UnsupportedOperationException();
	}
}
