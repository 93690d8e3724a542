package unnamed

/** A settings source that holds the app's preferences. */
interface PreferenceSource {
    val preferences: PreferenceStore
}
