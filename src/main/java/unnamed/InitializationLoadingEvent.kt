/*
 * A singleton event whose toString gives the name initializationLoading.
 */
package unnamed

object InitializationLoadingEvent {
    override fun toString(): String = "initializationLoading"
}
