/*
 * A single stateless playback trigger shared as one object.
 */
package unnamed

object AutoTrigger : PlaybackTrigger
