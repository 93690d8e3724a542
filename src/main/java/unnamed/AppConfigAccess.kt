package unnamed

/** The app configuration a settings repository gives: its preference holder and the store the app was built for. */
class AppConfigAccess(private val preferences: PreferenceStore) {
    val preferenceHolder: PreferenceHolder = PreferenceHolder(preferences, 0)

    /** The market (store flavour: "tving", "tstore"...) the app runs for: the stored APP_ID that the application and the intro set. */
    fun getMarketName(): String = preferences.getString("APP_ID", "")
}

/** The settings repository's app configuration (AdRequestCoroutine 1 and 24 read it). */
val SettingsRepository.appConfig: AppConfigAccess get() = AppConfigAccess(preferences)
