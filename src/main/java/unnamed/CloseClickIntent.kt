/*
 * A BookmarkAction singleton with no data, so every use is one instance.
 */
package unnamed

object CloseClickIntent : BookmarkAction
