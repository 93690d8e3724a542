/*
 * Groups a title, an optional image URL and subtitle, untyped tabs and bands, and a label state.
 */
package unnamed

data class ShortDramaEpisodeSheetInfo(
    val title: String,
    val titleImageUrl: String?,
    val subTitle: String?,
    val tabs: List<Any?>,
    val bands: List<Any?>,
    val label: ShortDramaLabelState,
)
