/*
 * A VOD player action that carries a program code and an isReverse flag.
 */
package unnamed

data class ChangeSortAction(val programCode: String, val isReverse: Boolean) : VodPlayerAction
