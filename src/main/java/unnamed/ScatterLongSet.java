/*
 * Open-addressing hash set of long keys in which metadata packs one control byte per slot, eight
 * slots to a long. A byte below 128 marks an occupied slot, and its low seven bits hold a tag
 * taken from the key's hash. contains hashes the key into a tag and a starting slot, then probes
 * groups of eight bytes at once using word-wide bit tricks. equals, hashCode and toString walk
 * metadata group by group and read keys only from occupied slots. Subclasses must fill metadata,
 * keys, capacityMask and size consistently.
 */
package unnamed;

public abstract class ScatterLongSet {
    public long[] metadata;
    public long[] keys;
    public int capacityMask;
    public int size;

    public final boolean contains(long element) {
        // The key's hash is scrambled so that its low 7 bits form the tag stored in metadata and
        // the higher bits choose where probing starts.
        int hash = Long.hashCode(element) * -862048943;
        int spreadHash = hash ^ hash << 16;
        int hashLow = spreadHash & 0x7f;
        int capacityMask = this.capacityMask;
        int probeIndex = spreadHash >>> 7 & capacityMask;
        int probeOffset = 0;
        while (true) {
            // Read the 8 metadata bytes of the group starting at probeIndex.
            long[] metadata = this.metadata;
            int wordIndex = probeIndex >> 3;
            // The shift is the bit offset of the starting byte within its word, so one group of
            // eight bytes can straddle two words.
            int shift = (probeIndex & 7) << 3;
            long lowBits = metadata[wordIndex] >>> shift;
            // Java reduces shift counts mod 64, so when shift is 0 the next word would be ORed in
            // whole; the -(long)shift >> 63 mask is 0 in that case and all ones otherwise.
            long group = metadata[wordIndex + 1] << 64 - shift & -(long) shift >> 63 | lowBits;
            // Multiplying by 0x0101010101010101 copies the tag into all eight bytes, so the XOR
            // leaves a zero byte wherever a slot's tag matches.
            long matchBits = hashLow * 72340172838076673L ^ group;
            // This zero-byte test sets the high bit of each byte that may match; false hits are
            // possible, which is why every candidate's key is compared.
            long candidates = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    // Each byte spans 8 bits, so trailing zeros divided by 8 give the byte's slot
                    // within the group, and the mask wraps the index around the table.
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + probeIndex & capacityMask;
                    if (keys[slot] != element) {
                        // Clearing the lowest set bit moves on to the next candidate in the same
                        // group.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // No empty slot in this group: continue probing.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by one group after each miss, so groups are visited at
                        // cumulative offsets 8, 24, 48 and so on from the start.
                        probeOffset += 8;
                        probeIndex = probeIndex + probeOffset & capacityMask;
                        break;
                    }
                    slot = -1;
                }
                // The slot is -1 only when a group with an empty slot ended the search, which
                // gives false.
                return slot >= 0;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScatterLongSet)) {
            return false;
        }
        final ScatterLongSet set = (ScatterLongSet)other;
        // Sets of different sizes cannot be equal, so they are rejected before any lookups.
        if (set.size != this.size) {
            return false;
        }
        final long[] keys = this.keys;
        final long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                // A group whose eight bytes all test as unoccupied is skipped without reading any
                // keys.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // The count is 8 for every group before lastIndex and 7 for the group at
                    // lastIndex: when groupIndex equals lastIndex, ~0 >>> 31 is 1.
                    final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int i = 0; i < slotCount; i++) {
                        // With equal sizes, finding every key of this set in the other proves the
                        // two sets hold the same keys.
                        if ((0xffL & group) < 128L && !set.contains(keys[(groupIndex << 3) + i])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    // Only the group at lastIndex has fewer than eight slots, so the scan ends
                    // there.
                    if (slotCount != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastIndex) {
                    return true;
                }
                groupIndex++;
            }
        }
        // A metadata array shorter than two words is treated as an empty set equal to any
        // same-size set.
        return true;
    }

    @Override
    public final int hashCode() {
        final long[] keys = this.keys;
        final long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int hash = 0;
            while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int i = 0; i < slotCount; i++) {
                        if ((0xffL & group) < 128L) {
                            // Summing the key hashes makes the result independent of slot order,
                            // so equal sets with different layouts hash alike.
                            hash = Long.hashCode(keys[(groupIndex << 3) + i]) + hash;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        return hash;
                    }
                }
                if (groupIndex == lastIndex) {
                    return hash;
                }
                groupIndex++;
            }
        }
        // A metadata array shorter than two words yields hash 0.
        return 0;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append((CharSequence)"[");
        final long[] keys = this.keys;
        final long[] metadata = this.metadata;
        final int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int groupIndex = 0;
            int count = 0;
            scan: while (true) {
                long group = metadata[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    final int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                    for (int i = 0; i < slotCount; i++) {
                        if ((0xffL & group) < 128L) {
                            final long key = keys[(groupIndex << 3) + i];
                            // Each key except the first is preceded by ", ", giving output such as
                            // [1, 2] and [] for an empty set.
                            if (count != 0) {
                                sb.append((CharSequence)", ");
                            }
                            if (count == -1) {
                                sb.append((CharSequence)"...");
                                break scan;
                            }
                            sb.append(key);
                            count++;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        return sb.append((CharSequence)"]").toString();
    }
}
