package unnamed

/**
 * A program's downloads shown as one row of the download list: the program, its channel and
 * category, its grade, how many episodes are kept and their total size.
 */
data class RecordedGroup(
    val programCode: String,
    val programName: String,
    val channelCode: String,
    val channelName: String,
    val categoryCode: String,
    val categoryName: String,
    val gradeCode: String,
    val itemCount: Int,
    val downloadSize: Long,
    val thumbnail: String,
) : MediaBase()
