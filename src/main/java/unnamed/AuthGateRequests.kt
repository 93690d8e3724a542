package unnamed

import com.ralromex.core.domain.analytics.model.EntryEventProperty
import com.ralromex.core.domain.authgate.model.AuthGateAction

/**
 * The auth gate request of a screen: the action whose entry property names the screen it was raised
 * on ("home", "live") and, where the screen plays something, that content's code.
 */
object AuthGateRequests {
    @JvmStatic
    @JvmOverloads
    fun create(action: AuthGateAction, serviceType: String, programCode: String? = null): AuthGateAction {
        val entry = action.entryEventProperty ?: EntryEventProperty(trigger = action.trigger)
        return action.copy(entryEventProperty = entry.copy(serviceType = serviceType, programCode = programCode ?: entry.programCode))
    }
}
