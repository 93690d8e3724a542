package unnamed

/** A band of the sheet: the episode list, or the drama's detail items. */
sealed interface ShortDramaSheetBand

data class EpisodeBand(
    val title: String,
    val subtitle: String,
    val totalCount: Int,
    val tabs: List<EpisodeTab>,
    val items: List<EpisodeItem>,
) : ShortDramaSheetBand

data class DetailBand(val items: List<DetailItem>) : ShortDramaSheetBand
