package unnamed

/** The stores of the one-time download settings migration: the old preferences and the download settings. */
class DownloadSettingsMigration(val preferenceProvider: PreferenceProviderImpl, val downloadSettings: DownloadSettings)
