/*
 * A stateless movie-info event, so every use is the same single object.
 */
package unnamed

object PlayClickEvent : MovieInfoEvent
