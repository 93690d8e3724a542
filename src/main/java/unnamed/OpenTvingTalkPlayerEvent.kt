package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** Opens Tving Talk for the content on screen; [authGate] is that content's gate, if known. */
data class OpenTvingTalkPlayerEvent(val authGate: AuthGate?) : PlayerEvent
