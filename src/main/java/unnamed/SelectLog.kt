/*
 * A log payload: a value, the content, and optional screen info.
 */
package unnamed

data class SelectLog(val value: Any?, val content: Any, val screenInfo: Any?)
