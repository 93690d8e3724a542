package unnamed

/** Reads the numbers of SVG path data. */
object PathNumbers {
    /**
     * Reads the float that starts at [start] in [text], reading no further than [end]. The answer
     * packs the index just after the number in its high 32 bits and the float's bits in its low 32;
     * the float is NaN when no number starts there.
     */
    @JvmStatic
    fun nextFloat(start: Int, end: Int, text: String): Long {
        var i = start
        if (i < end && (text[i] == '-' || text[i] == '+')) i++
        var digits = false
        while (i < end && text[i].isDigit()) { i++; digits = true }
        if (i < end && text[i] == '.') {
            i++
            while (i < end && text[i].isDigit()) { i++; digits = true }
        }
        if (digits && i < end && (text[i] == 'e' || text[i] == 'E')) {
            var j = i + 1
            if (j < end && (text[j] == '-' || text[j] == '+')) j++
            if (j < end && text[j].isDigit()) {
                while (j < end && text[j].isDigit()) j++
                i = j
            }
        }
        val value = if (digits) text.substring(start, i).toFloat() else Float.NaN
        return (i.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }
}
