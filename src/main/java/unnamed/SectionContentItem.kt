package unnamed

/** A content paired with the display type of the section that lists it. */
data class SectionContentItem(val content: SectionContent, val type: Enum<*>)
