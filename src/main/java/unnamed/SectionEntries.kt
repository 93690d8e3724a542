package unnamed

/** The sections as the list's entries. */
fun sectionEntries(sections: List<TitledLiveDataHolder>): List<Any?> = sections.toList()
