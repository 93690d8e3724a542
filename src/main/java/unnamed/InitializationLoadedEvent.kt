/*
 * A singleton event whose toString gives the name initializationLoaded.
 */
package unnamed

object InitializationLoadedEvent {
    override fun toString(): String = "initializationLoaded"
}
