package unnamed

/** SettingsState's play restriction settings. */
class CacheFactory2
