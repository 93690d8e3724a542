/*
 * Immutable value holding a movie's localized name and category, optional duration, images and
 * code, and five boolean flags.
 */
package unnamed

data class Movie2(
    val name: LocalizedText?,
    val isDubVer: Boolean,
    val isSubtitleVer: Boolean,
    val category1Name: LocalizedText?,
    val category1Code: String?,
    val duration: Int?,
    val image: List<ContentImage>?,
    val code: String?,
    val isEvent: Boolean,
    val isFirstOpen: Boolean,
    val isCineSame: Boolean
) {
    /**
     * Labels the output Movie rather than Movie2.
     */
    override fun toString(): String =
        "Movie(name=$name, isDubVer=$isDubVer, isSubtitleVer=$isSubtitleVer, category1Name=$category1Name, " +
            "category1Code=$category1Code, duration=$duration, image=$image, code=$code, isEvent=$isEvent, " +
            "isFirstOpen=$isFirstOpen, isCineSame=$isCineSame)"
}
