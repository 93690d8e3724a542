/*
 * Immutable value holding one card's code, image URLs, title, media info, label and optional
 * subtitle and description.
 */
package unnamed

data class CardItem(
    val code: String,
    val imageUrl: String,
    val titleImageUrl: String,
    val title: String,
    val mediaInfo: MediaInfo2,
    val label: ShortDramaLabelState,
    val subTitle: String?,
    val description: String?,
)
