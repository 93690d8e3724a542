/*
 * A live-content action that asks for a reload and carries a force flag.
 */
package unnamed

data class ReloadRequested(val force: Boolean) : LiveContentAction
