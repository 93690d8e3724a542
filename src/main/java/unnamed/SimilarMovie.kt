package unnamed

/** A movie similar to the one shown; absent response fields are "", 0 or false. */
data class SimilarMovie(
    val code: String,
    val name: String,
    val adultYn: Boolean,
    val subtitleVerYn: Boolean,
    val image: String,
    val freeYn: Boolean,
    val tvingExclusiveYn: Boolean,
    val productYear: String,
    val genre: String,
    val releaseDate: String,
    val directVerYn: Boolean,
    val dubVerYn: Boolean,
    val billingPackageTag: String,
    val story: String,
    val eventYn: Boolean,
    val count: Int,
    val timestamp: Long,
    val posterUrl: String,
    val isSale: Boolean,
    val isFan: Boolean,
    val isKids: Boolean,
    val isHd: Boolean,
)
