package unnamed

/** The key-value store behind [WidgetPrefUtil]. */
class WidgetDataStore(@JvmField val preferences: PreferenceStore)
