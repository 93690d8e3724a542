/*
 * Holds a RecentPageRepository as its only state, readable by callers.
 */
package unnamed

class RecentPageLoader(val repository: RecentPageRepository)
