// The short-drama special feed's models and event tracking, as its view model (MediaController.kt) reads them.
package unnamed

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

/** A field of a special band: the labels that become the event's filter tag. */
data class ShortDramaSpecialField(val labels: List<String>?)

/** A short-drama tab of the special feed, with the tags to filter by. */
data class ShortDrama(val tags: List<ShortDramaTag>?)

/** A tag of a short-drama tab: its title and whether it is selected. */
data class ShortDramaTag(val title: String?, val selected: Boolean)

/** A click on the item at [position] of a feed [section]. */
class SectionItemEvent(val section: Any?, val position: Int) : TrackingEvent()

/** Sends the special feed's events, with the tab selection at the time and whether the user is signed in. */
fun interface ShortDramaEventTracker {
    fun track(event: TrackingEvent, selection: SelectedCategory?, isSignedIn: Boolean)
}
