/*
 * Lists the available subtitles together with the current subtitle code and size.
 */
package unnamed

data class SubtitleInfo(
    val subtitles: ArrayList<Subtitle>,
    val currentSubtitleCode: String,
    val currentSubtitleSize: SubtitleSize
)
