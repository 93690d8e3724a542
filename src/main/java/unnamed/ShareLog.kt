/*
 * Pairs shared content with optional screen info; both are untyped values.
 */
package unnamed

data class ShareLog(val content: Any, val screenInfo: Any?)
