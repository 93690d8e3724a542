/*
 * An UpdateUiEvent that carries the message text for an upgrade alert.
 */
package unnamed

data class ShowUpgradeAlert(val message: String) : UpdateUiEvent()
