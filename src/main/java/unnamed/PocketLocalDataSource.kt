package unnamed

/** The local side of [PaymentRepository]: the preferences that keep the pay flags. */
class PocketLocalDataSource(val source: PreferenceStore) {
    /** The preferences themselves (the account sharing flags are read from them too). */
    val prefs: PreferenceStore get() = source
}
