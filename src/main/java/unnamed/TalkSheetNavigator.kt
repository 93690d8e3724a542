package unnamed

import androidx.fragment.app.FragmentManager
import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Opens the auth gate that a report needs before it can be sent. */
class TalkSheetNavigator(private val authGateNavigator: AuthGateNavigator) {
    fun navigate(fragmentManager: FragmentManager, action: AuthGateAction, openModalWebByCaller: Boolean) {
        authGateNavigator.showAuthGate(fragmentManager, action, openModalWebByCaller)
    }
}
