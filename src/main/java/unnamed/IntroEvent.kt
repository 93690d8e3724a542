// The intro's auth events, as StartupViewModel.introState publishes them to ScaleupIntroEffectCollector.handleAuthEvent.
package unnamed

/**
 * Sealed, so a when over IntroEvent can cover every case below without an else branch.
 */
sealed class IntroEvent

/**
 * The objects carry no data, while the data classes compare by their fields.
 */
object IntroNone : IntroEvent()

/**
 * Both userInfo and its link may be null.
 */
data class IntroNavigate(val userInfo: UserInfo?, val isSignInWithOtp: Boolean) : IntroEvent() {
    data class UserInfo(val link: String?)
}

data class IntroPolicyNotice(val notice: Notice) : IntroEvent() {
    data class Notice(val message: String)
}

data class IntroError(val message: String, val clearIntentData: Boolean) : IntroEvent()

object IntroAuthExpired : IntroEvent()

object IntroFinishApp : IntroEvent()

data class IntroMessage(val message: String) : IntroEvent()
