package unnamed

/** A pending rectangle of a list diff: old positions [oldStart, oldEnd) against new [newStart, newEnd). */
class DiffRange {
    @JvmField var oldStart = 0
    @JvmField var oldEnd = 0
    @JvmField var newStart = 0
    @JvmField var newEnd = 0

    fun oldSize() = oldEnd - oldStart
    fun newSize() = newEnd - newStart
}
