package unnamed

/**
 * Base of the app's analytics events: each carries the screen it was sent from, whose name the
 * collectors send as home_type.
 */
abstract class AnalyticsTrackEvent(open val screen: LayoutOwner) {
    fun currentScreen(): LayoutOwner = screen
}

/** Marks events that a collector sends at most once per session. */
interface OncePerSessionEvent

/** The user's login state and consents, as a collector records them. */
interface UserEventCollector {
    fun onLoggedIn(profileToken: String?, masterToken: String?)

    fun onLoggedOut()

    fun setLoggedIn(loggedIn: Boolean)

    fun setPushSettings(settings: PushSettings)

    /** Forgets which events were sent, so that once-per-session events go out again. */
    fun clearSentEvents()
}

/** Install attribution (UTM) values, recorded as user properties. */
interface PropertyCollector {
    fun setInstallReferrer(
        utmMedium: String?,
        utmSource: String?,
        utmCampaign: String?,
        utmContent: String?,
        utmTerm: String?,
    )
}
