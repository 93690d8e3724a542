/*
 * Keeps a rating code with its optional image URL and its text, and maps the code to a
 * ProgramRating once, when the object is built.
 */
package unnamed

data class RatingContent(
    val code: String,
    val imageUrl: String?,
    val text: String,
) {
    /**
     * The code must match a constant below exactly, so "GN00007" gives Adult, while any other
     * code, such as "GN00008", gives Unrated; this body property is not part of equals or copy.
     */
    val rating: ProgramRating = when (code) {
        CODE_ALL_AGES -> ProgramRating.AllAges
        CODE_CHILD -> ProgramRating.Child
        CODE_VIOLENCE -> ProgramRating.Violence
        CODE_LANGUAGE -> ProgramRating.Language
        CODE_HORROR -> ProgramRating.Horror
        CODE_TEEN -> ProgramRating.Teen
        CODE_ADULT -> ProgramRating.Adult
        else -> ProgramRating.Unrated
    }

    /**
     * Each of the codes GN00001 to GN00007 selects one ProgramRating in rating, so changing a
     * value here changes which input codes are recognized.
     */
    companion object {
        const val CODE_ALL_AGES: String = "GN00001"
        const val CODE_CHILD: String = "GN00002"
        const val CODE_VIOLENCE: String = "GN00003"
        const val CODE_LANGUAGE: String = "GN00004"
        const val CODE_HORROR: String = "GN00005"
        const val CODE_TEEN: String = "GN00006"
        const val CODE_ADULT: String = "GN00007"
    }
}
