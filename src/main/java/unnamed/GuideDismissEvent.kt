/*
 * A single shared MovieInfoEvent value that carries no data.
 */
package unnamed

object GuideDismissEvent : MovieInfoEvent
