/*
 * Action carrying a content code, usable as both a ContentAction and a VodPlayerAction.
 */
package unnamed

data class InitializeAction(@JvmField val contentCode: String) : ContentAction, VodPlayerAction {
    override fun toString(): String = "Initialize(contentCode=$contentCode)"
}
