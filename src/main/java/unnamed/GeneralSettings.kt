package unnamed

/** SettingsState's general settings group. */
class GeneralSettings
