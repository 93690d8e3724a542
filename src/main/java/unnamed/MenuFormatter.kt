package unnamed

/** The settings menus' source of feature flags; the player settings readers and writers share one. */
class MenuFormatter(@JvmField val featureFlags: Any?) : LoginSessionHolder {
    /** As the VOD player's login session (SwitchingProvider case 42 builds it over a PreferenceObserver): signed in while a TVING token is stored. */
    override val source: LoginSessionSource
        get() = PreferenceLoginSessionSource((featureFlags as PreferenceObserver).preferenceStore)
}
