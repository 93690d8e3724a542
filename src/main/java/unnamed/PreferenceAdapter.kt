package unnamed

/** The preference store read through one of its adapters (by kind). */
class PreferenceAdapter(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int)
