/*
 * A single shared bookmark action that carries no data.
 */
package unnamed

object RetryIntent : BookmarkAction
