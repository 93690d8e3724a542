package unnamed

/** The app's preference utilities: [dataStore] holds the key-value store. */
class WidgetPrefUtil(@JvmField val dataStore: WidgetDataStore)
