package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** Report entry of a chat message's menu; reporting passes the gates of [authGateInfo]. */
class ReportAction(titleRes: Int, iconRes: Int, val authGateInfo: AuthGate) : MessageMenuAction(titleRes, iconRes)
