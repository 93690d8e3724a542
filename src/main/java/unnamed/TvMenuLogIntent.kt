/*
 * A BookmarkAction with no data, one shared instance.
 */
package unnamed

object TvMenuLogIntent : BookmarkAction
