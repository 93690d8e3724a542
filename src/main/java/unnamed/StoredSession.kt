package unnamed

/**
 * The signed-in state and the selected profile as the player screen's requests read them ([LazyViewModel]): the auth state's
 * signed-in flag, and the profile that the sign-in and the profile page store in the preferences.
 */
class StoredSession(private val authStateManager: AuthStateManager, private val preferences: PreferenceStore) : LazyViewModel {
    override val loginFlag: Any?
        get() = object : FlagSource {
            override fun current(): java.io.Serializable = authStateManager.signedInFlow.value
        }

    override fun profile(): ProfileDto = ProfileDto(
        profileNo = preferences.getString("PROFILE_NO", "").toLongOrNull() ?: 0L,
        custNo = preferences.getString("CUST_NO", "").toLongOrNull() ?: 0L,
        profileType = "",
        profileName = preferences.getString("PROFILE_NAME", ""),
        profileImagePath = preferences.getString("PROFILE_IMAGE", ""),
        gradeCode = preferences.getString("WATCH_GRADE_CODE", ""),
        profileToken = preferences.getString("PROFILE_TOKEN", ""),
    )
}
