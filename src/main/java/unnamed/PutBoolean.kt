package unnamed

/** Stores a flag in the preferences (the in-app agreement's writes). */
fun PreferenceStore.putBoolean(key: String, value: Boolean) = put(key, value)
