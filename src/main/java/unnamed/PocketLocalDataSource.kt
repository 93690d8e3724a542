package unnamed

/** The local side of [PaymentRepository]: the preferences that keep the pay flags. */
class PocketLocalDataSource(val source: PreferenceStore)
