package unnamed

/** The payment repository's account preferences as the auth repository reads them: [primary] is its PreferenceStore. */
class AccountPrefsView(@JvmField val primary: Any?)

val PaymentRepository.accountPrefs: AccountPrefsView get() = AccountPrefsView(localDataSource.source)
