package unnamed

/** How many columns a section's grid takes. */
class ColumnCounter(private val columns: Int) {
    fun countFor(item: Any?): Int = columns
}
