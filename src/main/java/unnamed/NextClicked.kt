/*
 * A stateless singleton PlaybackAction; it carries no data.
 */
package unnamed

object NextClicked : PlaybackAction
