package unnamed

/** The tokens an account's sign-in stored in its preferences. */
class AccountTokens(private val preferences: PreferenceStore) {
    val profileToken: String get() = preferences.getString("PROFILE_TOKEN", "")
}
