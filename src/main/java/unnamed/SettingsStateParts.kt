package unnamed

/** SettingsState's general settings group. */
class GeneralSettings

/** SettingsState's editing settings group. */
class EditingSettings

/** SettingsState's play restriction settings. */
class CacheFactory2

/** SettingsState's selected route. */
class PrecisionMode
