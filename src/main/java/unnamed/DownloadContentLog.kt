/*
 * A log record pairing any content with optional screen info.
 */
package unnamed

data class DownloadContentLog(val content: Any, val screenInfo: Any?)
