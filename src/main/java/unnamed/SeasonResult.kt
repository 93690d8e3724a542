package unnamed

/** The seasons of a movie series, in the order the server lists them. */
data class SeasonResult(
    val items: List<SeasonItem>,
)
