/*
 * Holds an active flag, some content and optional screen info; equality compares all three.
 */
package unnamed

data class FavoriteLog(val active: Boolean, val content: Any, val screenInfo: Any?)
