package unnamed

/** Whether the stored login is still valid. */
class LoginStatusChecker(@JvmField val preferences: PreferenceStore, @JvmField val loginInfo: LoginInfoReader)
