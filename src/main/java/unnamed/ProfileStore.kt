package unnamed

/** The signed-in profile's stored values (PROFILE_NO, PROFILE_NAME, PROFILE_IMAGE, WATCH_GRADE_CODE, PROFILE_TOKEN) in the app preferences, and the analytics tracker that gets its tokens. */
class ProfileStore(val preferences: PreferenceStore, val analyticsTracker: AnalyticsTracker) {
    fun updateProfileToken(profileToken: String) = preferences.put("PROFILE_TOKEN", profileToken)
}
