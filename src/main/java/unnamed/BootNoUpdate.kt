/*
 * Boot state when no update is needed, with an optional notice.
 */
package unnamed

data class BootNoUpdate(val notice: String?) : BootState
