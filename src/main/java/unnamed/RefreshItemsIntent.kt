/*
 * A bookmark action with no data; as an object, all uses share one instance.
 */
package unnamed

object RefreshItemsIntent : BookmarkAction
