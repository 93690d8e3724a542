package unnamed

// The short-drama special feed's models and event tracking, as its view model (MediaController.kt) reads them.

/**
 * A band of the short-drama special feed: its row title and subtitle, its items, the fields that
 * its sections' positions select ([year], each with its labels) and the texts shown between rows.
 * (Named apart from the home's [PhraseBand], a different band.)
 */
data class ShortDramaSpecialBand(
    val rowTitle: String,
    val rowTitleSub: String,
    val items: List<Any?>,
    val year: List<ShortDramaSpecialField>,
    val betweenText: List<Any?>,
)
