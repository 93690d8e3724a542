/*
 * Maps item keys to slots holding each item's position, running start and span, and keeps the
 * starts consistent when one span changes. The constructor lays items end to end, and shiftOffsets
 * resizes one slot and moves the slots after it by the difference.
 */
package unnamed

class OffsetTable(
    startIndex: Int,
    items: ArrayList<ItemSpec>
) {
    var cursor: Int = 0
    val items: ArrayList<ItemSpec>
    val startIndex: Int
    val entries: ArrayList<ItemSlot>
    val indexMap: SimpleIntMap<ItemSlot>
    val offsetLookup: LazyValue<*>

    init {
        this.items = items
        this.startIndex = startIndex
        if (startIndex < 0) {
            PreconditionHelper.throwIllegalArgument("Invalid start index")
        }
        this.entries = ArrayList<ItemSlot>()
        val size = items.size
        val map = SimpleIntMap<ItemSlot>()
        var n = 0

        // Starts are running sums of spans: spans 2, 3 and 1 give starts 0, 2 and 5.
        for (i in 0 until size) {
            val item = items[i]
            val key = item.key
            val span = item.span
            val value: ItemSlot = ItemSlot(i, n, span)
            map.put(key, value)
            n += span
        }
        indexMap = map

        offsetLookup = LazyFactory.create(DispatchingLambda(this, 12))
    }

    /**
     * offset is the new span for key's slot, and the method returns false if key is absent. With
     * starts 0, 2, 5 and spans 2, 3, 1, resizing the middle slot to 5 gives a change of 2 and
     * moves the last start to 7.
     */
    fun shiftOffsets(key: Int, offset: Int): Boolean {
        val entry = indexMap.get(key)
        if (entry != null) {
            val start: Int = entry.start
            val offsetChange = offset - entry.span
            entry.span = offset
            if (offsetChange != 0) {
                val values = indexMap.values
                val metadata = indexMap.metadata
                val size = metadata.size - 2
                var index = 0
                if (0 <= size) {
                    while (true) {
                        // Each long of metadata packs eight one-byte markers, and a byte below 128
                        // marks a filled slot whose value sits at index*8 + m.
                        var slot = metadata[index]
                        // Skips groups whose slots are all empty or deleted.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // bitCount is 8 for each group but the last, where index equals size
                            // and it drops to 7, ending the scan.
                            val bitCount = 8 - ((index - size).inv() ushr 31)
                            for (m in 0 until bitCount) {
                                if ((slot and 255L) < 128L) {
                                    val valueIndex = (index shl 3) + m
                                    val other = values[valueIndex] as ItemSlot
                                    // Slots sharing the resized slot's start shift too, and a
                                    // shift that would go negative is not applied.
                                    if (other.start >= start && other != entry) {
                                        val shifted = other.start + offsetChange
                                        if (shifted >= 0) {
                                            other.start = shifted
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (bitCount != 8) {
                                break
                            }
                        }

                        if (index == size) {
                            break
                        }
                        ++index
                    }
                }
            }

            return true
        } else {
            return false
        }
    }
}
