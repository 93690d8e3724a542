package unnamed

/** The signed-in profile's stored values (PROFILE_NO, PROFILE_NAME, PROFILE_IMAGE, WATCH_GRADE_CODE) in the app preferences. */
class ProfileStore(val preferences: PreferenceStore)
