package unnamed

/** SettingsState's play restriction settings. */
class PlayRestrictionSettings
