/*
 * A stateless event singleton whose toString yields its event name.
 */
package unnamed

object FragNetworkLowEvent {
    override fun toString(): String = "fragNetworkLow"
}
