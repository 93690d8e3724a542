/*
 * Action carrying a channel code; data class equality compares that code.
 */
package unnamed

data class SwitchChannelAction(val channelCode: String) : ControllerAction
