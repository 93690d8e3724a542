package unnamed

/** Stores [value] under [key] (same types as [PreferenceStore.putValue]). */
fun PreferenceStore.setValue(key: String, value: Any?) = putValue(key, value)
