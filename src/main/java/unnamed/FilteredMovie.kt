package unnamed

/** A movie of the filtered list; isAdult also holds for the adult grades CMMG0400 and CMMG0500. */
data class FilteredMovie(
    val code: String,
    val title: String,
    val imageUrl: String,
    val gradeCode: String,
    val billingPackageTag: String,
    val isFree: Boolean,
    val isAdult: Boolean,
    val isOriginal: Boolean,
    val isExclusive: Boolean,
    val isDirectVer: Boolean,
    val isDubVer: Boolean,
)
