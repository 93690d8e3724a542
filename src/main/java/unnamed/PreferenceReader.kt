package unnamed

/**
 * The app's preference store as the components hand it on; [kind] tells which holder built it
 * (1: the intro screen's navigator, 2: the movie repository's chain).
 */
class PreferenceReader(@JvmField val prefs: PreferenceStore, @JvmField val kind: Int)
