package unnamed

/**
 * Emits the value of every full slot in the table's map, scanning one word of eight control bytes
 * at a time.
 */
class TableSlotScanner(
    val table: MapKeySet2,
    val slotTable: SlotTable
) {
    suspend fun scan(collector: FlowCollector2) {
        var i: Int
        var bitmask: Long
        val words = table.mutableMap.words
        // The final entry of words is never scanned, so a table with fewer than two words yields
        // nothing.
        val lastWord = words.size - 2

        if (lastWord < 0) {
            return  // Nothing to iterate.
        }
        var wordIndex = 0

        while (true) {
            var word = words[wordIndex]

            // Skip words in which every slot is empty or deleted.
            if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                // The last word holds only 7 slots.
                i = if (wordIndex < lastWord) 8 else 7

                for (slotIndex in 0 until i) {
                    bitmask = word and 255L
                    // A byte below 0x80 marks a full slot.
                    if (bitmask < 128L) {
                        // Eight slots per word, so word 2, byte 3 gives slot 19.
                        val index = (wordIndex shl 3) + slotIndex
                        // Set before emit, so it names the slot whose value is being emitted.
                        this.slotTable.index = index

                        val value = this.table.mutableMap.values[index]

                        collector.emit(value)
                    }
                    // Moves the next slot's control byte into the low byte.
                    word = word shr 8
                }

                // A short last word ends the scan.
                if (i != 8) {
                    return
                }
            }

            if (wordIndex == lastWord) {
                return
            }

            ++wordIndex
        }
    }
}
