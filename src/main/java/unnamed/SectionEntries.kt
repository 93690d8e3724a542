package unnamed

/** The sections as the list's entries. */
fun sectionEntries(sections: List<TitledDataHolder2>): List<Any?> = sections.toList()
