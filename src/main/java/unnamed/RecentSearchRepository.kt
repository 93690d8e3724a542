package unnamed

/** The recent search terms, as many as [limit] allows, in the app settings. */
class RecentSearchRepository(@JvmField val settings: AppSettings, @JvmField val limit: ItemLimit)
