package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

/** The log-in sheet, with the gate that asked for it. */
data class LoginSheet(val title: String?, val authGate: AuthGate) : BottomSheetContent
