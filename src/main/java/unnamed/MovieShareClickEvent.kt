/*
 * A data-free MovieInfoEvent singleton, so a when can match it with is or ==.
 */
package unnamed

object MovieShareClickEvent : MovieInfoEvent
