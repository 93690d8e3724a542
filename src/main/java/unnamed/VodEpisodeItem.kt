/*
 * One episode list entry; every field but the badge may be null.
 */
package unnamed

data class VodEpisodeItem(
    val id: String?,
    val type: String?,
    val vod: Channel?,
    val episode: Episode?,
    val program: Program2?,
    val badge: String,
)
