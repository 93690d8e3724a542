package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Asks the screen to resolve an auth gate's requirements (a login or an adult check) first. */
data class AuthGateActionEvent(val action: AuthGateAction) : ScreenEvent
