/*
 * A movie info event with no data, sent as one shared object.
 */
package unnamed

object ReactionImpressionEvent : MovieInfoEvent
