/*
 * Declares SortReverseLog, a singleton object with no members.
 */
package unnamed

object SortReverseLog
