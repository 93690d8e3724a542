package unnamed

/** Where the account sharing status is kept: the app's preference store. */
class AccountSharingLocalSource(@JvmField val preferences: PreferenceStore)
