package unnamed

import com.ralromex.core.domain.authgate.model.AuthGateAction

/** Where an auth gate was raised: the program, episode and media codes and the screen name. */
data class AuthGateLogData(
    val programCode: String?,
    val episodeCode: String?,
    val mediaCode: String?,
    val screenName: String,
)

/** The gate action tagged with where it was raised, for the entry event logs. */
fun createAuthGateAction(action: AuthGateAction, trigger: String, logData: AuthGateLogData): AuthGateAction =
    action.withEntryEvent(homeType = logData.screenName, programCode = logData.programCode, trigger = trigger)
