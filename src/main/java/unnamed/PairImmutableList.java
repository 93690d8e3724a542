/*
 * Read-only list view over a shared array, with length elements taken from every second slot
 * starting at offset. With offset 1 and length 2, it yields array[1] and array[3].
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class PairImmutableList extends ImmutableList {

	public final transient int length;
	public final transient Object[] array;
	public final transient int offset;

	public PairImmutableList(Object[] array, int offset, int length) {
		super();
		this.array = array;
		this.offset = offset;
		this.length = length;
	}

	/**
	 * Reports a partial view because the list covers only some slots of the array.
	 */
	@Override
	public final boolean isPartialView() {
		return true;
	}

	@Override
	public final int size() {
		return length;
	}

	@Override
	public final Object get(int index) {
		AssertUtil.checkIndex(index, this.length);

		/* Elements are interleaved; every second slot starting at the offset belongs to this list. */
		Object result = array[(index * 2) + this.offset];

		// A null slot throws NullPointerException instead of being returned.
		Objects.requireNonNull(result);
		return result;
	}

	@Override
	public Object writeReplace() {
		return super.writeReplace();
	}
}
