/*
 * Boot state for a failed boot check, holding the raised exception.
 */
package unnamed

data class BootFailed(val error: Exception) : BootState
