/*
 * A singleton event whose toString gives the name initializationLoadError.
 */
package unnamed

object InitializationLoadErrorEvent {
    override fun toString(): String = "initializationLoadError"
}
