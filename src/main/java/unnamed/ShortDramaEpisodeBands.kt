/*
 * An episode sheet with non-null heading texts, tabs, bands and content.
 */
package unnamed

data class ShortDramaEpisodeBands(
    val title: String,
    val subtitle: String,
    val description: String,
    val tabs: List<EpisodeTab>,
    val bands: List<ShortDramaSheetBand>,
    val content: ShortDramaContentInfo,
)
