package unnamed

/** The data of a [DataSectionItem]. */
class SectionData(val content: Any?)
