package unnamed

/** The signed-in state source the view models are given: the stored login info and the app preferences. */
class LoginStateProvider(val loginInfo: LoginInfoReader, val preferences: PreferenceStore) {
    /** Over the user's login info alone (as the live menu and media URL view models build it): its preferences are the login info's. */
    constructor(loginInfo: LoginInfoReader) : this(loginInfo, loginInfo.preferences)

    /** Whether account sharing is on (TvQrLoginViewModel): the stored status flag with a non-empty sharing URL, as SharingRepository reads them. */
    fun isAccountSharing(): Boolean =
        preferences.getBoolean("KEY_ACCOUNT_SHARING_STATUS", false) &&
            preferences.getString("KEY_ACCOUNT_SHARING_URL", "").isNotEmpty()
}

/** Reads the stored login info from the app settings and preferences. */
class LoginInfoReader(val settings: AppSettings, val preferences: PreferenceStore)
