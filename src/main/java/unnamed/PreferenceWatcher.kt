package unnamed

/** The web view model's user preferences: the observer over the app's preference store. */
class PreferenceWatcher(@JvmField val local: PreferenceObserver)
