package unnamed

/** The signed-in user's number (CUST_NO) in the app's preferences. */
class SignedInUserProvider(private val preferences: PreferenceStore) {
    fun getDeviceState(): Result<String> = runCatching { preferences.getString("CUST_NO", "") }
}
