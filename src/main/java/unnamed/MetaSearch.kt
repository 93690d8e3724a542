package unnamed

@x5d
data class MetaSearch(
    val keyword: String,
    val instanceId: String = LayoutMode.x()
) : SearchRoute {
    /**
     * Lets callers build a search with only a keyword, taking the instanceId from LayoutMode.x().
     */
    constructor(keyword: String) : this(keyword, LayoutMode.x())
}
