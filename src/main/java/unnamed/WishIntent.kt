/*
 * A BookmarkAction that carries one index; equality and copies go by that index.
 */
package unnamed

data class WishIntent(val index: Int) : BookmarkAction
