/*
 * Boot state for a blocked app, with an optional block message.
 */
package unnamed

data class BootBlocked(val message: String?) : BootState
