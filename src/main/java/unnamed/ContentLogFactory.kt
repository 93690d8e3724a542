/*
 * Returns each log wrapped in a Result, so an exception while building comes back as a failure
 * instead of being thrown.
 */
package unnamed

/** Builds the share and report logs of a content from its codes (the first code given names the content). */
open class ContentLogFactory : MovieReportRepository {
    private fun content(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?,
    ): LogContent {
        // The log's type and code come from the first non-empty code, checked in the order
        // channel, program, episode, movie, clip. For example, channel null, program "" and
        // episode "E1" give ("episode", "E1"). If every code is empty, the type and code are null.
        val typed = listOf("channel" to channelCode, "program" to programCode, "episode" to episodeCode, "movie" to movieCode, "clip" to clipCode)
            .firstOrNull { !it.second.isNullOrEmpty() }
        // The movie code is passed on separately whichever code was picked above.
        return LogContent(typed?.first, typed?.second, title, movieCode, category, genre)
    }

    override fun createShareLog(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?,
    ): Result<Any> = runCatching {
        // The share log's second field is always null.
        ShareLog(content(channelCode, programCode, episodeCode, movieCode, clipCode, title, category, genre), null)
    }

    override fun createReportLog(
        channelCode: String?, programCode: String?, episodeCode: String?, movieCode: String?, clipCode: String?,
        title: String?, category: String?, genre: String?, reason: String, detail: String?,
    ): Result<Any> = runCatching {
        ContentReportLog(content(channelCode, programCode, episodeCode, movieCode, clipCode, title, category, genre), reason, detail)
    }
}
