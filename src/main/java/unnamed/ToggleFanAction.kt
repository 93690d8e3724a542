/*
 * A VodPlayerAction that carries one program code and compares by value.
 */
package unnamed

data class ToggleFanAction(val programCode: String) : VodPlayerAction
