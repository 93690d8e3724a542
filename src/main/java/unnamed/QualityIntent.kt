/*
 * A bookmark action that carries a single enabled flag and nothing else.
 */
package unnamed

data class QualityIntent(val enabled: Boolean) : BookmarkAction
