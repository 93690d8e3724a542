/*
 * Open-addressing map from int keys to int values. A control array packs one byte per slot into
 * longs, and parallel keys and values arrays hold the entries; lookups scan eight control bytes at
 * a time with bitwise tests. put hashes the key and probes groups for a tag match. On a miss it
 * claims an empty or reusable slot through findEmptySlot, first rehashing in place or growing
 * through initSlots when growthLeft is used up. initSlots and clear both rebuild the control bytes
 * and reset growthLeft from loadThreshold and size, and each later insert draws growthLeft down.
 */
package unnamed;

import java.util.Arrays;

public final class IntHashMap extends HashTableBase {
    /**
     * Slots that can still be claimed before growth is needed. put decrements it only when it
     * fills a slot whose control byte is 128, so reusing a slot marked 254 leaves it unchanged; at
     * zero, the next such insert triggers a rehash or a resize.
     */
    public int growthLeft;

    /**
     * Starts from the shared empty arrays and rejects a negative capacity, then sizes the table
     * from tableCapacity; the no-argument constructor asks for 6.
     */
    public IntHashMap(int i) {
        this.control = ArrayHelper.EMPTY_LONGS;
        this.keys = EmptyArrays.INTS;
        this.values = EmptyArrays.INTS;
        if (i < 0) {
            EnumValidator.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        initSlots(ArrayHelper.tableCapacity(i));
    }

    /**
     * Empties the map in O(capacity) by refilling the control words with the same pattern
     * initSlots uses and restoring the sentinel byte at index mask. keys and values are left as
     * they are, because only the control bytes decide which slots are live; the shared empty
     * control array is not touched.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        if (control != ArrayHelper.EMPTY_LONGS) {
            ArrayFiller.fill(control, -9187201950435737472L);
            long[] groups = this.control;
            int mask = this.mask;
            // Byte index mask sits in word mask >> 3 at bit offset (mask & 7) * 8; for mask 15
            // that is word 1, bits 56 to 63.
            int sentinelGroup = mask >> 3;
            long sentinelBits = 255L << ((mask & 7) << 3);
            // mark the sentinel byte that ends the control bytes
            groups[sentinelGroup] = (groups[sentinelGroup] & ~sentinelBits) | sentinelBits;
        }
        this.growthLeft = ArrayHelper.loadThreshold(this.mask) - this.size;
    }

    /**
     * Returns the first slot on the probe path from hash & mask whose control byte is 128 or 254,
     * checking eight bytes per step. A byte qualifies when its top bit is set and its lowest bit
     * is clear, which excludes full bytes (below 128) and the sentinel 255. The step grows by 8
     * each round, so offsets from the start are 0, 8, 24, 48 and so on. The loop only ends on a
     * hit, so the table must hold such a slot.
     */
    public final int findEmptySlot(int hash) {
        int mask = this.mask;
        int probe = hash & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[groupIndex] >>> shift;
            // Builds a 64-bit window of the eight bytes that start at probe from two adjacent
            // words. When shift is 0 the mask term is zero, because a Java shift by 64 would leave
            // the next word unshifted and OR it in. For probe 13 the window takes bytes 5 to 7 of
            // word 1 and bytes 0 to 4 of word 2.
            long group = ((control[groupIndex + 1] << (64 - shift)) & (-(long) shift >> 63)) | low;
            long emptyOrDeleted = group & (~group << 7) & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                // Trailing zeros divided by 8 give the byte offset of the lowest qualifying byte,
                // which is added to probe and wrapped by mask.
                return (probe + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3)) & mask;
            }
            step += 8;
            probe = (probe + step) & mask;
        }
    }

    /**
     * Allocates a table of at least 7 slots (none when i is 0 or less) and uses mask as the slot
     * count. The control words cover mask + 8 bytes rounded up to whole words: mask 7 needs (7 +
     * 15) & ~7 = 16 bytes, or two longs. keys and values are reallocated empty, so entries must be
     * copied out first, as the resize path does.
     */
    public final void initSlots(int i) {
        this.mask = i > 0 ? Math.max(7, ArrayHelper.capacityFor(i)) : 0;
        int capacity = this.mask;
        long[] control;
        if (capacity == 0) {
            control = ArrayHelper.EMPTY_LONGS;
        } else {
            int length = ((capacity + 15) & ~7) >> 3;
            control = new long[length];
            Arrays.fill(control, 0, length, -9187201950435737472L);
        }
        this.control = control;
        int sentinelGroup = capacity >> 3;
        long sentinelBits = 255L << ((capacity & 7) << 3);
        control[sentinelGroup] = (control[sentinelGroup] & ~sentinelBits) | sentinelBits;
        // size is subtracted so that, after a resize, the entries about to be reinserted are
        // already charged against growthLeft.
        this.growthLeft = ArrayHelper.loadThreshold(this.mask) - this.size;
        this.keys = new int[capacity];
        this.values = new int[capacity];
    }

    /**
     * Inserts or overwrites. A match on an existing key rewrites its value in place; otherwise the
     * key takes the first 128 or 254 slot on its probe path and size grows by one.
     */
    public final void put(int key, int value) {
        // h1, the bits above the low 7, picks the start slot. h2, the low 7 bits, is the tag
        // stored in a full control byte, which keeps full bytes below 128.
        int hashBits = Integer.hashCode(key) * -862048943;
        int hash = hashBits ^ (hashBits << 16);
        int h1 = hash >>> 7;
        int h2 = hash & 0x7f;
        int mask = this.mask;
        int probe = h1 & mask;
        int step = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probe >> 3;
            int shift = (probe & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = ((-(long) shift >> 63) & (control[groupIndex + 1] << (64 - shift))) | low;
            long tag = h2;
            long matches = group ^ (tag * 72340172838076673L);
            // candidates has a high bit for each byte this test finds equal to h2. The test can
            // flag extra bytes, so each hit is confirmed against keys before it is used.
            long candidates = (matches - 72340172838076673L) & ~matches & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + probe) & mask;
                    if (this.keys[slot] != key) {
                        // Clears the lowest candidate bit so the next flagged byte in this group
                        // is tried.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if ((group & (~group << 6) & 0x8080808080808080L) == 0L) {
                        step += 8;
                        probe = (probe + step) & mask;
                        break;
                    }
                    // The insert slot can lie earlier on the path than the group that ended the
                    // search, because findEmptySlot restarts from h1 and also accepts 254 bytes.
                    int target = findEmptySlot(h1);
                    // Growth is needed only when growthLeft is 0 and the chosen slot is not a 254
                    // byte, since reusing such a slot does not consume growthLeft.
                    if (this.growthLeft == 0
                            && ((this.control[target >> 3] >> ((target & 7) << 3)) & 0xffL) != 254L) {
                        int capacity = this.mask;
                        grow: {
                            if (capacity > 8) {
                                long currentSize = this.size;
                                // Tables of more than 8 slots rehash in place when size * 32 <=
                                // mask * 25. For mask 127, size 99 gives 3168 <= 3175 and rehashes
                                // in place, while size 100 gives 3200 and grows instead.
                                if (Long.compareUnsigned(currentSize * 32L, capacity * 25L) <= 0) {
                                    // enough deleted slots: rehash in place
                                    long[] groups = this.control;
                                    int capacityMask = this.mask;
                                    int[] keys = this.keys;
                                    int[] values = this.values;
                                    int groupCount = (capacityMask + 7) >> 3;
                                    for (int g = 0; g < groupCount; g++) {
                                        long full = groups[g] & 0x8080808080808080L;
                                        // full slots become deleted, all others empty
                                        groups[g] = 0xfefefefefefefefeL & (~full + (full >>> 7));
                                    }
                                    int lastIndex = ArraysExt.getLastIndex(groups);
                                    int beforeLast = lastIndex - 1;
                                    groups[beforeLast] = (groups[beforeLast] & 0xffffffffffffffL) | 0xff00000000000000L;
                                    groups[lastIndex] = groups[0];
                                    int index = 0;
                                    // Visits each slot once; only bytes marked 254, the entries
                                    // still to place, are handled, and 128 bytes are skipped.
                                    while (index != capacityMask) {
                                        int entryGroup = index >> 3;
                                        long entryBits = groups[entryGroup];
                                        int entryShift = (index & 7) << 3;
                                        long controlByte = (entryBits >> entryShift) & 0xffL;
                                        if (controlByte == 128L || controlByte != 254L) {
                                            index++;
                                            continue;
                                        }
                                        int keyBits = Integer.hashCode(keys[index]) * -862048943;
                                        int keyHash = keyBits ^ (keyBits << 16);
                                        int keyH1 = keyHash >>> 7;
                                        int dest = findEmptySlot(keyH1);
                                        int start = keyH1 & capacityMask;
                                        // When the current slot and the best free slot fall in the
                                        // same 8-slot stretch measured from the key's start, the
                                        // entry is already reachable where it is, so only its tag
                                        // is rewritten. For start 10, index 12 and dest 14, both
                                        // (14 - 10) / 8 and (12 - 10) / 8 are 0.
                                        if (((dest - start) & capacityMask) / 8 == ((index - start) & capacityMask) / 8) {
                                            groups[entryGroup] = ((long) (keyHash & 0x7f) << entryShift)
                                                    | (groups[entryGroup] & ~(255L << entryShift));
                                            groups[groups.length - 1] = (groups[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                            index++;
                                            continue;
                                        }
                                        int destGroup = dest >> 3;
                                        long destBits = groups[destGroup];
                                        int destShift = (dest & 7) << 3;
                                        // A 128 destination takes the entry; the old slot becomes
                                        // 128, and its key and value are zeroed.
                                        if (((destBits >> destShift) & 0xffL) == 128L) {
                                            groups[destGroup] = (~(255L << destShift) & destBits)
                                                    | ((long) (keyHash & 0x7f) << destShift);
                                            groups[entryGroup] = (groups[entryGroup] & ~(255L << entryShift))
                                                    | (128L << entryShift);
                                            keys[dest] = keys[index];
                                            keys[index] = 0;
                                            values[dest] = values[index];
                                            values[index] = 0;
                                        } else {
                                            // Otherwise the destination holds another 254 entry
                                            // that has not been placed yet. The two entries swap,
                                            // the destination gets the tag, and index-- makes the
                                            // loop process the swapped-in entry at this same slot
                                            // next.
                                            groups[destGroup] = ((long) (keyHash & 0x7f) << destShift)
                                                    | (~(255L << destShift) & destBits);
                                            int swappedKey = keys[dest];
                                            keys[dest] = keys[index];
                                            keys[index] = swappedKey;
                                            int swappedValue = values[dest];
                                            values[dest] = values[index];
                                            values[index] = swappedValue;
                                            index--;
                                        }
                                        groups[groups.length - 1] = (groups[0] & 0xffffffffffffffL) | 0x8000000000000000L;
                                        index++;
                                    }
                                    // Recomputing growthLeft from the counts reclaims the slots
                                    // the rehash turned from 254 into 128.
                                    this.growthLeft = ArrayHelper.loadThreshold(this.mask) - this.size;
                                    break grow;
                                }
                            }
                            // move all entries into a larger table
                            int newCapacity = ArrayHelper.nextCapacity(this.mask);
                            // initSlots replaces all three arrays, so the old ones are held first.
                            // Each old slot whose byte is below 128 is reinserted through
                            // findEmptySlot with no key comparison, because the old keys are
                            // already distinct; size does not change here.
                            long[] oldControl = this.control;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldMask = this.mask;
                            initSlots(newCapacity);
                            long[] newControl = this.control;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int newMask = this.mask;
                            for (int j = 0; j < oldMask; j++) {
                                if (((oldControl[j >> 3] >> ((j & 7) << 3)) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[j];
                                    int oldBits = Integer.hashCode(oldKey) * -862048943;
                                    int oldHash = oldBits ^ (oldBits << 16);
                                    int newSlot = findEmptySlot(oldHash >>> 7);
                                    int newGroup = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    newControl[(((newSlot - 7) & newMask) + (newMask & 7)) >> 3] = newControl[newGroup] =
                                            (newControl[newGroup] & ~(255L << newShift))
                                                    | ((long) (oldHash & 0x7f) << newShift);
                                    newKeys[newSlot] = oldKey;
                                    newValues[newSlot] = oldValues[j];
                                }
                            }
                        }
                        // The slot is looked up again because the rehash or resize has moved
                        // entries.
                        target = findEmptySlot(h1);
                    }
                    this.size++;
                    int growthLeft = this.growthLeft;
                    long[] targetControl = this.control;
                    int targetGroup = target >> 3;
                    long targetBits = targetControl[targetGroup];
                    int targetShift = (target & 7) << 3;
                    // growthLeft drops only when the claimed byte was 128.
                    this.growthLeft = growthLeft - (((targetBits >> targetShift) & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.mask;
                    // write the control byte and its mirror in the cloned tail
                    targetControl[(((target - 7) & currentMask) + (currentMask & 7)) >> 3] = targetControl[targetGroup] =
                            (targetBits & ~(255L << targetShift)) | (tag << targetShift);
                    // ~target is negative for any valid slot, which marks a new insertion, and it
                    // is flipped back below. A key match arrives there non-negative, and since the
                    // key is unchanged only the value really changes.
                    slot = ~target;
                }
                if (slot < 0) {
                    slot = ~slot;
                }
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * Default capacity request of 6.
     */
    public IntHashMap() {
        this(6);
    }
}
