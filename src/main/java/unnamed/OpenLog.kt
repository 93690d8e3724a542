/*
 * Pairs any content value with optional screen info; it implements no interface.
 */
package unnamed

data class OpenLog(val content: Any, val screenInfo: Any?)
