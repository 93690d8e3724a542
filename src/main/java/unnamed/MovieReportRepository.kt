/*
 * Both builders take the same nullable content codes and labels and return a Result, so a failed
 * build is a value, not a throw.
 */
package unnamed

/** Builds the share and report logs of a content. */
interface MovieReportRepository {
    /**
     * Every code is nullable, so one signature serves channel, program, episode, movie or clip
     * content.
     */
    fun createShareLog(
        channelCode: String?,
        programCode: String?,
        episodeCode: String?,
        movieCode: String?,
        clipCode: String?,
        title: String?,
        category: String?,
        genre: String?,
    ): Result<Any>

    /**
     * Unlike the share log, a report needs a reason; detail may be null.
     */
    fun createReportLog(
        channelCode: String?,
        programCode: String?,
        episodeCode: String?,
        movieCode: String?,
        clipCode: String?,
        title: String?,
        category: String?,
        genre: String?,
        reason: String,
        detail: String?,
    ): Result<Any>
}
