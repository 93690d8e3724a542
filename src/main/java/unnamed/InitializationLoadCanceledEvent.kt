/*
 * A singleton event whose toString gives the name initializationLoadCanceled.
 */
package unnamed

object InitializationLoadCanceledEvent {
    override fun toString(): String = "initializationLoadCanceled"
}
