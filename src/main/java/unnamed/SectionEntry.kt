package unnamed

/** An entry that a section row lists. */
interface SectionEntry
