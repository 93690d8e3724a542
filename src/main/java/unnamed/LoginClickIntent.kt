/*
 * Stateless bookmark action object; it carries no data of its own.
 */
package unnamed

object LoginClickIntent : BookmarkAction
