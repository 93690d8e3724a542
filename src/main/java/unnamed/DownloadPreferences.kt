package unnamed

/** The download settings kept in the preferences. */
class DownloadPreferences(@JvmField val preferences: PreferenceStore)
