package unnamed

/** The user's login state and consents, as a collector records them. */
interface UserEventCollector {
    fun onLoggedIn(profileToken: String?, masterToken: String?)

    fun onLoggedOut()

    fun setLoggedIn(loggedIn: Boolean)

    fun setPushSettings(settings: PushSettings)

    /** Forgets which events were sent, so that once-per-session events go out again. */
    fun clearSentEvents()
}
