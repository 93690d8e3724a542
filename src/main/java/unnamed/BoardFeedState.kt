/*
 * Declares an empty interface that serves only as a type name.
 */
package unnamed

interface BoardFeedState
