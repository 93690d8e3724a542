/*
 * A MenuEvent that carries a filter string, which may be null; equal filters give equal events.
 */
package unnamed

data class MenuFilterChanged(val filter: String?) : MenuEvent
