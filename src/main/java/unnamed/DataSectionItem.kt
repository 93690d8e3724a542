package unnamed

/** A data section's item: its data and the content that data holds. */
class DataSectionItem(val data: SectionData) : SectionEntry
