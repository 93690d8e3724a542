/*
 * Immutable UI model for a payable movie item: its code, name, image, grade and package tag, plus
 * display flags. The subtitle and dub flags default to false.
 */
package unnamed

data class PaymentMovieUiModel(
    val code: String,
    val name: String,
    val imageUrl: String,
    val gradeCode: String,
    val billingPackageTag: String,
    val isFree: Boolean,
    val isAdult: Boolean,
    val isTVINGOriginal: Boolean,
    val isTVINGExclusive: Boolean,
    val isSubtitleVer: Boolean = false,
    val isDubVer: Boolean = false
)
