/*
 * Log fields for one episode; only category and episodeSort can never be null.
 */
package unnamed

data class FanLogInfo(
    val category: String,
    val episodeName: String?,
    val episodeSort: Int,
    val programCode: String?,
    val programName: String?,
    val episodeCode: String?,
    val channelCode: String?,
    val channelName: String?,
)
