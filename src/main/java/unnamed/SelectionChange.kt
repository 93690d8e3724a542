package unnamed

/** The titles and keys of the entries at the selected indices of [source], for the request [requestId]. */
data class SelectionChange(
    val titles: List<String>,
    val keys: List<String>,
    val indices: List<Int>,
    val requestId: Int,
    val source: ContentSection,
)
