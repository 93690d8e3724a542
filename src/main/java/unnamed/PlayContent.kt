/*
 * An AuthGateAction2 that carries a single content code string.
 */
package unnamed

data class PlayContent(val contentCode: String) : AuthGateAction2
