package unnamed

/** Marker set for "every key of the file"; SharedPrefsChecker compares by identity. */
val ALL_KEYS: Set<String> = mutableSetOf()
