package unnamed

/** One edition of a movie (dubbed, subtitled, director's cut…). */
data class EditionMovie(
    val movieId: String,
    val title: String,
    val posterUrl: String,
    val isFree: Boolean,
    val isAdult: Boolean,
    val isDub: Boolean,
    val isSubtitle: Boolean,
    val isDirectVer: Boolean,
    val isOriginal: Boolean,
    val isExclusive: Boolean,
    val isMovieExclusive: Boolean,
    val isHd: Boolean,
    val isSale: Boolean,
    val isGuest: Boolean,
    val quality: String,
    val gradeCode: String,
)
