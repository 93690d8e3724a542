/*
 * Stateless singleton usable wherever a PlaybackTrigger value is expected.
 */
package unnamed

object ClickTrigger : PlaybackTrigger
