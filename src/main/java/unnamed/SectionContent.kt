package unnamed

/** A content (channel or program) listed in a section. */
data class SectionContent(val code: String, val title: String?, val imageUrl: String?)
