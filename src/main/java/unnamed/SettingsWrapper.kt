package unnamed

/** The settings service that settings blocks run against. */
interface PreferenceControlService

/** Holds the settings service; loadSettings runs a block on it. */
class SettingsWrapper(val settings: PreferenceControlService)
