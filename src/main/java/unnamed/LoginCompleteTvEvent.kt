/*
 * Login-screen analytics event with nullable login type, home type, gate and program fields.
 */
package unnamed

class LoginCompleteTvEvent(
    val loginType: String?,
    val homeType: String?,
    val authgateTrigger: String?,
    val isLoginGate: Boolean?,
    val isSubscriptionGate: Boolean?,
    val programCode: String?,
    val programTitle: String?,
) : AnalyticsTrackEvent(LoginScreen)
