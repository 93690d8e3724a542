/*
 * A data class for one episode whose properties each map to a JSON key through g6d, for example
 * broadcast_date to broadcastDate. Every field is nullable, so any key may be missing.
 */
package unnamed

data class EpisodeDto(
    @g6d("code") val code: String?,
    @g6d("frequency") val frequency: Int?,
    @g6d("duration") val duration: Int?,
    @g6d("broadcast_date") val broadcastDate: Long?,
    @g6d("image") val images: List<ImageInfo2>?,
    @g6d("name") val name: MultiLanguageDto?,
    @g6d("synopsis") val synopsis: MultiLanguageDto?,
    @g6d("free_yn") val freeYn: String?,
    @g6d("adult_yn") val adultYn: String?,
    @g6d("pip_cliptype") val pipClipType: String?,
    @g6d("display_title") val displayTitle: String?
)
