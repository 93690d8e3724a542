/*
 * A singleton event whose toString gives the name initializationNetworkLow.
 */
package unnamed

object InitializationNetworkLowEvent {
    override fun toString(): String = "initializationNetworkLow"
}
