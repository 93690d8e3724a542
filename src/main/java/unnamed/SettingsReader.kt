package unnamed

/** One of the app settings' values, chosen by kind. */
class SettingsReader(@JvmField val settings: AppSettings, @JvmField val kind: Int)
