/*
 * Holds one episode entry's display texts, link, access flags, list order, optional badge and
 * optional log parameters.
 */
package unnamed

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
