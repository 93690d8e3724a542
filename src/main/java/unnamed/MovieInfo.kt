package unnamed

/** A movie's detail as the movie screen shows it; absent response fields are "", 0, false or empty lists. */
data class MovieInfo(
    val movieCode: String,
    val seasonMovieCode: String,
    val movieTitle: String,
    val gradeCode: String,
    val categoryCode1: String,
    val category1: String,
    val category2: String,
    val productionYear: Int,
    /** The release date as "yyyy.MM.dd", or "" when it is missing or unreadable. */
    val releaseDate: String,
    val duration: Int,
    val movieStory: String,
    val actorList: List<String>,
    val directorList: List<String>,
    val movieImageUrlH: String,
    val movieImageUrlV: String,
    val packgeTag: String,
    val billingPackageId: String,
    val supportInfo: String,
    val isCineSame: Boolean,
    val isFirstOpen: Boolean,
    val directVerYn: Boolean,
    val dubVerYn: Boolean,
    val subTitleVerYn: Boolean,
    val eventYn: Boolean,
    val isTvingOriginal: Boolean,
    val isTvingExclusive: Boolean,
    val isFanMovie: Boolean,
    /** Grades CMMG0400 and CMMG0500. */
    val isSeries: Boolean,
    val isCc: Boolean,
    val skipSec: Int,
)
