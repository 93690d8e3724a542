/*
 * UI effect that carries an auth-gate action to the screen.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

data class ShowAuthGateEvent(
    val action: AuthGateAction,
) : UiEffect
