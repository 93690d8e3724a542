// The short drama's episode sheet as the screen shows it, mapped from ShortDramaEpisodeSheetInfo2 (RemoteCallContinuation kind 22).
package unnamed

/** The drama a sheet belongs to, or a content that a detail band links to. */
data class ShortDramaContentInfo(
    val code: String,
    val title: String,
    val imageUrl: String,
    val isAdult: Boolean,
    val isFree: Boolean,
)

data class EpisodeItem(
    val title: String,
    val subtitle: String,
    val code: String,
    val link: String,
    val isLocked: Boolean,
    val isAdult: Boolean,
    val isFree: Boolean,
    val order: Int,
    val badge: ShortDramaBadgeDto?,
    val logParams: Map<String, String>?,
)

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

sealed interface DetailItem

data class ImageDetailItem(val imageUrl: String, val link: String) : DetailItem

data class ImageListDetailItem(val link: String, val images: List<DetailImage>) : DetailItem

data class ContentDetailItem(val content: ShortDramaContentInfo, val link: String) : DetailItem

data class DetailImage(val url: String, val order: Int)

data class ShortDramaEpisodeBands(
    val title: String,
    val subtitle: String,
    val description: String,
    val tabs: List<EpisodeTab>,
    val bands: List<ShortDramaSheetBand>,
    val content: ShortDramaContentInfo,
)
