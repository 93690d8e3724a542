/*
 * A single shared event object whose text form is "bandwidth".
 */
package unnamed

object BandwidthEvent {
    override fun toString(): String = "bandwidth"
}
