/*
 * A list error state that holds the throwable it failed with.
 */
package unnamed

data class RawError(val error: Throwable) : ListErrorState
