package unnamed

// The repositories' pieces that the web view model, the auth repository, SafeCall and the sharing
// repository read: each is written from its callers.

/** A stored string with its default, as the auth repository reads CUST_ID. */
fun PreferenceStore.get(key: String, defaultValue: String): String = getString(key, defaultValue)
