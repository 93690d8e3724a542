/*
 * A stateless playback action singleton, and INSTANCE returns the object itself.
 */
package unnamed

object PlayClicked : PlaybackAction { val INSTANCE get() = this }
