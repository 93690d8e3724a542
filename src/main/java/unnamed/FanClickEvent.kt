/*
 * A stateless singleton movie-info event; every use shares the one instance.
 */
package unnamed

object FanClickEvent : MovieInfoEvent
