/*
 * Holds the details of a pre-release content item. It derives the item's type from
 * streamingMediaCode and then picks the three text fields to show for that type.
 */
package unnamed

data class GetContentInfoSuccess(
    val contentCode: String,
    val synopsis: String,
    val isOriginal: Boolean,
    val isOnly: Boolean,
    val programLogoUrl: String,
    val logoTitle: String,
    val gradeCode: String,
    val genre: String,
    val channel: String,
    val seasonCount: String,
    val releasedYear: String,
    val runningTime: String,
    val releasedDate: String,
    val creator: List<String>,
    val actors: List<String>,
    val medias: List<String>?,
    val streamingMediaCode: String
) : PreReleaseContentInfo {
    /**
     * Matching is case-sensitive, and an unmatched code falls back to PROGRAM, so type is never
     * null; being body properties, type and displayFields stay out of the generated equals,
     * hashCode and toString.
     */
    val type =
        PreReleaseContentType.entries.firstOrNull { streamingMediaCode.equals(it.code, ignoreCase = false) }
            ?: PreReleaseContentType.PROGRAM
    val displayFields =
        if (type == PreReleaseContentType.PROGRAM) {
            // For example, a PROGRAM item shows genre, channel and season count, while any other
            // type shows year, genre and running time.
            listOf(genre, channel, seasonCount)
        } else {
            listOf(releasedYear, genre, runningTime)
        }
}
