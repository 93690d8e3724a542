/*
 * Singleton BookmarkAction with no state or members of its own.
 */
package unnamed

object ScheduleClickIntent : BookmarkAction
