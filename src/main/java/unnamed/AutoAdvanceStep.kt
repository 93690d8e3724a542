package unnamed

/** Which page an auto-advance step goes to from the current one; the default moves one page on. */
fun interface AutoAdvanceStep {
    fun nextPage(currentPage: Int): Int

    companion object {
        @JvmField
        val Forward = AutoAdvanceStep { currentPage -> currentPage + 1 }
    }
}
