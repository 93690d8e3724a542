package unnamed

/** A content's report, with the reason the user picked and the text the user wrote. */
data class ContentReportLog(val content: LogContent, val reason: String, val detail: String?)
