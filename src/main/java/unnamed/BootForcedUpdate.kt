/*
 * Boot state requiring a forced update, with an optional update message.
 */
package unnamed

data class BootForcedUpdate(val message: String?) : BootState
