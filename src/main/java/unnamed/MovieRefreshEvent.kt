/*
 * A data-free MovieInfoEvent singleton, matched by identity.
 */
package unnamed

object MovieRefreshEvent : MovieInfoEvent
