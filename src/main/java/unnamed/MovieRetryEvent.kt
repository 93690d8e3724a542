/*
 * A data-free MovieInfoEvent singleton; one instance serves every send.
 */
package unnamed

object MovieRetryEvent : MovieInfoEvent
