package unnamed

/** A content's viewing-age grade, for series and for movies; `AgeRatingIcons` maps each to its badge. */
enum class AgeRating {
    SERIES_ALL,
    SERIES_SEVEN,
    SERIES_TWELVE,
    SERIES_FIFTY,
    SERIES_NINETEEN,
    MOVIE_ALL,
    MOVIE_TWELVE,
    MOVIE_FIFTY,
    MOVIE_NINETEEN,
}
