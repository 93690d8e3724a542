package unnamed

/** The signed-in profile's stored values (PROFILE_NO, PROFILE_NAME, PROFILE_IMAGE, WATCH_GRADE_CODE, PROFILE_TOKEN) in the app preferences, and the analytics tracker that gets its tokens. */
class ProfileStore(val preferences: PreferenceStore, val analyticsTracker: AnalyticsTracker) {
    /** Each profile's badge (unread feed count, push flag, selected tags, watch notice count), by profile id. */
    val state = kotlinx.coroutines.flow.MutableStateFlow<Any?>(emptyMap<String, ProfileBadge>())

    /**
     * Stores the profile that a page selected; when [reload] is set, [onSynced] then runs (the
     * page loads again under it).
     */
    fun fetchAndSync(
        profileNo: String,
        profileName: String,
        profileImage: String,
        profileToken: String,
        grade: AdultGrade,
        adultCertifyExpireDate: String,
        reload: Boolean,
        onSynced: () -> Unit,
    ): Result<Unit> = runCatching {
        preferences.put("PROFILE_NO", profileNo)
        preferences.put("PROFILE_NAME", profileName)
        preferences.put("PROFILE_IMAGE", profileImage)
        preferences.put("WATCH_GRADE_CODE", grade.code)
        updateProfileToken(profileToken)
        if (reload) onSynced()
    }
    fun updateProfileToken(profileToken: String) = preferences.put("PROFILE_TOKEN", profileToken)
}
