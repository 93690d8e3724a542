/*
 * A log record wrapping one LogContent, compared by that content.
 */
package unnamed

data class DownloadClickLog(val content: LogContent)
