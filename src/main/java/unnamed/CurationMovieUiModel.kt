/*
 * Immutable value holder for a movie entry: one required code, four optional strings and six
 * Boolean flags, compared by value.
 */
package unnamed

internal data class CurationMovieUiModel(
    val code: String,
    val name: String?,
    val imageUrl: String?,
    val gradeCode: String?,
    val billingPackageTag: String?,
    val isFree: Boolean,
    val isAdult: Boolean,
    val isTVINGOriginal: Boolean,
    val isTVINGExclusive: Boolean,
    val isSubtitleVer: Boolean,
    val isDubVer: Boolean
)
