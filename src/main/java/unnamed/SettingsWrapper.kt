package unnamed

/** Holds the settings service; loadSettings runs a block on it. */
class SettingsWrapper(val settings: PreferenceControlService)
