/*
 * Immutable value for one list entry: its codes, title, image, optional season and frequency, play
 * times, link and label.
 */
package unnamed

data class LastsItem(
    val code: String,
    val deleteCode: String,
    val title: String,
    val imageUrl: String,
    val seasonNumber: Int?,
    val frequency: Int?,
    val totalPlayTime: Int,
    val lastPlayTime: Int,
    val linkUrl: String,
    val label: ContentLabel
)
