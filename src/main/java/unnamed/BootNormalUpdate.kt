/*
 * Boot state offering a normal update, with an optional market URL.
 */
package unnamed

data class BootNormalUpdate(val marketUrl: String?) : BootState
