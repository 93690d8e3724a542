/*
 * A movie info event without data, sent as one shared object.
 */
package unnamed

object ReactionPanelOpenEvent : MovieInfoEvent
