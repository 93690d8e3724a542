/*
 * Open-addressing table of long keys whose slot states live in a separate array of packed metadata
 * bytes, eight per long. allocateSlots sizes both arrays and sets the growth budget;
 * findMatchingSlot scans metadata eight bytes at a time, starting from the hash position.
 */
package unnamed;

import java.util.Arrays;

public final class LongSwissTable extends LongTableBase {
	public int growthLimit;

	public LongSwissTable(int initialCapacity) {
		this.metadata = ArrayHelper.EMPTY_METADATA;
		this.keys = LongTables.EMPTY_KEYS;
		if (initialCapacity < 0) {
			EnumValidator.throwIllegalArgument("Capacity must be a positive value.");
			throw null;
		}
		allocateSlots(ArrayHelper.unloadedCapacity(initialCapacity));
	}

	public final int findMatchingSlot(int hash) {
		int bucketMask = this.capacity;
		// capacity serves as the bit mask, so the start slot always lies within it.
		int i = hash & bucketMask;
		int probeOffset = 0;

		while (true) {
			long[] metadata = this.metadata;
			// Slot i sits in long i>>3 at bit offset (i&7)*8; for i = 10 that is long 1, shift 16.
			int i2 = i >> 3;
			int i3 = (i & 7) << 3;
			// The group joins the high bytes of one long with the low bytes of the next; when the
			// shift is 0 the sign trick yields a zero mask, because a Java long shifted by 64 is
			// not shifted at all.
			long group = (metadata[i2] >>> i3) | ((metadata[i2 + 1] << (64 - i3)) & (-(long) i3 >> 63));
			long matches = group & (~group << 7) & 0x8080808080808080L;

			if (matches != 0L) {
				return (i + (Long.numberOfTrailingZeros(matches) >> 3)) & bucketMask;
			}
			probeOffset += 8;
			// Steps grow by 8 each round, moving 8, then 16, then 24 slots past the previous
			// position.
			i = (i + probeOffset) & bucketMask;
		}
	}

	public final void allocateSlots(int slotCount) {
		int c;
		if (slotCount > 0) {
			c = Math.max(7, ArrayHelper.normalizeCapacity(slotCount));
		} else {
			c = 0;
		}

		this.capacity = c;

		long[] slots;
		if (c == 0) {
			slots = ArrayHelper.EMPTY_METADATA;
		} else {
			// Rounds c plus 15 down to a multiple of 8 and counts longs: c = 7 gives 2 longs and c
			// = 15 gives 3, leaving room past the last slot for group reads and the end marker.
			int size = (c + 15 & (~7)) >> 3;
			slots = new long[size];
			Arrays.fill(slots, 0, size, -9187201950435737472L);
		}
		this.metadata = slots;

		// Marks the sentinel byte that ends the control bytes.
		int i3 = c >> 3;
		long i4 = slots[i3];
		// For c = 7 the marker is the top byte of long 0.
		long sentinel = 255L << ((c & 7) << 3);
		slots[i3] = (i4 & ~sentinel) | sentinel;
		// The budget is the load limit for the capacity less the entries already counted.
		this.growthLimit = ArrayHelper.maxLoad(this.capacity) - this.size;
		this.keys = new long[c];
	}
}
