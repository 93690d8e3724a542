/*
 * Immutable record of one movie entry: codes, grade, duration, version flags, image URL, billing
 * tag and a MovieName, compared by all fields.
 */
package unnamed

data class Movie(
    val type : String,
    val code : String,
    val duration : Float,
    val isFree : Boolean,
    val gradeCode : String,
    val isAdult : Boolean,
    val name : MovieName,
    val quality : String,
    val imageUrl : String,
    val isDirectVer : Boolean,
    val isDubVer : Boolean,
    val isSubtitleVer : Boolean,
    val movieCode : String,
    val isTvingOriginal : Boolean,
    val isTvingExclusive : Boolean,
    val billingPackageTag : String
)
