package unnamed

/** The signed-in session's tokens, as the sign-in and refresh calls stored them in the preferences. */
class Timer(private val preferences: PreferenceStore) {
    val accessToken: String get() = preferences.getString("ACCESS_TOKEN", "")
    val tvingToken: String get() = preferences.getString("TVING_TOKEN", "")
    val masterToken: String get() = preferences.getString("TVING_MASTER_TOKEN", "")
    val refreshToken: String get() = preferences.getString("REFRESH_TOKEN", "")
    val authToken: String get() = preferences.getString("AUTH_TOKEN", "")
    /** The signed-in profile's token, as the profile log-in stored it (ProfileStore.updateProfileToken). */
    val profileToken: String get() = preferences.getString("PROFILE_TOKEN", "")
}
