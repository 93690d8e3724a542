package unnamed

/** Finds a band section's position among the screen's sections. */
fun interface SectionIndexer {
    fun indexOf(section: ItemListState): Int
}
