package unnamed

import net.cj.cjhv.gs.tving.R

/** The age-rating icon of a program (CPTG) or movie (CMMG) grade code; 0 for no icon. */
fun ratingIconRes(gradeCode: String?): Int = when (gradeCode) {
    "CPTG0100" -> R.drawable.age_series_all
    "CPTG0200" -> R.drawable.age_series_7
    "CPTG0300" -> R.drawable.age_series_12
    "CPTG0400" -> R.drawable.age_series_15
    "CPTG0500" -> R.drawable.age_series_19
    "CMMG0100" -> R.drawable.age_movie_all
    "CMMG0200" -> R.drawable.age_movie_12
    "CMMG0300" -> R.drawable.age_movie_15
    "CMMG0400", "CMMG0500" -> R.drawable.pg_age_movie_19
    else -> 0
}
